/*
 * Gives typed access to the root LinearLayout and four child views of layout
 * dialog_wealth_level_select: three TextViews and a RecyclerView. Construction goes only through
 * bind, reached directly or via inflate. bind finds cancelButton, closeButton, confirmButton and
 * optionsList in that order and throws on the first one that is absent, so callers never see a
 * partly filled binding.
 */
package com.cydanix.dranolor.dranolor_api.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.cydanix.R;

/**
 * Binds R.layout.dialog_wealth_level_select: each field is a view of that layout, looked up by id once in bind.
 */
public final class DialogWealthLevelSelectBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView cancelButton;

  @NonNull
  public final TextView closeButton;

  @NonNull
  public final TextView confirmButton;

  /**
   * Typed RecyclerView, so the view under this id must be a RecyclerView or a subclass, because
   * the assignment in bind casts it.
   */
  @NonNull
  public final RecyclerView optionsList;

  private DialogWealthLevelSelectBinding(@NonNull LinearLayout rootView, @NonNull TextView cancelButton, @NonNull TextView closeButton, @NonNull TextView confirmButton, @NonNull RecyclerView optionsList) {
    this.rootView = rootView;
    this.cancelButton = cancelButton;
    this.closeButton = closeButton;
    this.confirmButton = confirmButton;
    this.optionsList = optionsList;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogWealthLevelSelectBinding inflate(@NonNull LayoutInflater inflater) {
    // Convenience overload equal to inflate(inflater, null, false); it gives a detached root with
    // no parent LayoutParams.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogWealthLevelSelectBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dialog_wealth_level_select, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogWealthLevelSelectBinding bind(@NonNull View rootView) {
    // The id of the view being looked up; the first one not found is named in the exception.
    int id;
    // Each failed lookup breaks out of this labeled block with id still set to the missing view.
    // Falling through to the return is the only way to leave the block normally.
    missingId: {
      id = R.id.cancelButton;
      TextView cancelButton = ViewBindings.findChildViewById(rootView, id);
      if (cancelButton == null) {
        break missingId;
      }

      id = R.id.closeButton;
      TextView closeButton = ViewBindings.findChildViewById(rootView, id);
      if (closeButton == null) {
        break missingId;
      }

      id = R.id.confirmButton;
      TextView confirmButton = ViewBindings.findChildViewById(rootView, id);
      if (confirmButton == null) {
        break missingId;
      }

      id = R.id.optionsList;
      RecyclerView optionsList = ViewBindings.findChildViewById(rootView, id);
      if (optionsList == null) {
        break missingId;
      }

      return new DialogWealthLevelSelectBinding((LinearLayout) rootView, cancelButton, closeButton, confirmButton, optionsList);
    }
    // Reached only through a break, so id holds the absent view's id, for example
    // R.id.confirmButton when cancelButton and closeButton were found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
