/*
 * Gives typed access to the four child views of the finish-all-task dialog layout. inflate builds
 * the tree and hands the root to bind. bind looks the ids up in order and either returns the
 * binding or throws naming the first id it did not find. The references are final and tied to the
 * one tree bind was given.
 */
package com.cydanix.msg.msg_api.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.cydanix.R;

/**
 * Binds R.layout.dialog_cp_space_finish_all_task: each field is a view of that layout, looked up by id once in bind.
 */
public final class DialogCpSpaceFinishAllTaskBinding implements ViewBinding {
  /**
   * bind casts its argument to LinearLayout, so the layout's top element must be one.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivBg;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final TextView tvGoExpress;

  @NonNull
  public final TextView tvLater;

  /**
   * Private; bind is the only caller, after all four lookups succeed.
   */
  private DialogCpSpaceFinishAllTaskBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivBg, @NonNull ImageView ivClose, @NonNull TextView tvGoExpress, @NonNull TextView tvLater) {
    this.rootView = rootView;
    this.ivBg = ivBg;
    this.ivClose = ivClose;
    this.tvGoExpress = tvGoExpress;
    this.tvLater = tvLater;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogCpSpaceFinishAllTaskBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no layout params until it is added somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogCpSpaceFinishAllTaskBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false makes inflate return the layout root, not the parent, so bind starts from the right
    // view.
    View root = inflater.inflate(R.layout.dialog_cp_space_finish_all_task, parent, false);
    if (attachToParent) {
      // parent must not be null here when attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogCpSpaceFinishAllTaskBinding bind(@NonNull View rootView) {
    // The id of the view being looked up; the first one not found is named in the exception.
    int id;
    // On the first null lookup the block is left with that id still in id, skipping the
    // constructor.
    missingId: {
      id = R.id.ivBg;
      ImageView ivBg = ViewBindings.findChildViewById(rootView, id);
      if (ivBg == null) {
        break missingId;
      }

      id = R.id.ivClose;
      ImageView ivClose = ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.tvGoExpress;
      TextView tvGoExpress = ViewBindings.findChildViewById(rootView, id);
      if (tvGoExpress == null) {
        break missingId;
      }

      id = R.id.tvLater;
      TextView tvLater = ViewBindings.findChildViewById(rootView, id);
      if (tvLater == null) {
        break missingId;
      }

      // Only reached when all four views were found; a non-LinearLayout root makes this cast
      // throw.
      return new DialogCpSpaceFinishAllTaskBinding((LinearLayout) rootView, ivBg, ivClose, tvGoExpress, tvLater);
    }
    // Example: if tvLater is the only missing view, three lookups pass, the fourth breaks out, and
    // the message names tvLater.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
