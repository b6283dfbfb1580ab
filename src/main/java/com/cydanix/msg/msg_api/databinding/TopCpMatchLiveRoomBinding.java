/*
 * Binds an already inflated layout whose root is a FrameLayout to fields for a background layout,
 * four icons, a UiKitSVGAImageView and two text views. bind looks up each child by id under the
 * root, casts the root itself to fill topCpMatchLayout, and passes that root again as rootView.
 * The first missing id ends the call with an exception naming it.
 */
package com.cydanix.msg.msg_api.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.alrivio.core.uikit.view.UiKitSVGAImageView;

import app.msgapi.ViewIds;

public final class TopCpMatchLiveRoomBinding implements ViewBinding {
  @NonNull
  public final FrameLayout rootView;

  @NonNull
  public final ConstraintLayout topShowCpMatchBg;

  /**
   * The four icon fields are filled, in order, from ViewIds.iconFirst, cpMatchIconSecond,
   * iconThird and cpMatchIconFourth. The first and third ids are the same constants
   * TopFloatBossLingBinding uses, which works because each lookup searches only this binding's own
   * root.
   */
  @NonNull
  public final ImageView topCpMatchIcon1;

  @NonNull
  public final ImageView topCpMatchIcon2;

  @NonNull
  public final ImageView topCpMatchIcon3;

  @NonNull
  public final ImageView topCpMatchIcon4;

  /**
   * Not a child: it is the root itself, so it and rootView are one object.
   */
  @NonNull
  public final FrameLayout topCpMatchLayout;

  @NonNull
  public final UiKitSVGAImageView svg;

  @NonNull
  public final TextView topCpMatchDesc;

  @NonNull
  public final TextView topCpMatchContent;

  public TopCpMatchLiveRoomBinding(@NonNull FrameLayout rootView,
      @NonNull ConstraintLayout topShowCpMatchBg, @NonNull ImageView topCpMatchIcon1,
      @NonNull ImageView topCpMatchIcon2, @NonNull ImageView topCpMatchIcon3,
      @NonNull ImageView topCpMatchIcon4, @NonNull FrameLayout topCpMatchLayout,
      @NonNull UiKitSVGAImageView svg, @NonNull TextView topCpMatchDesc,
      @NonNull TextView topCpMatchContent) {
    this.rootView = rootView;
    this.topShowCpMatchBg = topShowCpMatchBg;
    this.topCpMatchIcon1 = topCpMatchIcon1;
    this.topCpMatchIcon2 = topCpMatchIcon2;
    this.topCpMatchIcon3 = topCpMatchIcon3;
    this.topCpMatchIcon4 = topCpMatchIcon4;
    this.topCpMatchLayout = topCpMatchLayout;
    this.svg = svg;
    this.topCpMatchDesc = topCpMatchDesc;
    this.topCpMatchContent = topCpMatchContent;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TopCpMatchLiveRoomBinding bind(@NonNull View rootView) {
    // Each lookup breaks out with the id of the first missing view.
    int id;
    missingId: {
      id = ViewIds.topShowCpMatchBg;
      ConstraintLayout topShowCpMatchBg = ViewBindings.findChildViewById(rootView, id);
      if (topShowCpMatchBg == null) {
        break missingId;
      }

      // Field names and id names differ here. Keep each id paired with its field when editing,
      // since only this order tells the icons apart.
      id = ViewIds.iconFirst;
      ImageView topCpMatchIcon1 = ViewBindings.findChildViewById(rootView, id);
      if (topCpMatchIcon1 == null) {
        break missingId;
      }

      id = ViewIds.cpMatchIconSecond;
      ImageView topCpMatchIcon2 = ViewBindings.findChildViewById(rootView, id);
      if (topCpMatchIcon2 == null) {
        break missingId;
      }

      id = ViewIds.iconThird;
      ImageView topCpMatchIcon3 = ViewBindings.findChildViewById(rootView, id);
      if (topCpMatchIcon3 == null) {
        break missingId;
      }

      id = ViewIds.cpMatchIconFourth;
      ImageView topCpMatchIcon4 = ViewBindings.findChildViewById(rootView, id);
      if (topCpMatchIcon4 == null) {
        break missingId;
      }

      // The cast comes after the four icon checks, so a missing icon is reported before a root
      // that is not a FrameLayout throws ClassCastException.
      FrameLayout topCpMatchLayout = (FrameLayout) rootView;

      id = ViewIds.svg;
      UiKitSVGAImageView svg = ViewBindings.findChildViewById(rootView, id);
      if (svg == null) {
        break missingId;
      }

      id = ViewIds.topCpMatchDesc;
      TextView topCpMatchDesc = ViewBindings.findChildViewById(rootView, id);
      if (topCpMatchDesc == null) {
        break missingId;
      }

      id = ViewIds.topCpMatchContent;
      TextView topCpMatchContent = ViewBindings.findChildViewById(rootView, id);
      if (topCpMatchContent == null) {
        break missingId;
      }

      // topCpMatchLayout is passed as both the first and the seventh argument, once for rootView
      // and once for its own field.
      return new TopCpMatchLiveRoomBinding(topCpMatchLayout, topShowCpMatchBg, topCpMatchIcon1,
          topCpMatchIcon2, topCpMatchIcon3, topCpMatchIcon4, topCpMatchLayout, svg,
          topCpMatchDesc, topCpMatchContent);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
