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
import com.cydanix.view.LoopScrollAvatar;
import com.alrivio.core.uikit.emoji.view.UiKitEmojiconTextView;
import com.alrivio.core.uikit.view.UiKitAvatarView;
import com.alrivio.core.uikit.view.UiKitSVGAImageView;

import ids.LayoutIds;
import ids.ViewIds;

/**
 * Holds the views of item_room_list_league. contentLayout and rootView refer to the same
 * ConstraintLayout.
 */
public final class ItemRoomListLeagueBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final UiKitEmojiconTextView emojiNameText;

  @NonNull
  public final ConstraintLayout contentLayout;

  @NonNull
  public final ShapeableImageView coverImage;

  @NonNull
  public final ImageView leagueImage;

  @NonNull
  public final UiKitAvatarView avatarView;

  @NonNull
  public final LoopScrollAvatar loopAvatar;

  @NonNull
  public final UiKitSVGAImageView svgaImage;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final TextView rankText;

  @NonNull
  public final TextView timeText;

  public ItemRoomListLeagueBinding(@NonNull ConstraintLayout rootView,
      @NonNull UiKitEmojiconTextView emojiNameText, @NonNull ConstraintLayout contentLayout,
      @NonNull ShapeableImageView coverImage, @NonNull ImageView leagueImage,
      @NonNull UiKitAvatarView avatarView, @NonNull LoopScrollAvatar loopAvatar,
      @NonNull UiKitSVGAImageView svgaImage, @NonNull TextView titleText,
      @NonNull TextView rankText, @NonNull TextView timeText) {
    this.rootView = rootView;
    this.emojiNameText = emojiNameText;
    this.contentLayout = contentLayout;
    this.coverImage = coverImage;
    this.leagueImage = leagueImage;
    this.avatarView = avatarView;
    this.loopAvatar = loopAvatar;
    this.svgaImage = svgaImage;
    this.titleText = titleText;
    this.rankText = rankText;
    this.timeText = timeText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemRoomListLeagueBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params here. If attachToParent is true, parent must be
    // non-null.
    View root = inflater.inflate(LayoutIds.item_room_list_league, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemRoomListLeagueBinding bind(@NonNull View rootView) {
    // id keeps the last id tried, so after a break it names the first missing view.
    int id;
    missingId: {
      // Checked before the root cast. A missing emojiNameText is reported by id, not by a cast
      // failure.
      id = ViewIds.emojiNameText;
      UiKitEmojiconTextView emojiNameText = ViewBindings.findChildViewById(rootView, id);
      if (emojiNameText == null) {
        break missingId;
      }

      // The root doubles as contentLayout. This throws ClassCastException if it is not a
      // ConstraintLayout.
      ConstraintLayout contentLayout = (ConstraintLayout) rootView;

      id = ViewIds.coverImage;
      ShapeableImageView coverImage = ViewBindings.findChildViewById(rootView, id);
      if (coverImage == null) {
        break missingId;
      }

      id = ViewIds.leagueImage;
      ImageView leagueImage = ViewBindings.findChildViewById(rootView, id);
      if (leagueImage == null) {
        break missingId;
      }

      id = ViewIds.avatarView;
      UiKitAvatarView avatarView = ViewBindings.findChildViewById(rootView, id);
      if (avatarView == null) {
        break missingId;
      }

      id = ViewIds.loopAvatar;
      LoopScrollAvatar loopAvatar = ViewBindings.findChildViewById(rootView, id);
      if (loopAvatar == null) {
        break missingId;
      }

      id = ViewIds.svgaImage;
      UiKitSVGAImageView svgaImage = ViewBindings.findChildViewById(rootView, id);
      if (svgaImage == null) {
        break missingId;
      }

      id = ViewIds.titleText;
      TextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      id = ViewIds.rankText;
      TextView rankText = ViewBindings.findChildViewById(rootView, id);
      if (rankText == null) {
        break missingId;
      }

      id = ViewIds.timeText;
      TextView timeText = ViewBindings.findChildViewById(rootView, id);
      if (timeText == null) {
        break missingId;
      }

      // Reached only when every required view was found.
      return new ItemRoomListLeagueBinding((ConstraintLayout) rootView, emojiNameText,
          contentLayout, coverImage, leagueImage, avatarView, loopAvatar, svgaImage, titleText,
          rankText, timeText);
    }
    // Converts the saved id into its resource name for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
