/*
 * Creates the typed view holder for the invited-to-become-student dialog layout: root
 * LinearLayout, avatar, button text, close image, award text and description. The inflate
 * overloads build the view tree and pass it to bind, which is the sole route to the private
 * constructor. bind either returns a binding with all five child views set or throws, so callers
 * never see a partial binding.
 */
package com.velneto.expert.databinding;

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
import com.alrivio.core.uikit.view.UiKitAvatarView;
import com.cydanix.R;

/**
 * Binds R.layout.dialog_invited_to_become_you_student: each field is a view of that layout, looked up by id once in bind.
 */
public final class DialogInvitedToBecomeYouStudentBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final UiKitAvatarView flAvatar;

  @NonNull
  public final TextView flBtn;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final TextView tvAward;

  @NonNull
  public final TextView tvDesc;

  private DialogInvitedToBecomeYouStudentBinding(@NonNull LinearLayout rootView, @NonNull UiKitAvatarView flAvatar, @NonNull TextView flBtn, @NonNull ImageView ivClose, @NonNull TextView tvAward, @NonNull TextView tvDesc) {
    this.rootView = rootView;
    this.flAvatar = flAvatar;
    this.flBtn = flBtn;
    this.ivClose = ivClose;
    this.tvAward = tvAward;
    this.tvDesc = tvDesc;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogInvitedToBecomeYouStudentBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent, so the inflated root is returned unattached and without
    // parent-derived layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogInvitedToBecomeYouStudentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is applied by addView afterwards so the result is always the layout root that
    // bind expects; a true flag needs a non-null parent.
    View root = inflater.inflate(R.layout.dialog_invited_to_become_you_student, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogInvitedToBecomeYouStudentBinding bind(@NonNull View rootView) {
    // The id of the view being looked up; the first one not found is named in the exception.
    int id;
    // Any null lookup jumps past the constructor to the throw below, carrying the current id; the
    // order here only decides which missing id gets named when several are absent.
    missingId: {
      id = R.id.flAvatar;
      UiKitAvatarView flAvatar = ViewBindings.findChildViewById(rootView, id);
      if (flAvatar == null) {
        break missingId;
      }

      id = R.id.flBtn;
      TextView flBtn = ViewBindings.findChildViewById(rootView, id);
      if (flBtn == null) {
        break missingId;
      }

      id = R.id.ivClose;
      ImageView ivClose = ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.tvAward;
      TextView tvAward = ViewBindings.findChildViewById(rootView, id);
      if (tvAward == null) {
        break missingId;
      }

      id = R.id.tvDesc;
      TextView tvDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvDesc == null) {
        break missingId;
      }

      // The root passed in becomes getRoot's value, and it must be a LinearLayout or the cast
      // throws ClassCastException.
      return new DialogInvitedToBecomeYouStudentBinding((LinearLayout) rootView, flAvatar, flBtn, ivClose, tvAward, tvDesc);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
