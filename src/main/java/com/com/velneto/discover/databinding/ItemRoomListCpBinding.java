package com.com.velneto.discover.databinding;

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

import com.google.android.material.imageview.ShapeableImageView;
import com.alrivio.core.uikit.view.UiKitAvatarView;
import com.alrivio.core.uikit.view.UiKitSVGAImageView;
import com.alrivio.core.uikit.view.stateview.StateLinearLayout;
import com.alrivio.core.uikit.view.stateview.StateTextView;

import ids.LayoutIds;
import ids.ViewIds;

/**
 * Holds the views of item_room_list_cp. containerLayout and rootView refer to the same
 * ConstraintLayout, the layout root.
 */
public final class ItemRoomListCpBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout containerLayout;

  @NonNull
  public final ShapeableImageView coverImage;

  @NonNull
  public final ImageView badgeImage;

  @NonNull
  public final ImageView labelImage;

  @NonNull
  public final UiKitAvatarView avatarView;

  @NonNull
  public final ConstraintLayout tagLayout;

  @NonNull
  public final StateLinearLayout statusLayout;

  @NonNull
  public final UiKitSVGAImageView svgaImage;

  @NonNull
  public final TextView countText;

  @NonNull
  public final TextView nameText;

  @NonNull
  public final TextView subtitleText;

  @NonNull
  public final StateTextView stateText;

  @NonNull
  public final TextView tagText;

  @NonNull
  public final TextView timeText;

  @NonNull
  public final TextView levelText;

  public ItemRoomListCpBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout containerLayout, @NonNull ShapeableImageView coverImage,
      @NonNull ImageView badgeImage, @NonNull ImageView labelImage,
      @NonNull UiKitAvatarView avatarView, @NonNull ConstraintLayout tagLayout,
      @NonNull StateLinearLayout statusLayout, @NonNull UiKitSVGAImageView svgaImage,
      @NonNull TextView countText, @NonNull TextView nameText, @NonNull TextView subtitleText,
      @NonNull StateTextView stateText, @NonNull TextView tagText, @NonNull TextView timeText,
      @NonNull TextView levelText) {
    this.rootView = rootView;
    this.containerLayout = containerLayout;
    this.coverImage = coverImage;
    this.badgeImage = badgeImage;
    this.labelImage = labelImage;
    this.avatarView = avatarView;
    this.tagLayout = tagLayout;
    this.statusLayout = statusLayout;
    this.svgaImage = svgaImage;
    this.countText = countText;
    this.nameText = nameText;
    this.subtitleText = subtitleText;
    this.stateText = stateText;
    this.tagText = tagText;
    this.timeText = timeText;
    this.levelText = levelText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemRoomListCpBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params here. Adding happens below, and only when asked. If
    // attachToParent is true, parent must be non-null.
    View root = inflater.inflate(LayoutIds.item_room_list_cp, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemRoomListCpBinding bind(@NonNull View rootView) {
    // id always holds the id of the lookup last tried. A break therefore leaves the id of the
    // first missing view for the error message.
    int id;
    missingId: {
      // The root itself serves as containerLayout. This throws ClassCastException if the layout
      // root is not a ConstraintLayout.
      ConstraintLayout containerLayout = (ConstraintLayout) rootView;

      id = ViewIds.coverImage;
      // Every listed view is required. Lookups run in this fixed order, and the first null skips
      // the rest.
      ShapeableImageView coverImage = ViewBindings.findChildViewById(rootView, id);
      if (coverImage == null) {
        break missingId;
      }

      id = ViewIds.badgeImage;
      ImageView badgeImage = ViewBindings.findChildViewById(rootView, id);
      if (badgeImage == null) {
        break missingId;
      }

      id = ViewIds.labelImage;
      ImageView labelImage = ViewBindings.findChildViewById(rootView, id);
      if (labelImage == null) {
        break missingId;
      }

      id = ViewIds.avatarView;
      UiKitAvatarView avatarView = ViewBindings.findChildViewById(rootView, id);
      if (avatarView == null) {
        break missingId;
      }

      id = ViewIds.tagLayout;
      ConstraintLayout tagLayout = ViewBindings.findChildViewById(rootView, id);
      if (tagLayout == null) {
        break missingId;
      }

      id = ViewIds.statusLayout;
      StateLinearLayout statusLayout = ViewBindings.findChildViewById(rootView, id);
      if (statusLayout == null) {
        break missingId;
      }

      id = ViewIds.svgaImage;
      UiKitSVGAImageView svgaImage = ViewBindings.findChildViewById(rootView, id);
      if (svgaImage == null) {
        break missingId;
      }

      id = ViewIds.countText;
      TextView countText = ViewBindings.findChildViewById(rootView, id);
      if (countText == null) {
        break missingId;
      }

      id = ViewIds.nameText;
      TextView nameText = ViewBindings.findChildViewById(rootView, id);
      if (nameText == null) {
        break missingId;
      }

      id = ViewIds.subtitleText;
      TextView subtitleText = ViewBindings.findChildViewById(rootView, id);
      if (subtitleText == null) {
        break missingId;
      }

      id = ViewIds.stateText;
      StateTextView stateText = ViewBindings.findChildViewById(rootView, id);
      if (stateText == null) {
        break missingId;
      }

      id = ViewIds.tagText;
      TextView tagText = ViewBindings.findChildViewById(rootView, id);
      if (tagText == null) {
        break missingId;
      }

      id = ViewIds.timeText;
      TextView timeText = ViewBindings.findChildViewById(rootView, id);
      if (timeText == null) {
        break missingId;
      }

      id = ViewIds.levelText;
      TextView levelText = ViewBindings.findChildViewById(rootView, id);
      if (levelText == null) {
        break missingId;
      }

      // Reached only when every lookup found its view.
      return new ItemRoomListCpBinding((ConstraintLayout) rootView, containerLayout, coverImage,
          badgeImage, labelImage, avatarView, tagLayout, statusLayout, svgaImage, countText,
          nameText, subtitleText, stateText, tagText, timeText, levelText);
    }
    // Converts the numeric id back to its resource name so the message names the view that was
    // absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
