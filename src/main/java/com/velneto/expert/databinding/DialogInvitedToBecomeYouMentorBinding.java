/*
 * Binds the invited-to-become-mentor dialog layout, handing out its root LinearLayout, an inner
 * ConstraintLayout, an avatar, a Flow helper, a close image and two TextViews. Both inflate paths
 * end in bind, which looks up the six ids in a fixed order and builds the binding only when all
 * exist. A missing id stops the lookup at once and surfaces as a NullPointerException naming that
 * id.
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
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.helper.widget.Flow;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.alrivio.core.uikit.view.UiKitAvatarView;
import com.cydanix.R;

/**
 * Binds R.layout.dialog_invited_to_become_you_mentor: each field is a view of that layout, looked up by id once in bind.
 */
public final class DialogInvitedToBecomeYouMentorBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ConstraintLayout clRoot;

  @NonNull
  public final UiKitAvatarView flAvatar;

  @NonNull
  public final TextView flBtn;

  /**
   * Flow is a ConstraintLayout helper view; it is looked up and held like any other child, so the
   * inflated tree must contain a view with this id for bind to succeed.
   */
  @NonNull
  public final Flow flowRewards;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final TextView tvDesc;

  private DialogInvitedToBecomeYouMentorBinding(@NonNull LinearLayout rootView, @NonNull ConstraintLayout clRoot, @NonNull UiKitAvatarView flAvatar, @NonNull TextView flBtn, @NonNull Flow flowRewards, @NonNull ImageView ivClose, @NonNull TextView tvDesc) {
    this.rootView = rootView;
    this.clRoot = clRoot;
    this.flAvatar = flAvatar;
    this.flBtn = flBtn;
    this.flowRewards = flowRewards;
    this.ivClose = ivClose;
    this.tvDesc = tvDesc;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogInvitedToBecomeYouMentorBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogInvitedToBecomeYouMentorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dialog_invited_to_become_you_mentor, parent, false);
    // Attaching is done here rather than by the inflater so the method can still bind the layout
    // root; passing true with a null parent throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogInvitedToBecomeYouMentorBinding bind(@NonNull View rootView) {
    // The id of the view being looked up; the first one not found is named in the exception.
    int id;
    // The six checks run in declaration order and the first null wins: with clRoot present but
    // flAvatar missing, bind reports flAvatar even if later views are also absent.
    missingId: {
      id = R.id.clRoot;
      ConstraintLayout clRoot = ViewBindings.findChildViewById(rootView, id);
      if (clRoot == null) {
        break missingId;
      }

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

      id = R.id.flowRewards;
      Flow flowRewards = ViewBindings.findChildViewById(rootView, id);
      if (flowRewards == null) {
        break missingId;
      }

      id = R.id.ivClose;
      ImageView ivClose = ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.tvDesc;
      TextView tvDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvDesc == null) {
        break missingId;
      }

      // Only reachable when every check passed; a root that is not a LinearLayout makes the cast
      // throw ClassCastException.
      return new DialogInvitedToBecomeYouMentorBinding((LinearLayout) rootView, clRoot, flAvatar, flBtn, flowRewards, ivClose, tvDesc);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
