/*
 * Binds the insufficient-VIP dialog layout, exposing its title, content container, icon and
 * message views. inflate builds the tree and delegates to bind. bind resolves four children in a
 * fixed order and throws a NullPointerException naming the first ID it cannot find. After the
 * lookups the root is cast to ConstraintLayout and stored as rootView.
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

public final class VipInsufficientDialogBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  /**
   * Filled from the child with ID actionText.
   */
  @NonNull
  public final TextView titleText;

  /**
   * Filled from the child with ID dialogLayout, a descendant of the root rather than the root
   * itself.
   */
  @NonNull
  public final ConstraintLayout contentLayout;

  /**
   * Filled from the child with ID dialogImage; the reward dialog binding reads the same ID for its
   * leftIcon.
   */
  @NonNull
  public final ImageView iconImage;

  /**
   * Filled from the child with ID contentText.
   */
  @NonNull
  public final TextView messageText;

  public VipInsufficientDialogBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView titleText, @NonNull ConstraintLayout contentLayout,
      @NonNull ImageView iconImage, @NonNull TextView messageText) {
    this.rootView = rootView;
    this.titleText = titleText;
    this.contentLayout = contentLayout;
    this.iconImage = iconImage;
    this.messageText = messageText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static VipInsufficientDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(LayoutIds.vipInsufficientDialog, parent, false);
    // parent must be non-null when this is true, since addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static VipInsufficientDialogBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = ViewIds.actionText;
      TextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      id = ViewIds.dialogLayout;
      ConstraintLayout contentLayout = ViewBindings.findChildViewById(rootView, id);
      if (contentLayout == null) {
        break missingId;
      }

      id = ViewIds.dialogImage;
      ImageView iconImage = ViewBindings.findChildViewById(rootView, id);
      if (iconImage == null) {
        break missingId;
      }

      id = ViewIds.contentText;
      TextView messageText = ViewBindings.findChildViewById(rootView, id);
      if (messageText == null) {
        break missingId;
      }

      return new VipInsufficientDialogBinding((ConstraintLayout) rootView, titleText,
          contentLayout, iconImage, messageText);
    }
    // id still holds the lookup that failed, so the message names exactly that view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
