/*
 * Binds the dialog_pk_result layout: a LinearLayout root, five TextViews, three ImageViews and the
 * two ConstraintLayouts layoutSingle and layoutDouble. inflate creates the view tree and passes it
 * to bind, which resolves all ten ids in field order and hands them to the private constructor.
 * Lookups ignore visibility, so both ConstraintLayout groups and every view inside them must exist
 * in the layout even if a caller only shows one group at a time. A missing id stops bind at that
 * point with a NullPointerException naming it.
 */
package com.cydanix.dranolor.dranolor_api.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.cydanix.R;

/**
 * Binds R.layout.dialog_pk_result: each field is a view of that layout, looked up by id once in bind.
 */
public final class DialogPkResultBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView btnClose;

  @NonNull
  public final ImageView ivAvatar;

  @NonNull
  public final ImageView ivLeftAvatar;

  @NonNull
  public final ImageView ivRightAvatar;

  /**
   * Declared and looked up as a TextView; bind casts the view with this id to TextView.
   */
  @NonNull
  public final TextView ivTitle;

  /**
   * Found as a descendant like the other fields, so the views inside it are also reachable by the
   * flat lookups in bind.
   */
  @NonNull
  public final ConstraintLayout layoutDouble;

  @NonNull
  public final ConstraintLayout layoutSingle;

  @NonNull
  public final TextView tvLeftName;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvRightName;

  /**
   * Takes eleven views whose order must match the call at the end of bind; the constructor does no
   * checks of its own and relies on bind having rejected nulls.
   */
  private DialogPkResultBinding(@NonNull LinearLayout rootView, @NonNull TextView btnClose, @NonNull ImageView ivAvatar, @NonNull ImageView ivLeftAvatar, @NonNull ImageView ivRightAvatar, @NonNull TextView ivTitle, @NonNull ConstraintLayout layoutDouble, @NonNull ConstraintLayout layoutSingle, @NonNull TextView tvLeftName, @NonNull TextView tvName, @NonNull TextView tvRightName) {
    this.rootView = rootView;
    this.btnClose = btnClose;
    this.ivAvatar = ivAvatar;
    this.ivLeftAvatar = ivLeftAvatar;
    this.ivRightAvatar = ivRightAvatar;
    this.ivTitle = ivTitle;
    this.layoutDouble = layoutDouble;
    this.layoutSingle = layoutSingle;
    this.tvLeftName = tvLeftName;
    this.tvName = tvName;
    this.tvRightName = tvRightName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogPkResultBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogPkResultBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing attachToParent to the inflater would make it return the parent instead of the root,
    // which bind could not use; attaching afterwards avoids that.
    View root = inflater.inflate(R.layout.dialog_pk_result, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogPkResultBinding bind(@NonNull View rootView) {
    // The id of the view being looked up; the first one not found is named in the exception.
    int id;
    // Ten lookups run one after another, each a separate search under rootView; the block is left
    // by break on the first null so later ids are never searched.
    missingId: {
      id = R.id.btnClose;
      TextView btnClose = ViewBindings.findChildViewById(rootView, id);
      if (btnClose == null) {
        break missingId;
      }

      id = R.id.ivAvatar;
      ImageView ivAvatar = ViewBindings.findChildViewById(rootView, id);
      if (ivAvatar == null) {
        break missingId;
      }

      id = R.id.ivLeftAvatar;
      ImageView ivLeftAvatar = ViewBindings.findChildViewById(rootView, id);
      if (ivLeftAvatar == null) {
        break missingId;
      }

      id = R.id.ivRightAvatar;
      ImageView ivRightAvatar = ViewBindings.findChildViewById(rootView, id);
      if (ivRightAvatar == null) {
        break missingId;
      }

      id = R.id.ivTitle;
      // The view found here is cast to TextView; an ImageView under this id would fail with
      // ClassCastException.
      TextView ivTitle = ViewBindings.findChildViewById(rootView, id);
      if (ivTitle == null) {
        break missingId;
      }

      id = R.id.layoutDouble;
      ConstraintLayout layoutDouble = ViewBindings.findChildViewById(rootView, id);
      if (layoutDouble == null) {
        break missingId;
      }

      id = R.id.layoutSingle;
      ConstraintLayout layoutSingle = ViewBindings.findChildViewById(rootView, id);
      if (layoutSingle == null) {
        break missingId;
      }

      id = R.id.tvLeftName;
      TextView tvLeftName = ViewBindings.findChildViewById(rootView, id);
      if (tvLeftName == null) {
        break missingId;
      }

      id = R.id.tvName;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tvRightName;
      TextView tvRightName = ViewBindings.findChildViewById(rootView, id);
      if (tvRightName == null) {
        break missingId;
      }

      // Only reached when all ten lookups returned non-null views, which is what makes every field
      // safe to read without a null check.
      return new DialogPkResultBinding((LinearLayout) rootView, btnClose, ivAvatar, ivLeftAvatar, ivRightAvatar, ivTitle, layoutDouble, layoutSingle, tvLeftName, tvName, tvRightName);
    }
    // id still names the failing lookup, e.g. R.id.layoutSingle when the nine views before it were
    // found, and getResourceName turns it into its full resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
