package com.cydanix.feature.echo.echo_api.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.imageview.ShapeableImageView;
import com.cydanix.view.LoopScrollAvatar;
import com.alrivio.core.uikit.emoji.view.UiKitEmojiconTextView;
import com.alrivio.core.uikit.view.TagLayout;
import com.alrivio.core.uikit.view.UiKitAvatarView;
import com.alrivio.core.uikit.view.UiKitSVGAImageView;
import com.alrivio.core.uikit.view.stateview.StateConstraintLayout;
import com.alrivio.core.uikit.view.stateview.StateTextView;

import echo.PrimaryViewIds;

/**
 * Holds typed references to every view of the style-3 room list item. There is no inflate method,
 * so it is only built through bind on a view that is already inflated.
 */
public final class ItemRoomListStyle3Binding implements ViewBinding {
  @NonNull
  public final StateConstraintLayout rootView;

  @NonNull
  public final UiKitEmojiconTextView emojiText;

  @NonNull
  public final ImageView icon;

  @NonNull
  public final StateConstraintLayout cardLayout;

  @NonNull
  public final ShapeableImageView shapeImage;

  @NonNull
  public final ImageView topLeftImage;

  @NonNull
  public final ImageView topRightImage;

  @NonNull
  public final ImageView bottomImage;

  @NonNull
  public final ImageView overlayImage;

  @NonNull
  public final UiKitAvatarView userAvatar;

  @NonNull
  public final LoopScrollAvatar loopAvatar;

  @NonNull
  public final ConstraintLayout contentLayout;

  @NonNull
  public final StateTextView stateText;

  @NonNull
  public final UiKitSVGAImageView effectSvg;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final TextView subtitleText;

  @NonNull
  public final TextView infoText;

  @NonNull
  public final TextView priceText;

  @NonNull
  public final TextView countText;

  @NonNull
  public final TagLayout tagLayout;

  /**
   * rootView and cardLayout are separate parameters, but bind passes the same root view for both.
   */
  public ItemRoomListStyle3Binding(@NonNull StateConstraintLayout rootView,
      @NonNull UiKitEmojiconTextView emojiText, @NonNull ImageView icon,
      @NonNull StateConstraintLayout cardLayout, @NonNull ShapeableImageView shapeImage,
      @NonNull ImageView topLeftImage, @NonNull ImageView topRightImage,
      @NonNull ImageView bottomImage, @NonNull ImageView overlayImage,
      @NonNull UiKitAvatarView userAvatar, @NonNull LoopScrollAvatar loopAvatar,
      @NonNull ConstraintLayout contentLayout, @NonNull StateTextView stateText,
      @NonNull UiKitSVGAImageView effectSvg, @NonNull TextView titleText,
      @NonNull TextView subtitleText, @NonNull TextView infoText, @NonNull TextView priceText,
      @NonNull TextView countText, @NonNull TagLayout tagLayout) {
    this.rootView = rootView;
    this.emojiText = emojiText;
    this.icon = icon;
    this.cardLayout = cardLayout;
    this.shapeImage = shapeImage;
    this.topLeftImage = topLeftImage;
    this.topRightImage = topRightImage;
    this.bottomImage = bottomImage;
    this.overlayImage = overlayImage;
    this.userAvatar = userAvatar;
    this.loopAvatar = loopAvatar;
    this.contentLayout = contentLayout;
    this.stateText = stateText;
    this.effectSvg = effectSvg;
    this.titleText = titleText;
    this.subtitleText = subtitleText;
    this.infoText = infoText;
    this.priceText = priceText;
    this.countText = countText;
    this.tagLayout = tagLayout;
  }

  @Override
  @NonNull
  public StateConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemRoomListStyle3Binding bind(@NonNull View rootView) {
    // Holds the id of the latest lookup, so that a miss can be reported by the name of the exact
    // view that was absent.
    int id;
    // Every null lookup breaks out of this labelled block. The block returns only when all
    // children are found, so the code after it runs only for a missing view.
    missingId: {
      id = PrimaryViewIds.emoji_text;
      // findChildViewById searches the children of rootView, not rootView itself, and returns null
      // when nothing matches.
      UiKitEmojiconTextView emojiText = ViewBindings.findChildViewById(rootView, id);
      if (emojiText == null) {
        break missingId;
      }

      id = PrimaryViewIds.icon;
      ImageView icon = ViewBindings.findChildViewById(rootView, id);
      if (icon == null) {
        break missingId;
      }

      // The card layout is the root itself. This cast throws ClassCastException when the root is
      // not a StateConstraintLayout, before any lookup after it runs.
      StateConstraintLayout cardLayout = (StateConstraintLayout) rootView;

      id = PrimaryViewIds.shape_image;
      ShapeableImageView shapeImage = ViewBindings.findChildViewById(rootView, id);
      if (shapeImage == null) {
        break missingId;
      }

      id = PrimaryViewIds.top_left_image;
      ImageView topLeftImage = ViewBindings.findChildViewById(rootView, id);
      if (topLeftImage == null) {
        break missingId;
      }

      id = PrimaryViewIds.top_right_image;
      ImageView topRightImage = ViewBindings.findChildViewById(rootView, id);
      if (topRightImage == null) {
        break missingId;
      }

      id = PrimaryViewIds.bottom_image;
      ImageView bottomImage = ViewBindings.findChildViewById(rootView, id);
      if (bottomImage == null) {
        break missingId;
      }

      id = PrimaryViewIds.overlay_image;
      ImageView overlayImage = ViewBindings.findChildViewById(rootView, id);
      if (overlayImage == null) {
        break missingId;
      }

      id = PrimaryViewIds.user_avatar;
      UiKitAvatarView userAvatar = ViewBindings.findChildViewById(rootView, id);
      if (userAvatar == null) {
        break missingId;
      }

      id = PrimaryViewIds.loop_avatar;
      LoopScrollAvatar loopAvatar = ViewBindings.findChildViewById(rootView, id);
      if (loopAvatar == null) {
        break missingId;
      }

      id = PrimaryViewIds.content_layout;
      ConstraintLayout contentLayout = ViewBindings.findChildViewById(rootView, id);
      if (contentLayout == null) {
        break missingId;
      }

      id = PrimaryViewIds.state_text;
      StateTextView stateText = ViewBindings.findChildViewById(rootView, id);
      if (stateText == null) {
        break missingId;
      }

      id = PrimaryViewIds.effect_svg;
      UiKitSVGAImageView effectSvg = ViewBindings.findChildViewById(rootView, id);
      if (effectSvg == null) {
        break missingId;
      }

      id = PrimaryViewIds.title_text;
      TextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      id = PrimaryViewIds.subtitle_text;
      TextView subtitleText = ViewBindings.findChildViewById(rootView, id);
      if (subtitleText == null) {
        break missingId;
      }

      id = PrimaryViewIds.info_text;
      TextView infoText = ViewBindings.findChildViewById(rootView, id);
      if (infoText == null) {
        break missingId;
      }

      id = PrimaryViewIds.price_text;
      TextView priceText = ViewBindings.findChildViewById(rootView, id);
      if (priceText == null) {
        break missingId;
      }

      id = PrimaryViewIds.count_text;
      TextView countText = ViewBindings.findChildViewById(rootView, id);
      if (countText == null) {
        break missingId;
      }

      id = PrimaryViewIds.tag_layout;
      TagLayout tagLayout = ViewBindings.findChildViewById(rootView, id);
      if (tagLayout == null) {
        break missingId;
      }

      // cardLayout appears twice, so the rootView and cardLayout fields always refer to one view.
      return new ItemRoomListStyle3Binding(cardLayout, emojiText, icon, cardLayout, shapeImage,
          topLeftImage, topRightImage, bottomImage, overlayImage, userAvatar, loopAvatar,
          contentLayout, stateText, effectSvg, titleText, subtitleText, infoText, priceText,
          countText, tagLayout);
    }
    // This line is reached only after a failed lookup. getResourceName gives the full
    // "package:type/entry" name of the missing id for the message.
    String missingId = rootView.getResources().getResourceName(id);
    // A missing view fails the whole bind with NullPointerException, and no partial binding is
    // returned.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
