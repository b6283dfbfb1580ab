/*
 * Holds typed references to the ivClose, ivHelp and rvContent views of the dialog_mining_help
 * layout, which has a LinearLayout root. The inflate overloads inflate the layout and delegate to
 * bind. bind looks up the three ids in order and either returns a new binding or throws, naming
 * the first id that was not found.
 */
package com.velneto.game.mining.databinding;

import androidx.recyclerview.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.cydanix.R;

/**
 * Binds R.layout.dialog_mining_help: each field is a view of that layout, looked up by id once in bind.
 */
public final class DialogMiningHelpBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final ImageView ivHelp;

  /**
   * Only the list view is bound; it gets no adapter or layout manager here.
   */
  @NonNull
  public final RecyclerView rvContent;

  /**
   * Assigning rvContent first has no effect on the result: every final field is set exactly once
   * before the constructor returns.
   */
  private DialogMiningHelpBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivClose, @NonNull ImageView ivHelp, @NonNull RecyclerView rvContent) {
    this.rvContent = rvContent;
    this.rootView = rootView;
    this.ivClose = ivClose;
    this.ivHelp = ivHelp;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogMiningHelpBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogMiningHelpBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // A non-null parent supplies layout params. When attachToParent is true, parent must be
    // non-null, and the root is added to it before binding.
    View root = inflater.inflate(R.layout.dialog_mining_help, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogMiningHelpBinding bind(@NonNull View rootView) {
    // The id of the view being looked up; the first one not found is named in the exception.
    int id;
    missingId: {
      id = R.id.ivClose;
      ImageView ivClose = ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.ivHelp;
      ImageView ivHelp = ViewBindings.findChildViewById(rootView, id);
      if (ivHelp == null) {
        break missingId;
      }

      id = R.id.rvContent;

      RecyclerView rvContent = ViewBindings.findChildViewById(rootView, id);

      if (rvContent == null) {

        break missingId;

      }


      // Reached once all three lookups succeed. The root must be a LinearLayout for the cast.
      return new DialogMiningHelpBinding((LinearLayout) rootView, ivClose, ivHelp, rvContent);
    }
    // id holds the lookup that broke out. For example, a missing rvContent yields a name of the
    // form package:id/rvContent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
