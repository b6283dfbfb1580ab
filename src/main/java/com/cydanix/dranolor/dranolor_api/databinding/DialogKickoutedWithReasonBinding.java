/*
 * Wraps the dialog_kickouted_with_reason layout as one object that holds its root LinearLayout and
 * seven child views as typed fields. Both inflate overloads build the view tree and pass its root
 * to bind. bind looks up each child id in a fixed order and either builds the binding or throws an
 * exception that names the first id it could not find. All fields are final and are set only by
 * the private constructor, so one binding always points at the views of a single inflated tree.
 */
package com.cydanix.dranolor.dranolor_api.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.cydanix.R;

/**
 * Binds R.layout.dialog_kickouted_with_reason: each field is a view of that layout, looked up by id once in bind.
 */
public final class DialogKickoutedWithReasonBinding implements ViewBinding {
  /**
   * getRoot returns this view. bind casts whatever view it is given to LinearLayout, so a layout
   * whose root is of another class fails there with a ClassCastException.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView btnClose;

  @NonNull
  public final TextView btnSubmit;

  @NonNull
  public final EditText etOtherReason;

  @NonNull
  public final ImageView ivOtherCheck;

  @NonNull
  public final ConstraintLayout layoutOther;

  /**
   * bind only locates this list; no adapter or layout manager is set here.
   */
  @NonNull
  public final RecyclerView rvReasons;

  @NonNull
  public final TextView tvOther;

  /**
   * Only bind calls this, and only after every lookup has returned a view, so no argument is ever
   * null.
   */
  private DialogKickoutedWithReasonBinding(@NonNull LinearLayout rootView, @NonNull TextView btnClose, @NonNull TextView btnSubmit, @NonNull EditText etOtherReason, @NonNull ImageView ivOtherCheck, @NonNull ConstraintLayout layoutOther, @NonNull RecyclerView rvReasons, @NonNull TextView tvOther) {
    this.rootView = rootView;
    this.btnClose = btnClose;
    this.btnSubmit = btnSubmit;
    this.etOtherReason = etOtherReason;
    this.ivOtherCheck = ivOtherCheck;
    this.layoutOther = layoutOther;
    this.rvReasons = rvReasons;
    this.tvOther = tvOther;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogKickoutedWithReasonBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root's layout_ attributes get no container to resolve against, and the
    // root is not attached; the caller adds getRoot() to a container itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogKickoutedWithReasonBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed but attach is false, so the inflater uses the parent only to build
    // layout params for the root; attaching is done separately below.
    View root = inflater.inflate(R.layout.dialog_kickouted_with_reason, parent, false);
    if (attachToParent) {
      // When attachToParent is true, parent must not be null, because addView is called on it
      // directly.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogKickoutedWithReasonBinding bind(@NonNull View rootView) {
    // The id of the view being looked up; the first one not found is named in the exception.
    int id;
    // Each step sets id before its lookup, so a break leaves id holding the view that was not
    // found. For example, if btnClose and btnSubmit are found but etOtherReason is not, the
    // message names etOtherReason and the last four ids are never checked.
    missingId: {
      id = R.id.btnClose;
      TextView btnClose = ViewBindings.findChildViewById(rootView, id);
      if (btnClose == null) {
        break missingId;
      }

      id = R.id.btnSubmit;
      TextView btnSubmit = ViewBindings.findChildViewById(rootView, id);
      if (btnSubmit == null) {
        break missingId;
      }

      id = R.id.etOtherReason;
      EditText etOtherReason = ViewBindings.findChildViewById(rootView, id);
      if (etOtherReason == null) {
        break missingId;
      }

      id = R.id.ivOtherCheck;
      ImageView ivOtherCheck = ViewBindings.findChildViewById(rootView, id);
      if (ivOtherCheck == null) {
        break missingId;
      }

      id = R.id.layoutOther;
      ConstraintLayout layoutOther = ViewBindings.findChildViewById(rootView, id);
      if (layoutOther == null) {
        break missingId;
      }

      id = R.id.rvReasons;
      RecyclerView rvReasons = ViewBindings.findChildViewById(rootView, id);
      if (rvReasons == null) {
        break missingId;
      }

      id = R.id.tvOther;
      TextView tvOther = ViewBindings.findChildViewById(rootView, id);
      if (tvOther == null) {
        break missingId;
      }

      return new DialogKickoutedWithReasonBinding((LinearLayout) rootView, btnClose, btnSubmit, etOtherReason, ivOtherCheck, layoutOther, rvReasons, tvOther);
    }
    // getResourceName turns the numeric id into its full package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
