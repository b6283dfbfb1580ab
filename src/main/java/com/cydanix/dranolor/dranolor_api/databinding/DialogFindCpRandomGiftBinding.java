/*
 * Holds typed references into LiveResourceIds.dialog_find_cp_random_gift, whose root is a
 * FrameLayout rather than a ConstraintLayout and is exposed as both rootView and rootLayout.
 * Besides the root there are eight required children: an inner FrameLayout, two ImageViews, a
 * UiKitSVGAImageView from the uikit package and four TextViews. inflate builds the layout,
 * attaches it to a parent when asked and passes the root to bind. bind casts the root first, then
 * resolves the eight ids in order; the first lookup that returns null ends the search and throws
 * NullPointerException naming that id.
 */
package com.cydanix.dranolor.dranolor_api.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cydanix.dranolor.dranolor_api.LiveResourceIds;
import com.cydanix.dranolor.dranolor_api.ViewIds2;
import com.alrivio.core.uikit.view.UiKitSVGAImageView;

public final class DialogFindCpRandomGiftBinding implements ViewBinding {
  // Same view as rootView
  @NonNull
  public final FrameLayout rootLayout;

  @NonNull
  public final FrameLayout giftContainer;

  @NonNull
  public final ImageView iconImage;

  /**
   * Typed as UiKitSVGAImageView; bind's assignment checks this type by cast, so a different view
   * class at gift_svga_view throws ClassCastException.
   */
  @NonNull
  public final UiKitSVGAImageView giftSvgaView;

  @NonNull
  public final FrameLayout rootView;

  @NonNull
  public final ImageView giftImage;

  @NonNull
  public final TextView giftText;

  @NonNull
  public final TextView giftDescText;

  @NonNull
  public final TextView actionText;

  @NonNull
  public final TextView giftTipText;

  /**
   * The ten parameters follow bind's lookup order; several share a type (FrameLayout, ImageView,
   * TextView), so their positions must stay aligned with bind.
   */
  public DialogFindCpRandomGiftBinding(@NonNull FrameLayout rootView,
      @NonNull FrameLayout rootLayout, @NonNull FrameLayout giftContainer,
      @NonNull ImageView iconImage, @NonNull TextView giftText, @NonNull ImageView giftImage,
      @NonNull UiKitSVGAImageView giftSvgaView, @NonNull TextView giftDescText,
      @NonNull TextView actionText, @NonNull TextView giftTipText) {
    this.rootView = rootView;
    this.rootLayout = rootLayout;
    this.giftContainer = giftContainer;
    this.iconImage = iconImage;
    this.giftText = giftText;
    this.giftImage = giftImage;
    this.giftSvgaView = giftSvgaView;
    this.giftDescText = giftDescText;
    this.actionText = actionText;
    this.giftTipText = giftTipText;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogFindCpRandomGiftBinding bind(@NonNull View rootView) {
    // Always holds the id of the current lookup, which is the missing one once a break exits the
    // block.
    int id;
    missingId: {
      // The root is cast before any lookup, so a non-FrameLayout root throws ClassCastException
      // before any id is checked, and rootLayout ends up the same object as rootView.
      FrameLayout rootLayout = (FrameLayout) rootView;

      // findChildViewById calls findViewById on each direct child, so nested views are found at
      // any depth below the root, but the root itself is never matched.
      id = ViewIds2.gift_container;
      FrameLayout giftContainer = ViewBindings.findChildViewById(rootView, id);
      if (giftContainer == null) {
        break missingId;
      }

      id = ViewIds2.icon_image;
      ImageView iconImage = ViewBindings.findChildViewById(rootView, id);
      if (iconImage == null) {
        break missingId;
      }

      id = ViewIds2.gift_text;
      TextView giftText = ViewBindings.findChildViewById(rootView, id);
      if (giftText == null) {
        break missingId;
      }

      id = ViewIds2.gift_image;
      ImageView giftImage = ViewBindings.findChildViewById(rootView, id);
      if (giftImage == null) {
        break missingId;
      }

      // If gift_image was missing, this lookup is never reached and gift_image is the id reported.
      id = ViewIds2.gift_svga_view;
      UiKitSVGAImageView giftSvgaView = ViewBindings.findChildViewById(rootView, id);
      if (giftSvgaView == null) {
        break missingId;
      }

      id = ViewIds2.gift_desc_text;
      TextView giftDescText = ViewBindings.findChildViewById(rootView, id);
      if (giftDescText == null) {
        break missingId;
      }

      id = ViewIds2.action_text;
      TextView actionText = ViewBindings.findChildViewById(rootView, id);
      if (actionText == null) {
        break missingId;
      }

      // gift_tip_text is checked last, so it is reported only when every earlier view was found.
      id = ViewIds2.gift_tip_text;
      TextView giftTipText = ViewBindings.findChildViewById(rootView, id);
      if (giftTipText == null) {
        break missingId;
      }

      // Passes rootView twice, once cast here and once as rootLayout, so both fields refer to the
      // same FrameLayout.
      return new DialogFindCpRandomGiftBinding((FrameLayout) rootView, rootLayout, giftContainer,
          iconImage, giftText, giftImage, giftSvgaView, giftDescText, actionText, giftTipText);
    }
    // The failing id is turned into its resource name through the root's Resources for the
    // exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @NonNull
  public static DialogFindCpRandomGiftBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the inflated FrameLayout root itself is returned and parent only
    // shapes its layout params.
    View root = inflater.inflate(LiveResourceIds.dialog_find_cp_random_gift, parent, false);
    // Needs a non-null parent whenever attachToParent is true, since addView is called on it
    // without a check.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }
}
