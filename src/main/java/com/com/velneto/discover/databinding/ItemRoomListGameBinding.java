package com.com.velneto.discover.databinding;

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

import com.alrivio.core.uikit.view.UiKitAvatarView;
import com.alrivio.core.uikit.view.stateview.StateTextView;

import ids.LayoutIds;
import ids.ViewIds;

/**
 * Holds the views of item_room_list_game. contentLayout and rootView are the same
 * ConstraintLayout. All five badge images, imageOne to imageFive, must exist in the layout.
 */
public final class ItemRoomListGameBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final LinearLayout infoLayout;

  @NonNull
  public final ConstraintLayout contentLayout;

  @NonNull
  public final ImageView coverImage;

  @NonNull
  public final ImageView gameImage;

  @NonNull
  public final ImageView labelImage;

  @NonNull
  public final UiKitAvatarView avatarView;

  @NonNull
  public final LinearLayout tagLayout;

  @NonNull
  public final ConstraintLayout badgeLayout;

  @NonNull
  public final ImageView imageOne;

  @NonNull
  public final ImageView imageTwo;

  @NonNull
  public final ImageView imageThree;

  @NonNull
  public final ImageView imageFour;

  @NonNull
  public final ImageView imageFive;

  @NonNull
  public final TextView nameText;

  @NonNull
  public final TextView descText;

  @NonNull
  public final TextView subtitleText;

  @NonNull
  public final TextView modeText;

  @NonNull
  public final StateTextView stateText;

  @NonNull
  public final TextView tagText;

  @NonNull
  public final TextView timeText;

  public ItemRoomListGameBinding(@NonNull ConstraintLayout rootView,
      @NonNull LinearLayout infoLayout, @NonNull ConstraintLayout contentLayout,
      @NonNull ImageView coverImage, @NonNull ImageView gameImage, @NonNull ImageView labelImage,
      @NonNull UiKitAvatarView avatarView, @NonNull LinearLayout tagLayout,
      @NonNull ConstraintLayout badgeLayout, @NonNull ImageView imageOne,
      @NonNull ImageView imageTwo, @NonNull ImageView imageThree, @NonNull ImageView imageFour,
      @NonNull ImageView imageFive, @NonNull TextView nameText, @NonNull TextView descText,
      @NonNull TextView subtitleText, @NonNull TextView modeText,
      @NonNull StateTextView stateText, @NonNull TextView tagText,
      @NonNull TextView timeText) {
    this.rootView = rootView;
    this.infoLayout = infoLayout;
    this.contentLayout = contentLayout;
    this.coverImage = coverImage;
    this.gameImage = gameImage;
    this.labelImage = labelImage;
    this.avatarView = avatarView;
    this.tagLayout = tagLayout;
    this.badgeLayout = badgeLayout;
    this.imageOne = imageOne;
    this.imageTwo = imageTwo;
    this.imageThree = imageThree;
    this.imageFour = imageFour;
    this.imageFive = imageFive;
    this.nameText = nameText;
    this.descText = descText;
    this.subtitleText = subtitleText;
    this.modeText = modeText;
    this.stateText = stateText;
    this.tagText = tagText;
    this.timeText = timeText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemRoomListGameBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params here. If attachToParent is true, parent must be
    // non-null.
    View root = inflater.inflate(LayoutIds.item_room_list_game, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemRoomListGameBinding bind(@NonNull View rootView) {
    // id tracks the lookup in progress. After a break it names the first view that was not found.
    int id;
    missingId: {
      // This lookup runs before the root cast. If infoLayout is missing, the error names that id
      // rather than failing on the cast.
      id = ViewIds.infoLayout;
      LinearLayout infoLayout = ViewBindings.findChildViewById(rootView, id);
      if (infoLayout == null) {
        break missingId;
      }

      // The root doubles as contentLayout. This throws ClassCastException if the layout root is
      // not a ConstraintLayout.
      ConstraintLayout contentLayout = (ConstraintLayout) rootView;

      // Each lookup below is required, and the first null stops the chain.
      id = ViewIds.coverImage;
      ImageView coverImage = ViewBindings.findChildViewById(rootView, id);
      if (coverImage == null) {
        break missingId;
      }

      id = ViewIds.gameImage;
      ImageView gameImage = ViewBindings.findChildViewById(rootView, id);
      if (gameImage == null) {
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
      LinearLayout tagLayout = ViewBindings.findChildViewById(rootView, id);
      if (tagLayout == null) {
        break missingId;
      }

      id = ViewIds.badgeLayout;
      ConstraintLayout badgeLayout = ViewBindings.findChildViewById(rootView, id);
      if (badgeLayout == null) {
        break missingId;
      }

      // The five badge slots are checked one by one. A layout with fewer than five of them fails
      // to bind.
      id = ViewIds.imageOne;
      ImageView imageOne = ViewBindings.findChildViewById(rootView, id);
      if (imageOne == null) {
        break missingId;
      }

      id = ViewIds.imageTwo;
      ImageView imageTwo = ViewBindings.findChildViewById(rootView, id);
      if (imageTwo == null) {
        break missingId;
      }

      id = ViewIds.imageThree;
      ImageView imageThree = ViewBindings.findChildViewById(rootView, id);
      if (imageThree == null) {
        break missingId;
      }

      id = ViewIds.imageFour;
      ImageView imageFour = ViewBindings.findChildViewById(rootView, id);
      if (imageFour == null) {
        break missingId;
      }

      id = ViewIds.imageFive;
      ImageView imageFive = ViewBindings.findChildViewById(rootView, id);
      if (imageFive == null) {
        break missingId;
      }

      id = ViewIds.nameText;
      TextView nameText = ViewBindings.findChildViewById(rootView, id);
      if (nameText == null) {
        break missingId;
      }

      id = ViewIds.descText;
      TextView descText = ViewBindings.findChildViewById(rootView, id);
      if (descText == null) {
        break missingId;
      }

      id = ViewIds.subtitleText;
      TextView subtitleText = ViewBindings.findChildViewById(rootView, id);
      if (subtitleText == null) {
        break missingId;
      }

      id = ViewIds.modeText;
      TextView modeText = ViewBindings.findChildViewById(rootView, id);
      if (modeText == null) {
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

      // Reached only when all twenty views were found. The root is passed twice, as rootView and
      // as contentLayout.
      return new ItemRoomListGameBinding((ConstraintLayout) rootView, infoLayout, contentLayout,
          coverImage, gameImage, labelImage, avatarView, tagLayout, badgeLayout, imageOne,
          imageTwo, imageThree, imageFour, imageFive, nameText, descText, subtitleText, modeText,
          stateText, tagText, timeText);
    }
    // Converts the saved id into its resource name for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
