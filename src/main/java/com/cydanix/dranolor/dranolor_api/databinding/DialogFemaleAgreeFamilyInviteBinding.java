/*
 * Binds the layout LiveResourceIds.dialog_female_agree_family_invite, whose ConstraintLayout root
 * is exposed twice, as rootView and as rootLayout, plus three ImageViews and three TextViews.
 * inflate creates the layout, optionally attaches it, and calls bind. bind casts the root first,
 * then resolves six children by ViewIds2 id in a fixed order; a null from any lookup ends the
 * search and throws NullPointerException naming that id. getRoot returns rootView, which is the
 * same object as rootLayout.
 */
package com.cydanix.dranolor.dranolor_api.databinding;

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

import com.cydanix.dranolor.dranolor_api.LiveResourceIds;
import com.cydanix.dranolor.dranolor_api.ViewIds2;

public final class DialogFemaleAgreeFamilyInviteBinding implements ViewBinding {
  @NonNull
  public final ImageView headerImage;

  @NonNull
  public final ConstraintLayout rootView;

  // Same view as rootView
  @NonNull
  public final ConstraintLayout rootLayout;

  @NonNull
  public final ImageView iconImage;

  @NonNull
  public final TextView agreeText;

  @NonNull
  public final TextView actionText;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final ImageView agreeImage;

  /**
   * bind passes the same object for rootView and rootLayout, so code calling this directly should
   * do the same to keep the two fields identical.
   */
  public DialogFemaleAgreeFamilyInviteBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout rootLayout, @NonNull ImageView headerImage,
      @NonNull ImageView iconImage, @NonNull ImageView agreeImage, @NonNull TextView agreeText,
      @NonNull TextView actionText, @NonNull TextView titleText) {
    this.rootView = rootView;
    this.rootLayout = rootLayout;
    this.headerImage = headerImage;
    this.iconImage = iconImage;
    this.agreeImage = agreeImage;
    this.agreeText = agreeText;
    this.actionText = actionText;
    this.titleText = titleText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    // Returns rootView; rootLayout refers to the same view, so either can be used.
    return rootView;
  }

  @NonNull
  public static DialogFemaleAgreeFamilyInviteBinding bind(@NonNull View rootView) {
    // Holds the id being resolved, so it names the missing view when a break leaves the block.
    int id;
    missingId: {
      // This cast runs before any lookup, so a root that is not a ConstraintLayout fails with
      // ClassCastException before missing ids are checked.
      ConstraintLayout rootLayout = (ConstraintLayout) rootView;

      // The first absent view in lookup order is reported; e.g. if agree_image and title_text are
      // both missing, agree_image is named.
      id = ViewIds2.header_image;
      ImageView headerImage = ViewBindings.findChildViewById(rootView, id);
      if (headerImage == null) {
        break missingId;
      }

      id = ViewIds2.icon_image;
      ImageView iconImage = ViewBindings.findChildViewById(rootView, id);
      if (iconImage == null) {
        break missingId;
      }

      // agree_image is looked up third, after header_image and icon_image, matching the
      // constructor order.
      id = ViewIds2.agree_image;
      ImageView agreeImage = ViewBindings.findChildViewById(rootView, id);
      if (agreeImage == null) {
        break missingId;
      }

      id = ViewIds2.agree_text;
      TextView agreeText = ViewBindings.findChildViewById(rootView, id);
      if (agreeText == null) {
        break missingId;
      }

      id = ViewIds2.action_text;
      TextView actionText = ViewBindings.findChildViewById(rootView, id);
      if (actionText == null) {
        break missingId;
      }

      id = ViewIds2.title_text;
      TextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      // Only reached when all six lookups returned non-null views.
      return new DialogFemaleAgreeFamilyInviteBinding((ConstraintLayout) rootView, rootLayout,
          headerImage, iconImage, agreeImage, agreeText, actionText, titleText);
    }
    // getResourceName converts the failing id to its resource name for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @NonNull
  public static DialogFemaleAgreeFamilyInviteBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false, so inflate returns the new root instead of parent; parent only
    // supplies its layout params.
    View root = inflater.inflate(LiveResourceIds.dialog_female_agree_family_invite, parent, false);
    // A true attachToParent calls addView on parent directly, so parent must be non-null in that
    // case.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }
}
