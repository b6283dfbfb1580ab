/*
 * Binds the views of a second dialog layout in the same way: inflate creates the tree, and bind
 * looks up nine children in order. bind then builds an immutable holder whose getRoot returns the
 * root. A missing child stops the lookups at once and raises an exception that names it.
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

import com.google.android.material.imageview.ShapeableImageView;
import com.cydanix.dranolor.dranolor_api.family.view.FamilyLevelView;
import com.cydanix.dranolor.dranolor_api.ViewIds2;
import com.cydanix.dranolor.dranolor_api.LiveResourceIds;
import com.alrivio.core.uikit.view.stateview.StateTextView;

public final class FamilyDialogUpgradeBinding implements ViewBinding {

   /**
    * Set to the root view itself, since bind passes rootLayout twice to the constructor.
    */
   public final ConstraintLayout contentLayout;

   public final ImageView iconView;

   public final ShapeableImageView avatarView;

   public final LinearLayout leftPanel;

   public final LinearLayout rightPanel;

   public final TextView titleText;

   public final TextView levelText;

   public final TextView descriptionText;

   /**
    * Found under the confirm_button id, which the task-reward dialog binding also uses for its
    * button.
    */
   public final StateTextView actionButton;

   public final FamilyLevelView levelView;

   public final ConstraintLayout rootLayout;

   /**
    * Assigns the views unchecked; bind is the path that verifies each one exists first.
    */
   public FamilyDialogUpgradeBinding(
       ConstraintLayout rootLayout,
       ConstraintLayout contentLayout,
       ImageView iconView,
       ShapeableImageView avatarView,
       LinearLayout leftPanel,
       LinearLayout rightPanel,
       TextView titleText,
       TextView levelText,
       TextView descriptionText,
       StateTextView actionButton,
       FamilyLevelView levelView) {
     this.rootLayout = rootLayout;
    this.contentLayout = contentLayout;
     this.iconView = iconView;
     this.avatarView = avatarView;
     this.leftPanel = leftPanel;
     this.rightPanel = rightPanel;
     this.titleText = titleText;
     this.levelText = levelText;
     this.descriptionText = descriptionText;
     this.actionButton = actionButton;
     this.levelView = levelView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootLayout;
  }

  @NonNull
  public static FamilyDialogUpgradeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, if any, only provides layout params here; attaching happens just below and only
    // on request.
    View root = inflater.inflate(LiveResourceIds.family_dialog_upgrade, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FamilyDialogUpgradeBinding bind(@NonNull View rootView) {
      // A root that is not a ConstraintLayout fails on this cast before any child is searched.
      ConstraintLayout rootLayout = (ConstraintLayout) rootView;  {
    int id;
    // Any null lookup jumps to the throw with id still set to the failing lookup. For example, a
    // missing avatar leaves id at upgrade_avatar, and the panels and texts are never searched.
    missingId: {
      id = ViewIds2.upgrade_icon;
      ImageView iconView = ViewBindings.findChildViewById(rootView, id);
      if (iconView == null) {
        break missingId;
      }

      id = ViewIds2.upgrade_avatar;
      ShapeableImageView avatarView = ViewBindings.findChildViewById(rootView, id);
      if (avatarView == null) {
        break missingId;
      }

      id = ViewIds2.upgrade_left_panel;
      LinearLayout leftPanel = ViewBindings.findChildViewById(rootView, id);
      if (leftPanel == null) {
        break missingId;
      }

      id = ViewIds2.upgrade_right_panel;
      LinearLayout rightPanel = ViewBindings.findChildViewById(rootView, id);
      if (rightPanel == null) {
        break missingId;
      }

      id = ViewIds2.upgrade_title_text;
      TextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      id = ViewIds2.upgrade_level_text;
      TextView levelText = ViewBindings.findChildViewById(rootView, id);
      if (levelText == null) {
        break missingId;
      }

      id = ViewIds2.upgrade_description_text;
      TextView descriptionText = ViewBindings.findChildViewById(rootView, id);
      if (descriptionText == null) {
        break missingId;
      }

      id = ViewIds2.confirm_button;
      StateTextView actionButton = ViewBindings.findChildViewById(rootView, id);
      if (actionButton == null) {
        break missingId;
      }

      id = ViewIds2.family_level_view;
      FamilyLevelView levelView = ViewBindings.findChildViewById(rootView, id);
      if (levelView == null) {
        break missingId;
      }

      // All nine views were found; the root fills both the rootLayout and contentLayout slots.
      return new FamilyDialogUpgradeBinding( rootLayout,rootLayout,
          iconView, avatarView, leftPanel, rightPanel, titleText, levelText, descriptionText, actionButton, levelView);
    }
    // Converts the failing id to its resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
    
  }
}
