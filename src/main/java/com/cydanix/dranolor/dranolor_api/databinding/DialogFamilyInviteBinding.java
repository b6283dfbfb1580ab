/*
 * Collects typed references to seven views of LiveResourceIds.dialog_family_invite: the
 * ConstraintLayout root, an avatar view and two state buttons from the uikit package, one
 * ImageView and two TextViews. inflate creates the layout, attaches it to a parent on request, and
 * hands the root to bind. bind resolves each child by its ViewIds2 id in a fixed order; the first
 * lookup that returns null ends the search and becomes a NullPointerException naming that id. Only
 * when every lookup succeeds is the immutable binding built.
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
import com.alrivio.core.uikit.view.UiKitAvatarView;
import com.alrivio.core.uikit.view.stateview.StateButton;

public final class DialogFamilyInviteBinding implements ViewBinding {
  @NonNull
  public final StateButton primaryButton;

  @NonNull
  public final UiKitAvatarView avatarView;

  @NonNull
  public final StateButton secondaryButton;

  @NonNull
  public final ImageView inviteImage;

  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final TextView inviteTitleText;

  @NonNull
  public final TextView inviteDescText;

  /**
   * Argument order mirrors bind's lookups; primaryButton and secondaryButton are both StateButton,
   * so swapping them compiles but reverses the buttons.
   */
  public DialogFamilyInviteBinding(@NonNull ConstraintLayout rootView,
      @NonNull UiKitAvatarView avatarView, @NonNull StateButton primaryButton,
      @NonNull StateButton secondaryButton, @NonNull ImageView inviteImage,
      @NonNull TextView inviteTitleText, @NonNull TextView inviteDescText) {
    this.rootView = rootView;
    this.avatarView = avatarView;
    this.primaryButton = primaryButton;
    this.secondaryButton = secondaryButton;
    this.inviteImage = inviteImage;
    this.inviteTitleText = inviteTitleText;
    this.inviteDescText = inviteDescText;
  }

  /**
   * Overrides ViewBinding.getRoot with the narrower ConstraintLayout type.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogFamilyInviteBinding bind(@NonNull View rootView) {
    // Tracks the id under lookup so the error path can name whichever view was absent.
    int id;
    missingId: {
      // avatar_view is checked first, so it is reported even if later views are also missing.
      id = ViewIds2.avatar_view;
      UiKitAvatarView avatarView = ViewBindings.findChildViewById(rootView, id);
      if (avatarView == null) {
        break missingId;
      }

      id = ViewIds2.primary_button;
      // findChildViewById is generic, so the declared type is checked by a cast at this
      // assignment; a view of another class at primary_button throws ClassCastException instead of
      // taking the break.
      StateButton primaryButton = ViewBindings.findChildViewById(rootView, id);
      if (primaryButton == null) {
        break missingId;
      }

      id = ViewIds2.secondary_button;
      StateButton secondaryButton = ViewBindings.findChildViewById(rootView, id);
      if (secondaryButton == null) {
        break missingId;
      }

      id = ViewIds2.invite_image;
      ImageView inviteImage = ViewBindings.findChildViewById(rootView, id);
      if (inviteImage == null) {
        break missingId;
      }

      id = ViewIds2.invite_title_text;
      TextView inviteTitleText = ViewBindings.findChildViewById(rootView, id);
      if (inviteTitleText == null) {
        break missingId;
      }

      id = ViewIds2.invite_desc_text;
      TextView inviteDescText = ViewBindings.findChildViewById(rootView, id);
      if (inviteDescText == null) {
        break missingId;
      }

      // The root cast runs last, so a non-ConstraintLayout root is only rejected after all six
      // children were found.
      return new DialogFamilyInviteBinding((ConstraintLayout) rootView, avatarView, primaryButton,
          secondaryButton, inviteImage, inviteTitleText, inviteDescText);
    }
    // Converts the failing id into its resource name for the message; e.g. a missing
    // invite_desc_text is reported by that entry name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @NonNull
  public static DialogFamilyInviteBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false gives the root parent-specific layout params but
    // returns the root itself for bind.
    View root = inflater.inflate(LiveResourceIds.dialog_family_invite, parent, false);
    // Relies on parent being non-null whenever attachToParent is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }
}
