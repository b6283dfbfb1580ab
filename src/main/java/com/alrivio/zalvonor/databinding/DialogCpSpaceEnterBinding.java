/*
 * Wraps the inflated dialog_cp_space_enter layout and holds typed references to eight of its child
 * views. Both inflate overloads end in bind, which checks every required id in declaration order
 * and throws a NullPointerException naming the first one it cannot find.
 */
package com.alrivio.zalvonor.databinding;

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
import com.cydanix.dranolor.dranolor_api.view.PublicLiveMoreView;

/**
 * Binds R.layout.dialog_cp_space_enter: each field is a view of that layout, looked up by id once in bind.
 */
public final class DialogCpSpaceEnterBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivAvatar1;

  @NonNull
  public final ImageView ivAvatar2;

  @NonNull
  public final ImageView ivBg;

  @NonNull
  public final TextView tvCountDown;

  @NonNull
  public final TextView tvTip;

  @NonNull
  public final TextView tvTitle;

  /**
   * This field is typed as the custom PublicLiveMoreView, so the view with this id must be of that
   * class or the assignment in bind fails with a ClassCastException.
   */
  @NonNull
  public final PublicLiveMoreView viewClose;

  /**
   * This field is declared as a plain View, so any view type with this id is accepted.
   */
  @NonNull
  public final View viewEnter;

  private DialogCpSpaceEnterBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivAvatar1, @NonNull ImageView ivAvatar2, @NonNull ImageView ivBg, @NonNull TextView tvCountDown, @NonNull TextView tvTip, @NonNull TextView tvTitle, @NonNull PublicLiveMoreView viewClose, @NonNull View viewEnter) {
    this.rootView = rootView;
    this.ivAvatar1 = ivAvatar1;
    this.ivAvatar2 = ivAvatar2;
    this.ivBg = ivBg;
    this.tvCountDown = tvCountDown;
    this.tvTip = tvTip;
    this.tvTitle = tvTitle;
    this.viewClose = viewClose;
    this.viewEnter = viewEnter;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogCpSpaceEnterBinding inflate(@NonNull LayoutInflater inflater) {
    // This overload is shorthand for inflating with no parent and no attachment.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogCpSpaceEnterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent together with false lets the parent supply layout params without adding the
    // view yet.
    View root = inflater.inflate(R.layout.dialog_cp_space_enter, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogCpSpaceEnterBinding bind(@NonNull View rootView) {
    // The id of the view being looked up; the first one not found is named in the exception.
    int id;
    // This is a labeled block: a break jumps past the return to the error path, and a full pass
    // returns the binding from inside the block.
    missingId: {
      id = R.id.ivAvatar1;
      ImageView ivAvatar1 = ViewBindings.findChildViewById(rootView, id);
      if (ivAvatar1 == null) {
        break missingId;
      }

      id = R.id.ivAvatar2;
      ImageView ivAvatar2 = ViewBindings.findChildViewById(rootView, id);
      if (ivAvatar2 == null) {
        break missingId;
      }

      id = R.id.ivBg;
      ImageView ivBg = ViewBindings.findChildViewById(rootView, id);
      if (ivBg == null) {
        break missingId;
      }

      id = R.id.tvCountDown;
      TextView tvCountDown = ViewBindings.findChildViewById(rootView, id);
      if (tvCountDown == null) {
        break missingId;
      }

      id = R.id.tvTip;
      TextView tvTip = ViewBindings.findChildViewById(rootView, id);
      if (tvTip == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.viewClose;
      PublicLiveMoreView viewClose = ViewBindings.findChildViewById(rootView, id);
      if (viewClose == null) {
        break missingId;
      }

      // viewEnter is checked last, so it is reported missing only when the seven views before it
      // were all found.
      id = R.id.viewEnter;
      View viewEnter = ViewBindings.findChildViewById(rootView, id);
      if (viewEnter == null) {
        break missingId;
      }

      // The root is cast to LinearLayout, so a layout whose root is another type throws a
      // ClassCastException here, after all the children were found.
      return new DialogCpSpaceEnterBinding((LinearLayout) rootView, ivAvatar1, ivAvatar2, ivBg, tvCountDown, tvTip, tvTitle, viewClose, viewEnter);
    }
    // getResourceName turns the numeric id into its package:type/name form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
