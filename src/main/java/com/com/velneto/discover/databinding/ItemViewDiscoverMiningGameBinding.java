/*
 * Gives typed access to the ten child views of the item_view_discover_mining_game layout, whose
 * root must be a LinearLayout. Both inflate overloads end in bind. bind looks up each child by id
 * in a fixed order, stops at the first one that is absent and throws a NullPointerException naming
 * it, so a binding is built only when every field can be set. After that the binding keeps no
 * other state: its fields are final and refer to views under getRoot().
 */
package com.com.velneto.discover.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.alrivio.core.uikit.view.UiKitAvatarView;
import com.alrivio.core.uikit.view.UiKitSVGAImageView;
import com.cydanix.R;
import com.cydanix.view.LoopScrollAvatar;

/**
 * Binds R.layout.item_view_discover_mining_game: each field is a view of that layout, looked up by id once in bind.
 */
public final class ItemViewDiscoverMiningGameBinding implements ViewBinding {
  /**
   * Root of the layout and the value of getRoot(). bind casts whatever view it is given to
   * LinearLayout, so binding a root of any other class fails with a ClassCastException.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView coverImage;

  @NonNull
  public final TextView emojiNameText;

  @NonNull
  public final ImageView ivAvatar;

  @NonNull
  public final ImageView ivGameType;

  @NonNull
  public final UiKitAvatarView ivRoomAvatar;

  @NonNull
  public final LoopScrollAvatar loopAvatar;

  @NonNull
  public final TextView subtitleText;

  @NonNull
  public final UiKitSVGAImageView svgaImage;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final TextView tvGameName;

  /**
   * Private, so instances come only from bind, which has already checked each argument for null.
   * The parameters follow the order in which the fields are declared.
   */
  private ItemViewDiscoverMiningGameBinding(@NonNull LinearLayout rootView, @NonNull ImageView coverImage, @NonNull TextView emojiNameText, @NonNull ImageView ivAvatar, @NonNull ImageView ivGameType, @NonNull UiKitAvatarView ivRoomAvatar, @NonNull LoopScrollAvatar loopAvatar, @NonNull TextView subtitleText, @NonNull UiKitSVGAImageView svgaImage, @NonNull TextView titleText, @NonNull TextView tvGameName) {
    this.rootView = rootView;
    this.coverImage = coverImage;
    this.emojiNameText = emojiNameText;
    this.ivAvatar = ivAvatar;
    this.ivGameType = ivGameType;
    this.ivRoomAvatar = ivRoomAvatar;
    this.loopAvatar = loopAvatar;
    this.subtitleText = subtitleText;
    this.svgaImage = svgaImage;
    this.titleText = titleText;
    this.tvGameName = tvGameName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemViewDiscoverMiningGameBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets no layout params from a container and is not attached
    // anywhere, so the caller must add it to a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemViewDiscoverMiningGameBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach, because attaching would make it return the parent
    // instead of the new root, and bind needs the root. A given parent still supplies layout
    // params, and attaching is done by hand below. With attachToParent true, parent must be
    // non-null.
    View root = inflater.inflate(R.layout.item_view_discover_mining_game, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemViewDiscoverMiningGameBinding bind(@NonNull View rootView) {
    // The id of the view being looked up; the first one not found is named in the exception.
    int id;
    // Each failed lookup breaks out of this block. The return at its end is reached only when all
    // ten views were found.
    missingId: {
      id = R.id.coverImage;
      ImageView coverImage = ViewBindings.findChildViewById(rootView, id);
      if (coverImage == null) {
        break missingId;
      }

      id = R.id.emojiNameText;
      TextView emojiNameText = ViewBindings.findChildViewById(rootView, id);
      if (emojiNameText == null) {
        break missingId;
      }

      id = R.id.ivAvatar;
      ImageView ivAvatar = ViewBindings.findChildViewById(rootView, id);
      if (ivAvatar == null) {
        break missingId;
      }

      id = R.id.ivGameType;
      ImageView ivGameType = ViewBindings.findChildViewById(rootView, id);
      if (ivGameType == null) {
        break missingId;
      }

      id = R.id.ivRoomAvatar;
      UiKitAvatarView ivRoomAvatar = ViewBindings.findChildViewById(rootView, id);
      if (ivRoomAvatar == null) {
        break missingId;
      }

      id = R.id.loopAvatar;
      LoopScrollAvatar loopAvatar = ViewBindings.findChildViewById(rootView, id);
      if (loopAvatar == null) {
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

      id = R.id.titleText;
      TextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      id = R.id.tvGameName;
      TextView tvGameName = ViewBindings.findChildViewById(rootView, id);
      if (tvGameName == null) {
        break missingId;
      }

      // Reached only with every local non-null, which matches the constructor's @NonNull
      // parameters.
      return new ItemViewDiscoverMiningGameBinding((LinearLayout) rootView, coverImage, emojiNameText, ivAvatar, ivGameType, ivRoomAvatar, loopAvatar, subtitleText, svgaImage, titleText, tvGameName);
    }
    // id still holds the lookup that failed. For example, if svgaImage is absent, the message ends
    // with the full resource name of R.id.svgaImage. Lookups run in alphabetical order of id name,
    // so when several views are missing, the first in that order is the one reported.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
