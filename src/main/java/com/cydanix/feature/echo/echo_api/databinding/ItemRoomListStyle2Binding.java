package com.cydanix.feature.echo.echo_api.databinding;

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
import com.alrivio.core.uikit.view.TagLayout;
import com.alrivio.core.uikit.view.UiKitAvatarView;
import com.alrivio.core.uikit.view.UiKitSVGAImageView;
import com.alrivio.core.uikit.view.stateview.StateConstraintLayout;
import com.alrivio.core.uikit.view.stateview.StateLinearLayout;
import com.alrivio.core.uikit.view.stateview.StateTextView;

import echo.LayoutIds;
import echo.PrimaryViewIds;

/**
 * Binding for the second room list item style. Every field is non-null once bind returns; build it
 * through inflate or bind, which check each view.
 */
public final class ItemRoomListStyle2Binding implements ViewBinding {
  @NonNull
  public final StateConstraintLayout rootView;

  /**
   * Same object as rootView, exposed under a second name.
   */
  @NonNull
  public final StateConstraintLayout contentLayout;

  @NonNull
  public final ShapeableImageView avatarImage;

  @NonNull
  public final ImageView iconImage1;

  @NonNull
  public final ImageView iconImage2;

  @NonNull
  public final ImageView iconImage3;

  @NonNull
  public final ImageView iconImage4;

  @NonNull
  public final ImageView iconImage5;

  @NonNull
  public final UiKitAvatarView avatarView;

  @NonNull
  public final ConstraintLayout leftLayout;

  @NonNull
  public final ConstraintLayout rightLayout;

  @NonNull
  public final StateLinearLayout tagContainer;

  @NonNull
  public final StateTextView actionText;

  @NonNull
  public final UiKitSVGAImageView svgaImage;

  @NonNull
  public final TextView nameText;

  @NonNull
  public final TextView ageText;

  @NonNull
  public final TextView cityText;

  @NonNull
  public final StateTextView statusText;

  @NonNull
  public final TextView descText;

  @NonNull
  public final TextView countText;

  @NonNull
  public final TagLayout tagLayout;

  public ItemRoomListStyle2Binding(@NonNull StateConstraintLayout rootView,
      @NonNull StateConstraintLayout contentLayout, @NonNull ShapeableImageView avatarImage,
      @NonNull ImageView iconImage1, @NonNull ImageView iconImage2, @NonNull ImageView iconImage3,
      @NonNull ImageView iconImage4, @NonNull ImageView iconImage5,
      @NonNull UiKitAvatarView avatarView, @NonNull ConstraintLayout leftLayout,
      @NonNull ConstraintLayout rightLayout, @NonNull StateLinearLayout tagContainer,
      @NonNull StateTextView actionText, @NonNull UiKitSVGAImageView svgaImage,
      @NonNull TextView nameText, @NonNull TextView ageText, @NonNull TextView cityText,
      @NonNull StateTextView statusText, @NonNull TextView descText, @NonNull TextView countText,
      @NonNull TagLayout tagLayout) {
    this.rootView = rootView;
    this.contentLayout = contentLayout;
    this.avatarImage = avatarImage;
    this.iconImage1 = iconImage1;
    this.iconImage2 = iconImage2;
    this.iconImage3 = iconImage3;
    this.iconImage4 = iconImage4;
    this.iconImage5 = iconImage5;
    this.avatarView = avatarView;
    this.leftLayout = leftLayout;
    this.rightLayout = rightLayout;
    this.tagContainer = tagContainer;
    this.actionText = actionText;
    this.svgaImage = svgaImage;
    this.nameText = nameText;
    this.ageText = ageText;
    this.cityText = cityText;
    this.statusText = statusText;
    this.descText = descText;
    this.countText = countText;
    this.tagLayout = tagLayout;
  }

  @Override
  @NonNull
  public StateConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemRoomListStyle2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false returns the item root itself, which bind then casts.
    // Passing the parent still gives it matching layout params.
    View root = inflater.inflate(LayoutIds.item_room_list_style2, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemRoomListStyle2Binding bind(@NonNull View rootView) {
    int id;
    // id is updated before every lookup, so when a view is missing the break leaves id holding
    // that view's id for the message below. Lookups stop at the first missing view.
    missingId: {
      // The root is cast before any lookup, so a root that is not a StateConstraintLayout fails
      // with ClassCastException ahead of any missing-view error. findChildViewById searches only
      // below the root, so the root cannot be fetched by id.
      StateConstraintLayout contentLayout = (StateConstraintLayout) rootView;

      id = PrimaryViewIds.avatar_image;
      ShapeableImageView avatarImage = ViewBindings.findChildViewById(rootView, id);
      if (avatarImage == null) {
        break missingId;
      }

      // The five icon images are checked in order 1 to 5; if several are absent, only the lowest
      // numbered is reported.
      id = PrimaryViewIds.icon_image1;
      ImageView iconImage1 = ViewBindings.findChildViewById(rootView, id);
      if (iconImage1 == null) {
        break missingId;
      }

      id = PrimaryViewIds.icon_image2;
      ImageView iconImage2 = ViewBindings.findChildViewById(rootView, id);
      if (iconImage2 == null) {
        break missingId;
      }

      id = PrimaryViewIds.icon_image3;
      ImageView iconImage3 = ViewBindings.findChildViewById(rootView, id);
      if (iconImage3 == null) {
        break missingId;
      }

      id = PrimaryViewIds.icon_image4;
      ImageView iconImage4 = ViewBindings.findChildViewById(rootView, id);
      if (iconImage4 == null) {
        break missingId;
      }

      id = PrimaryViewIds.icon_image5;
      ImageView iconImage5 = ViewBindings.findChildViewById(rootView, id);
      if (iconImage5 == null) {
        break missingId;
      }

      id = PrimaryViewIds.avatar_view;
      UiKitAvatarView avatarView = ViewBindings.findChildViewById(rootView, id);
      if (avatarView == null) {
        break missingId;
      }

      id = PrimaryViewIds.left_layout;
      ConstraintLayout leftLayout = ViewBindings.findChildViewById(rootView, id);
      if (leftLayout == null) {
        break missingId;
      }

      id = PrimaryViewIds.right_layout;
      ConstraintLayout rightLayout = ViewBindings.findChildViewById(rootView, id);
      if (rightLayout == null) {
        break missingId;
      }

      id = PrimaryViewIds.tag_container;
      StateLinearLayout tagContainer = ViewBindings.findChildViewById(rootView, id);
      if (tagContainer == null) {
        break missingId;
      }

      id = PrimaryViewIds.action_text;
      StateTextView actionText = ViewBindings.findChildViewById(rootView, id);
      if (actionText == null) {
        break missingId;
      }

      // The field is svgaImage but the id is item_svga_image, which differs from list_svga_image
      // in the main list binding.
      id = PrimaryViewIds.item_svga_image;
      UiKitSVGAImageView svgaImage = ViewBindings.findChildViewById(rootView, id);
      if (svgaImage == null) {
        break missingId;
      }

      id = PrimaryViewIds.name_text;
      TextView nameText = ViewBindings.findChildViewById(rootView, id);
      if (nameText == null) {
        break missingId;
      }

      id = PrimaryViewIds.age_text;
      TextView ageText = ViewBindings.findChildViewById(rootView, id);
      if (ageText == null) {
        break missingId;
      }

      id = PrimaryViewIds.city_text;
      TextView cityText = ViewBindings.findChildViewById(rootView, id);
      if (cityText == null) {
        break missingId;
      }

      id = PrimaryViewIds.status_text;
      StateTextView statusText = ViewBindings.findChildViewById(rootView, id);
      if (statusText == null) {
        break missingId;
      }

      id = PrimaryViewIds.desc_text;
      TextView descText = ViewBindings.findChildViewById(rootView, id);
      if (descText == null) {
        break missingId;
      }

      id = PrimaryViewIds.count_text;
      TextView countText = ViewBindings.findChildViewById(rootView, id);
      if (countText == null) {
        break missingId;
      }

      // tag_layout is the last required view; reaching it means all earlier views were found.
      id = PrimaryViewIds.tag_layout;
      TagLayout tagLayout = ViewBindings.findChildViewById(rootView, id);
      if (tagLayout == null) {
        break missingId;
      }

      // The root is passed twice, once as rootView and once as contentLayout.
      return new ItemRoomListStyle2Binding((StateConstraintLayout) rootView, contentLayout,
          avatarImage, iconImage1, iconImage2, iconImage3, iconImage4, iconImage5, avatarView,
          leftLayout, rightLayout, tagContainer, actionText, svgaImage, nameText, ageText, cityText,
          statusText, descText, countText, tagLayout);
    }
    // getResourceName turns the numeric id into a package:type/name string for the message. This
    // line is only reached through a break.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
