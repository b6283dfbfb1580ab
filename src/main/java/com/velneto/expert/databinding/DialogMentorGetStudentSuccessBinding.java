/*
 * Exposes the views of the mentor-get-student-success dialog layout: two avatar views, a button
 * text, a close image and four TextViews under a LinearLayout root. Both inflate overloads produce
 * a tree and pass it to bind, which checks eight ids in a fixed order. Only when every lookup
 * succeeds does bind call the private constructor, so every field of a returned binding is set.
 */
package com.velneto.expert.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import com.alrivio.core.uikit.view.UiKitAvatarView;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.cydanix.R;

/**
 * Binds R.layout.dialog_mentor_get_student_success: each field is a view of that layout, looked up by id once in bind.
 */
public final class DialogMentorGetStudentSuccessBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * flAvatar1 and flAvatar2 share a type but have separate ids, so each is resolved and checked on
   * its own and one can be reported missing while the other is found.
   */
  @NonNull
  public final UiKitAvatarView flAvatar1;

  @NonNull
  public final UiKitAvatarView flAvatar2;

  @NonNull
  public final TextView flBtn;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final TextView tvApprenticeNickname;

  @NonNull
  public final TextView tvAwardDiamond;

  @NonNull
  public final TextView tvMentorNickname;

  @NonNull
  public final TextView tvTips;

  private DialogMentorGetStudentSuccessBinding(@NonNull LinearLayout rootView, @NonNull UiKitAvatarView flAvatar1, @NonNull UiKitAvatarView flAvatar2, @NonNull TextView flBtn, @NonNull ImageView ivClose, @NonNull TextView tvApprenticeNickname, @NonNull TextView tvAwardDiamond, @NonNull TextView tvMentorNickname, @NonNull TextView tvTips) {
    this.rootView = rootView;
    this.flAvatar1 = flAvatar1;
    this.flAvatar2 = flAvatar2;
    this.flBtn = flBtn;
    this.ivClose = ivClose;
    this.tvApprenticeNickname = tvApprenticeNickname;
    this.tvAwardDiamond = tvAwardDiamond;
    this.tvMentorNickname = tvMentorNickname;
    this.tvTips = tvTips;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogMentorGetStudentSuccessBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent and no attaching; the root keeps no layout params from a parent until
    // it is added to one.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogMentorGetStudentSuccessBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent argument serves only for layout params during inflation; attaching is done
    // afterwards so bind always receives the layout root, and true with a null parent throws
    // NullPointerException.
    View root = inflater.inflate(R.layout.dialog_mentor_get_student_success, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogMentorGetStudentSuccessBinding bind(@NonNull View rootView) {
    // The id of the view being looked up; the first one not found is named in the exception.
    int id;
    // Each of the eight checks breaks out on null, leaving id at the failed lookup; with flAvatar2
    // and tvTips both absent, only flAvatar2 is named because the checks stop there.
    missingId: {
      id = R.id.flAvatar1;
      UiKitAvatarView flAvatar1 = ViewBindings.findChildViewById(rootView, id);
      if (flAvatar1 == null) {
        break missingId;
      }

      id = R.id.flAvatar2;
      UiKitAvatarView flAvatar2 = ViewBindings.findChildViewById(rootView, id);
      if (flAvatar2 == null) {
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

      id = R.id.tvApprenticeNickname;
      TextView tvApprenticeNickname = ViewBindings.findChildViewById(rootView, id);
      if (tvApprenticeNickname == null) {
        break missingId;
      }

      id = R.id.tvAwardDiamond;
      TextView tvAwardDiamond = ViewBindings.findChildViewById(rootView, id);
      if (tvAwardDiamond == null) {
        break missingId;
      }

      id = R.id.tvMentorNickname;
      TextView tvMentorNickname = ViewBindings.findChildViewById(rootView, id);
      if (tvMentorNickname == null) {
        break missingId;
      }

      id = R.id.tvTips;
      TextView tvTips = ViewBindings.findChildViewById(rootView, id);
      if (tvTips == null) {
        break missingId;
      }

      // All eight views are known non-null here; the root must be a LinearLayout or the cast
      // throws ClassCastException.
      return new DialogMentorGetStudentSuccessBinding((LinearLayout) rootView, flAvatar1, flAvatar2, flBtn, ivClose, tvApprenticeNickname, tvAwardDiamond, tvMentorNickname, tvTips);
    }
    // Converting the id to its package:type/entry name makes the exception readable; an id unknown
    // to these resources throws Resources.NotFoundException from this call.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
