/*
 * Holds typed references to the twenty child views of one item layout, so callers reach them
 * without repeated id searches. inflate builds the view tree and passes it to bind. bind looks the
 * views up in a fixed order and calls the private constructor only when every one is found;
 * getRoot then returns the top ConstraintLayout. The first view that cannot be found stops binding
 * with a NullPointerException that names its id.
 */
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
import com.alrivio.core.uikit.view.UiKitAvatarView;
import com.alrivio.core.uikit.view.UiKitSVGAImageView;
import com.alrivio.core.uikit.view.stateview.StateLinearLayout;
import com.alrivio.core.uikit.view.stateview.StateTextView;
import com.cydanix.R;
import com.google.android.material.imageview.ShapeableImageView;

/**
 * Binds R.layout.item_room_list_cp: each field is a view of that layout, looked up by id once in bind.
 */
public final class ItemRoomListCpBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final UiKitAvatarView avatarView;

  @NonNull
  public final ImageView badgeImage;

  @NonNull
  public final ConstraintLayout containerLayout;

  @NonNull
  public final TextView countText;

  @NonNull
  public final ShapeableImageView coverImage;

  @NonNull
  public final ImageView iconImage;

  @NonNull
  public final UiKitAvatarView ivRoomAvatar;

  @NonNull
  public final ImageView labelImage;

  @NonNull
  public final TextView levelText;

  /**
   * Held as plain View, so any view class under this id is accepted; the typed fields instead need
   * a view of their own class or a subclass.
   */
  @NonNull
  public final View llLocationCity;

  @NonNull
  public final TextView nameText;

  @NonNull
  public final StateTextView stateText;

  @NonNull
  public final StateLinearLayout statusLayout;

  @NonNull
  public final TextView subtitleText;

  @NonNull
  public final UiKitSVGAImageView svgaImage;

  @NonNull
  public final ConstraintLayout tagLayout;

  @NonNull
  public final TextView tagText;

  @NonNull
  public final TextView timeText;

  @NonNull
  public final TextView titleText;

  /**
   * Like llLocationCity, kept as plain View, so no class check applies when bind finds it.
   */
  @NonNull
  public final View tvSameCity;

  /**
   * Private, so instances come from bind alone, which passes only views it has found to be
   * non-null.
   */
  private ItemRoomListCpBinding(@NonNull ConstraintLayout rootView, @NonNull UiKitAvatarView avatarView, @NonNull ImageView badgeImage, @NonNull ConstraintLayout containerLayout, @NonNull TextView countText, @NonNull ShapeableImageView coverImage, @NonNull ImageView iconImage, @NonNull UiKitAvatarView ivRoomAvatar, @NonNull ImageView labelImage, @NonNull TextView levelText, @NonNull View llLocationCity, @NonNull TextView nameText, @NonNull StateTextView stateText, @NonNull StateLinearLayout statusLayout, @NonNull TextView subtitleText, @NonNull UiKitSVGAImageView svgaImage, @NonNull ConstraintLayout tagLayout, @NonNull TextView tagText, @NonNull TextView timeText, @NonNull TextView titleText, @NonNull View tvSameCity) {
    this.rootView = rootView;
    this.avatarView = avatarView;
    this.badgeImage = badgeImage;
    this.containerLayout = containerLayout;
    this.countText = countText;
    this.coverImage = coverImage;
    this.iconImage = iconImage;
    this.ivRoomAvatar = ivRoomAvatar;
    this.labelImage = labelImage;
    this.levelText = levelText;
    this.llLocationCity = llLocationCity;
    this.nameText = nameText;
    this.stateText = stateText;
    this.statusLayout = statusLayout;
    this.subtitleText = subtitleText;
    this.svgaImage = svgaImage;
    this.tagLayout = tagLayout;
    this.tagText = tagText;
    this.timeText = timeText;
    this.titleText = titleText;
    this.tvSameCity = tvSameCity;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemRoomListCpBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, LayoutInflater has no container to build layout params from, so the root's
    // layout_ attributes are dropped until the caller adds the view somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemRoomListCpBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent while attachToParent is false lets the parent build layout params from
    // the root's XML attributes without adding the view yet.
    View root = inflater.inflate(R.layout.item_room_list_cp, parent, false);
    // When this is true, parent must be non-null because it is dereferenced here; the view is
    // added only after inflation finishes.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemRoomListCpBinding bind(@NonNull View rootView) {
    // The id of the view being looked up; the first one not found is named in the exception.
    int id;
    // The labeled block lets a failed lookup jump past the return to the error path. Because id is
    // set before each search, after a break it still holds the id that was not found. For example,
    // if avatarView is found but badgeImage is not, id equals R.id.badgeImage when control reaches
    // the throw.
    missingId: {
      id = R.id.avatarView;
      // findChildViewById searches the views below rootView, never rootView itself. The result is
      // cast to the variable's type, so a view of another class under this id throws
      // ClassCastException instead of giving null.
      UiKitAvatarView avatarView = ViewBindings.findChildViewById(rootView, id);
      if (avatarView == null) {
        break missingId;
      }

      // Lookups run in case-sensitive alphabetical order of the id names, so when several views
      // are absent the message names the first in that order.
      id = R.id.badgeImage;
      ImageView badgeImage = ViewBindings.findChildViewById(rootView, id);
      if (badgeImage == null) {
        break missingId;
      }

      id = R.id.containerLayout;
      ConstraintLayout containerLayout = ViewBindings.findChildViewById(rootView, id);
      if (containerLayout == null) {
        break missingId;
      }

      id = R.id.countText;
      TextView countText = ViewBindings.findChildViewById(rootView, id);
      if (countText == null) {
        break missingId;
      }

      id = R.id.coverImage;
      ShapeableImageView coverImage = ViewBindings.findChildViewById(rootView, id);
      if (coverImage == null) {
        break missingId;
      }

      id = R.id.iconImage;
      ImageView iconImage = ViewBindings.findChildViewById(rootView, id);
      if (iconImage == null) {
        break missingId;
      }

      id = R.id.ivRoomAvatar;
      UiKitAvatarView ivRoomAvatar = ViewBindings.findChildViewById(rootView, id);
      if (ivRoomAvatar == null) {
        break missingId;
      }

      id = R.id.labelImage;
      ImageView labelImage = ViewBindings.findChildViewById(rootView, id);
      if (labelImage == null) {
        break missingId;
      }

      id = R.id.levelText;
      TextView levelText = ViewBindings.findChildViewById(rootView, id);
      if (levelText == null) {
        break missingId;
      }

      id = R.id.llLocationCity;
      View llLocationCity = ViewBindings.findChildViewById(rootView, id);
      if (llLocationCity == null) {
        break missingId;
      }

      id = R.id.nameText;
      TextView nameText = ViewBindings.findChildViewById(rootView, id);
      if (nameText == null) {
        break missingId;
      }

      id = R.id.stateText;
      StateTextView stateText = ViewBindings.findChildViewById(rootView, id);
      if (stateText == null) {
        break missingId;
      }

      id = R.id.statusLayout;
      StateLinearLayout statusLayout = ViewBindings.findChildViewById(rootView, id);
      if (statusLayout == null) {
        break missingId;
      }

      id = R.id.subtitleText;
      TextView subtitleText = ViewBindings.findChildViewById(rootView, id);
      if (subtitleText == null) {
        break missingId;
      }

      id = R.id.svgaImage;
      UiKitSVGAImageView svgaImage = ViewBindings.findChildViewById(rootView, id);
      if (svgaImage == null) {
        break missingId;
      }

      id = R.id.tagLayout;
      ConstraintLayout tagLayout = ViewBindings.findChildViewById(rootView, id);
      if (tagLayout == null) {
        break missingId;
      }

      id = R.id.tagText;
      TextView tagText = ViewBindings.findChildViewById(rootView, id);
      if (tagText == null) {
        break missingId;
      }

      id = R.id.timeText;
      TextView timeText = ViewBindings.findChildViewById(rootView, id);
      if (timeText == null) {
        break missingId;
      }

      id = R.id.titleText;
      TextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      id = R.id.tvSameCity;
      View tvSameCity = ViewBindings.findChildViewById(rootView, id);
      if (tvSameCity == null) {
        break missingId;
      }

      // The root itself must be a ConstraintLayout. This cast throws otherwise, and it is reached
      // only after all twenty lookups succeed.
      return new ItemRoomListCpBinding((ConstraintLayout) rootView, avatarView, badgeImage, containerLayout, countText, coverImage, iconImage, ivRoomAvatar, labelImage, levelText, llLocationCity, nameText, stateText, statusLayout, subtitleText, svgaImage, tagLayout, tagText, timeText, titleText, tvSameCity);
    }
    // getResourceName gives the full package:type/entry form, so the message points at the exact
    // id; an id unknown to these resources makes it throw Resources.NotFoundException instead.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
