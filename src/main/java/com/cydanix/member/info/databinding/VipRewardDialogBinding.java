/*
 * Binds the VIP reward dialog layout to three image fields and one text field. inflate creates the
 * tree from the reward dialog resource and calls bind. bind finds each child by ID in order
 * (dialogImage, rewardImage, decorImage, contentText) and throws on the first absent one, giving
 * its resource name. The root must be a ConstraintLayout, because it is cast when the binding is
 * built.
 */
package com.cydanix.member.info.databinding;

import member.route.ViewIds;
import member.route.LayoutIds;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class VipRewardDialogBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  /**
   * Filled from the child with ID dialogImage.
   */
  @NonNull
  public final ImageView leftIcon;

  /**
   * Filled from the child with ID rewardImage.
   */
  @NonNull
  public final ImageView centerIcon;

  /**
   * Filled from the child with ID decorImage.
   */
  @NonNull
  public final ImageView rightIcon;

  /**
   * Filled from the child with ID contentText.
   */
  @NonNull
  public final TextView rewardText;

  public VipRewardDialogBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView leftIcon,
      @NonNull ImageView centerIcon, @NonNull ImageView rightIcon, @NonNull TextView rewardText) {
    this.rootView = rootView;
    this.leftIcon = leftIcon;
    this.centerIcon = centerIcon;
    this.rightIcon = rightIcon;
    this.rewardText = rewardText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static VipRewardDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches here; the attach step below runs only when asked and needs a
    // non-null parent.
    View root = inflater.inflate(LayoutIds.vipRewardDialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static VipRewardDialogBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in this order, so if both rewardImage and decorImage are missing, the message
    // names rewardImage.
    missingId: {
      id = ViewIds.dialogImage;
      ImageView leftIcon = ViewBindings.findChildViewById(rootView, id);
      if (leftIcon == null) {
        break missingId;
      }

      id = ViewIds.rewardImage;
      ImageView centerIcon = ViewBindings.findChildViewById(rootView, id);
      if (centerIcon == null) {
        break missingId;
      }

      id = ViewIds.decorImage;
      ImageView rightIcon = ViewBindings.findChildViewById(rootView, id);
      if (rightIcon == null) {
        break missingId;
      }

      id = ViewIds.contentText;
      TextView rewardText = ViewBindings.findChildViewById(rootView, id);
      if (rewardText == null) {
        break missingId;
      }

      return new VipRewardDialogBinding((ConstraintLayout) rootView, leftIcon, centerIcon,
          rightIcon, rewardText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
