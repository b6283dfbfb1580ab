/*
 * Gives typed access to the 19 child views of the item_view_discover_online_anchor layout, whose
 * root must be a LinearLayout. Each inflate overload passes the new root to bind. bind looks up
 * every id in alphabetical order and either returns a binding with all fields non-null or throws a
 * NullPointerException naming the first missing id. It shares ten id names with the other two
 * bindings, but here ivAvatar is a UiKitAvatarView and infoLayout a ConstraintLayout, so code
 * written against those bindings' field types does not carry over unchanged.
 */
package com.com.velneto.discover.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.alrivio.core.uikit.view.UiKitAvatarView;
import com.alrivio.core.uikit.view.UiKitSVGAImageView;
import com.cydanix.R;
import com.cydanix.view.LoopScrollAvatar;

/**
 * Binds R.layout.item_view_discover_online_anchor: each field is a view of that layout, looked up by id once in bind.
 */
public final class ItemViewDiscoverOnlineAnchorBinding implements ViewBinding {
  /**
   * Root of the layout and value of getRoot(). bind casts its argument to LinearLayout, so binding
   * any other root class fails with a ClassCastException.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView cityText;

  @NonNull
  public final ImageView coverImage;

  @NonNull
  public final TextView emojiNameText;

  @NonNull
  public final FrameLayout flWealth;

  /**
   * A ConstraintLayout here, while the moment binding types infoLayout as a StateTextView.
   */
  @NonNull
  public final ConstraintLayout infoLayout;

  /**
   * A UiKitAvatarView here, while the other two bindings type ivAvatar as an ImageView. The
   * layout's view with this id must be of a class assignable to UiKitAvatarView, or bind fails on
   * the cast.
   */
  @NonNull
  public final UiKitAvatarView ivAvatar;

  @NonNull
  public final ImageView ivGameType;

  @NonNull
  public final UiKitAvatarView ivRoomAvatar;

  @NonNull
  public final ImageView ivVip;

  @NonNull
  public final LoopScrollAvatar loopAvatar;

  @NonNull
  public final TextView nameText;

  @NonNull
  public final TextView priceText;

  @NonNull
  public final ImageView roomIcon;

  @NonNull
  public final TextView subtitleText;

  @NonNull
  public final UiKitSVGAImageView svgaImage;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final TextView tvGameName;

  @NonNull
  public final ImageView wealthIcon;

  @NonNull
  public final TextView wealthText;

  /**
   * Private, so instances come only through bind, after each of the 19 views has been checked for
   * null.
   */
  private ItemViewDiscoverOnlineAnchorBinding(@NonNull LinearLayout rootView, @NonNull TextView cityText, @NonNull ImageView coverImage, @NonNull TextView emojiNameText, @NonNull FrameLayout flWealth, @NonNull ConstraintLayout infoLayout, @NonNull UiKitAvatarView ivAvatar, @NonNull ImageView ivGameType, @NonNull UiKitAvatarView ivRoomAvatar, @NonNull ImageView ivVip, @NonNull LoopScrollAvatar loopAvatar, @NonNull TextView nameText, @NonNull TextView priceText, @NonNull ImageView roomIcon, @NonNull TextView subtitleText, @NonNull UiKitSVGAImageView svgaImage, @NonNull TextView titleText, @NonNull TextView tvGameName, @NonNull ImageView wealthIcon, @NonNull TextView wealthText) {
    this.rootView = rootView;
    this.cityText = cityText;
    this.coverImage = coverImage;
    this.emojiNameText = emojiNameText;
    this.flWealth = flWealth;
    this.infoLayout = infoLayout;
    this.ivAvatar = ivAvatar;
    this.ivGameType = ivGameType;
    this.ivRoomAvatar = ivRoomAvatar;
    this.ivVip = ivVip;
    this.loopAvatar = loopAvatar;
    this.nameText = nameText;
    this.priceText = priceText;
    this.roomIcon = roomIcon;
    this.subtitleText = subtitleText;
    this.svgaImage = svgaImage;
    this.titleText = titleText;
    this.tvGameName = tvGameName;
    this.wealthIcon = wealthIcon;
    this.wealthText = wealthText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemViewDiscoverOnlineAnchorBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is passed: the root gets no container layout params and is not attached, so the
    // caller places it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemViewDiscoverOnlineAnchorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false, because with true the inflater returns the parent and bind
    // would then be handed the container instead of this layout's root. The optional parent still
    // provides layout params, and addView below attaches by hand, which requires parent to be
    // non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.item_view_discover_online_anchor, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemViewDiscoverOnlineAnchorBinding bind(@NonNull View rootView) {
    // The id of the view being looked up; the first one not found is named in the exception.
    int id;
    // Every failed lookup breaks out to the exception after this block. The binding is constructed
    // only if all lookups succeed.
    missingId: {
      id = R.id.cityText;
      TextView cityText = ViewBindings.findChildViewById(rootView, id);
      if (cityText == null) {
        break missingId;
      }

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

      id = R.id.flWealth;
      // The generic result is cast to FrameLayout on assignment. A view with this id of another
      // class throws a ClassCastException here, not the missing-id exception.
      FrameLayout flWealth = ViewBindings.findChildViewById(rootView, id);
      if (flWealth == null) {
        break missingId;
      }

      id = R.id.infoLayout;
      ConstraintLayout infoLayout = ViewBindings.findChildViewById(rootView, id);
      if (infoLayout == null) {
        break missingId;
      }

      id = R.id.ivAvatar;
      UiKitAvatarView ivAvatar = ViewBindings.findChildViewById(rootView, id);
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

      id = R.id.ivVip;
      ImageView ivVip = ViewBindings.findChildViewById(rootView, id);
      if (ivVip == null) {
        break missingId;
      }

      id = R.id.loopAvatar;
      LoopScrollAvatar loopAvatar = ViewBindings.findChildViewById(rootView, id);
      if (loopAvatar == null) {
        break missingId;
      }

      id = R.id.nameText;
      TextView nameText = ViewBindings.findChildViewById(rootView, id);
      if (nameText == null) {
        break missingId;
      }

      id = R.id.priceText;
      TextView priceText = ViewBindings.findChildViewById(rootView, id);
      if (priceText == null) {
        break missingId;
      }

      id = R.id.roomIcon;
      ImageView roomIcon = ViewBindings.findChildViewById(rootView, id);
      if (roomIcon == null) {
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

      id = R.id.wealthIcon;
      ImageView wealthIcon = ViewBindings.findChildViewById(rootView, id);
      if (wealthIcon == null) {
        break missingId;
      }

      // wealthText comes last in alphabetical order. If it alone is missing, all 18 earlier
      // lookups still run before the failure is reported.
      id = R.id.wealthText;
      TextView wealthText = ViewBindings.findChildViewById(rootView, id);
      if (wealthText == null) {
        break missingId;
      }

      // Every local is non-null at this point. The argument order follows the constructor's
      // parameter list, which matches field declaration order.
      return new ItemViewDiscoverOnlineAnchorBinding((LinearLayout) rootView, cityText, coverImage, emojiNameText, flWealth, infoLayout, ivAvatar, ivGameType, ivRoomAvatar, ivVip, loopAvatar, nameText, priceText, roomIcon, subtitleText, svgaImage, titleText, tvGameName, wealthIcon, wealthText);
    }
    // id still names the failed lookup. For example, a layout without priceText but with every id
    // before it yields a message ending in the resource name of R.id.priceText.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
