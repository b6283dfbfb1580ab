/*
 * Holds typed references into the mentor-first-task-complete dialog layout: an avatar, a button
 * text, background and close images, and three TextViews under a LinearLayout root. Inflation
 * feeds into bind, which resolves seven ids in turn and constructs the binding only when all of
 * them are found. The first absent id ends the lookup and is named in a NullPointerException, so
 * no instance ever carries a null field.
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
 * Binds R.layout.dialog_mentor_first_task_complete: each field is a view of that layout, looked up by id once in bind.
 */
public final class DialogMentorFirstTaskCompleteBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * The lookup is an unchecked generic cast, so a view with this id of a different class fails
   * with ClassCastException in bind instead of yielding null.
   */
  @NonNull
  public final UiKitAvatarView flAvatar;

  @NonNull
  public final TextView flBtn;

  @NonNull
  public final ImageView ivBg;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final TextView tvAwardDiamond;

  @NonNull
  public final TextView tvNickname;

  @NonNull
  public final TextView tvTitle;

  private DialogMentorFirstTaskCompleteBinding(@NonNull LinearLayout rootView, @NonNull UiKitAvatarView flAvatar, @NonNull TextView flBtn, @NonNull ImageView ivBg, @NonNull ImageView ivClose, @NonNull TextView tvAwardDiamond, @NonNull TextView tvNickname, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.flAvatar = flAvatar;
    this.flBtn = flBtn;
    this.ivBg = ivBg;
    this.ivClose = ivClose;
    this.tvAwardDiamond = tvAwardDiamond;
    this.tvNickname = tvNickname;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogMentorFirstTaskCompleteBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent given, the root's layout_ attributes are not turned into layout params at
    // inflation.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogMentorFirstTaskCompleteBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches, which keeps its return value the layout root; the parent, when
    // given, only shapes the layout params, and attaching with a null parent throws
    // NullPointerException.
    View root = inflater.inflate(R.layout.dialog_mentor_first_task_complete, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogMentorFirstTaskCompleteBinding bind(@NonNull View rootView) {
    // The id of the view being looked up; the first one not found is named in the exception.
    int id;
    // Lookups stop at the first null: if ivBg and tvTitle were both missing, the checks for
    // ivClose onward never run and the message names ivBg.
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

      id = R.id.tvAwardDiamond;
      TextView tvAwardDiamond = ViewBindings.findChildViewById(rootView, id);
      if (tvAwardDiamond == null) {
        break missingId;
      }

      id = R.id.tvNickname;
      TextView tvNickname = ViewBindings.findChildViewById(rootView, id);
      if (tvNickname == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // Seven non-null views reach this call; the root cast throws ClassCastException if the
      // inflated layout does not start with a LinearLayout.
      return new DialogMentorFirstTaskCompleteBinding((LinearLayout) rootView, flAvatar, flBtn, ivBg, ivClose, tvAwardDiamond, tvNickname, tvTitle);
    }
    // The resource name, in package:type/entry form, replaces the raw integer id in the message;
    // an unknown id makes this call throw Resources.NotFoundException instead.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
