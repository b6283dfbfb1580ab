/*
 * Gives typed access to the views of item_vip_v2_privilege_time_limit_layout, whose FrameLayout
 * root wraps a ConstraintLayout of images, a Flow, price and countdown texts, and cover views.
 * inflate produces the detached tree, attaches it only when asked and passes it to bind. bind
 * walks a fixed list of ids, stops at the first one that finds nothing and reports that id by
 * name. Ids come from res.Id for the earlier views and from com.cydanix.R.id for the
 * vipV2TimeLimit_* views, which are looked up last. The countdown is split over three TextViews,
 * so whatever fills them sets hour, minute and second separately.
 */
package com.cydanix.member.common.databinding;

import res.Id;
import res.Layout2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.helper.widget.Flow;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

/**
 * Binding for item_vip_v2_privilege_time_limit_layout: a FrameLayout root with eighteen required
 * children, including separate hour, minute and second countdown texts and a plain View held as
 * vCover.
 */
public final class ItemVipV2PrivilegeTimeLimitLayoutBinding implements ViewBinding {
  @NonNull
  public final FrameLayout rootView;

  @NonNull
  public final ConstraintLayout clRootView;

  @NonNull
  public final Flow flowContent;

  @NonNull
  public final ImageView imageArrow;

  @NonNull
  public final ImageView imageBadge;

  @NonNull
  public final ImageView imageIcon;

  /**
   * Because this field is typed as View, callers get only View methods unless they cast it
   * themselves.
   */
  @NonNull
  public final View vCover;

  @NonNull
  public final TextView textButton;

  @NonNull
  public final TextView textCountdownHour;

  @NonNull
  public final TextView textCountdownMinute;

  @NonNull
  public final TextView textCountdownSecond;

  @NonNull
  public final TextView textDiscount;

  @NonNull
  public final TextView textNote;

  @NonNull
  public final TextView textOriginalPrice;

  @NonNull
  public final TextView textPrice;

  @NonNull
  public final TextView textSubtitle;

  @NonNull
  public final TextView textTag;

  @NonNull
  public final TextView textTitle;

  @NonNull
  public final TextView textUnit;

  @NonNull
  public final TextView tvExtra;

  @NonNull
  public final TextView tvCover;

  @NonNull
  public final ImageView ivBtnBg;

  @NonNull
  public final ImageView ivCover;

  /**
   * Parameter order differs from field declaration order: the images come badge, icon, arrow, and
   * vCover is last. Direct callers must follow the parameter list, since many neighbouring
   * arguments share the TextView type and a swap still compiles.
   */
  public ItemVipV2PrivilegeTimeLimitLayoutBinding(@NonNull FrameLayout rootView,
      @NonNull ConstraintLayout clRootView, @NonNull Flow flowContent, @NonNull ImageView imageBadge,
      @NonNull ImageView imageIcon, @NonNull ImageView imageArrow, @NonNull TextView textTitle,
      @NonNull TextView textSubtitle, @NonNull TextView textPrice,
      @NonNull TextView textOriginalPrice, @NonNull TextView textDiscount,
      @NonNull TextView textCountdownHour, @NonNull TextView textCountdownMinute,
      @NonNull TextView textCountdownSecond, @NonNull TextView textTag, @NonNull TextView textNote,
      @NonNull TextView textUnit, @NonNull TextView textButton, @NonNull View vCover, @NonNull TextView tvExtra, @NonNull TextView tvCover, @NonNull ImageView ivBtnBg, @NonNull ImageView ivCover) {
    // Fields are assigned in a different order from the parameter list. Each one is set exactly
    // once, so names, not positions, tie each argument to its field.
    this.ivCover = ivCover;
    this.ivBtnBg = ivBtnBg;
    this.tvCover = tvCover;
    this.tvExtra = tvExtra;
    this.rootView = rootView;
    this.clRootView = clRootView;
    this.flowContent = flowContent;
    this.imageArrow = imageArrow;
    this.imageBadge = imageBadge;
    this.imageIcon = imageIcon;
    this.vCover = vCover;
    this.textButton = textButton;
    this.textCountdownHour = textCountdownHour;
    this.textCountdownMinute = textCountdownMinute;
    this.textCountdownSecond = textCountdownSecond;
    this.textDiscount = textDiscount;
    this.textNote = textNote;
    this.textOriginalPrice = textOriginalPrice;
    this.textPrice = textPrice;
    this.textSubtitle = textSubtitle;
    this.textTag = textTag;
    this.textTitle = textTitle;
    this.textUnit = textUnit;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemVipV2PrivilegeTimeLimitLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The false flag lets the inflater use the parent's layout params without adding the view, and
    // attachment is left to the following step.
    View root = inflater.inflate(Layout2.item_vip_v2_privilege_time_limit_layout, parent, false);
    if (attachToParent) {
      // This call needs a non-null parent whenever attachToParent is true; with a null parent it
      // throws NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemVipV2PrivilegeTimeLimitLayoutBinding bind(@NonNull View rootView) {
    // Each child view is looked up in turn; the first missing id is reported.
    int id;
    missingId: {
      id = Id.layout_content;
      // Each lookup searches the whole tree under rootView, so views nested inside clRootView are
      // reached from the root without going through clRootView.
      ConstraintLayout clRootView = ViewBindings.findChildViewById(rootView, id);
      if (clRootView == null) {
        break missingId;
      }

      id = Id.flow;
      Flow flowContent = ViewBindings.findChildViewById(rootView, id);
      if (flowContent == null) {
        break missingId;
      }

      id = Id.image_badge;
      ImageView imageBadge = ViewBindings.findChildViewById(rootView, id);
      if (imageBadge == null) {
        break missingId;
      }

      id = Id.image_icon;
      ImageView imageIcon = ViewBindings.findChildViewById(rootView, id);
      if (imageIcon == null) {
        break missingId;
      }

      // imageArrow is looked up after the badge and the icon, which matches the constructor
      // parameter order rather than the field declaration order.
      id = Id.image_arrow;
      ImageView imageArrow = ViewBindings.findChildViewById(rootView, id);
      if (imageArrow == null) {
        break missingId;
      }

      // Title, subtitle, price, original price and discount use text_limit_* ids in this clRootView.
      id = Id.text_limit_title;
      TextView textTitle = ViewBindings.findChildViewById(rootView, id);
      if (textTitle == null) {
        break missingId;
      }

      id = Id.text_limit_subtitle;
      TextView textSubtitle = ViewBindings.findChildViewById(rootView, id);
      if (textSubtitle == null) {
        break missingId;
      }

      id = Id.text_limit_price;
      TextView textPrice = ViewBindings.findChildViewById(rootView, id);
      if (textPrice == null) {
        break missingId;
      }

      id = Id.text_limit_original_price;
      TextView textOriginalPrice = ViewBindings.findChildViewById(rootView, id);
      if (textOriginalPrice == null) {
        break missingId;
      }

      id = Id.text_limit_discount;
      TextView textDiscount = ViewBindings.findChildViewById(rootView, id);
      if (textDiscount == null) {
        break missingId;
      }

      // The three countdown texts are looked up one after another, and any one of them being
      // absent aborts the whole bind, so the layout must contain all three.
      id = Id.text_countdown_hour;
      TextView textCountdownHour = ViewBindings.findChildViewById(rootView, id);
      if (textCountdownHour == null) {
        break missingId;
      }

      id = Id.text_discount;
      TextView textCountdownMinute = ViewBindings.findChildViewById(rootView, id);
      if (textCountdownMinute == null) {
        break missingId;
      }

      id = Id.text_original_price;
      TextView textCountdownSecond = ViewBindings.findChildViewById(rootView, id);
      if (textCountdownSecond == null) {
        break missingId;
      }

      id = Id.text_price;
      TextView textTag = ViewBindings.findChildViewById(rootView, id);
      if (textTag == null) {
        break missingId;
      }

      id = Id.text_subtitle;
      TextView textNote = ViewBindings.findChildViewById(rootView, id);
      if (textNote == null) {
        break missingId;
      }

      id = Id.text_unit;
      TextView textUnit = ViewBindings.findChildViewById(rootView, id);
      if (textUnit == null) {
        break missingId;
      }

      id = Id.text_title;
      TextView textButton = ViewBindings.findChildViewById(rootView, id);
      if (textButton == null) {
        break missingId;
      }

      // vCover is typed as View, so a view of any class with this id satisfies the lookup.
      id = Id.line_bottom;
      View vCover = ViewBindings.findChildViewById(rootView, id);
      if (vCover == null) {
        break missingId;
      }
      // The vipV2TimeLimit_* ids come from com.cydanix.R.id and are checked last. If a layout
      // lacks one of them and also an earlier res.Id view, only the earlier id is reported.
      id = com.cydanix.R.id.vipV2TimeLimit_tvExtra;
      TextView tvExtra = ViewBindings.findChildViewById(rootView, id);
      if (tvExtra == null) {
        break missingId;
      }
      id = com.cydanix.R.id.vipV2TimeLimit_tvCover;
      TextView tvCover = ViewBindings.findChildViewById(rootView, id);
      if (tvCover == null) {
        break missingId;
      }
      id = com.cydanix.R.id.vipV2TimeLimit_ivBtnBg;
      ImageView ivBtnBg = ViewBindings.findChildViewById(rootView, id);
      if (ivBtnBg == null) {
        break missingId;
      }
      id = com.cydanix.R.id.vipV2TimeLimit_ivCover;
      ImageView ivCover = ViewBindings.findChildViewById(rootView, id);
      if (ivCover == null) {
        break missingId;
      }





      // The root is cast to FrameLayout only after every lookup succeeds, so a root of another
      // type passes all the missing-id checks and then fails here with ClassCastException.
      return new ItemVipV2PrivilegeTimeLimitLayoutBinding((FrameLayout) rootView, clRootView, flowContent,
          imageBadge, imageIcon, imageArrow, textTitle, textSubtitle, textPrice,
          textOriginalPrice, textDiscount, textCountdownHour, textCountdownMinute,
          textCountdownSecond, textTag, textNote, textUnit, textButton, vCover, tvExtra, tvCover, ivBtnBg, ivCover);
    }
    // id is the last value assigned before the break, so it names the view that was not found. For
    // example, if image_arrow is absent, the message ends with that resource name and the later
    // ids are never tried.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
