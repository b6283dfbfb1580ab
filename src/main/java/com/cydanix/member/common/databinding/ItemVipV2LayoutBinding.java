/*
 * View binding for a second-version VIP card, built along one path: the layout is inflated without
 * attaching, optionally added to the parent by hand, then bound. bind requires every listed child
 * to exist and fails with a NullPointerException carrying the first missing resource name.
 * Otherwise it passes the views to the constructor, along with the root cast to ConstraintLayout
 * for two of the parameters.
 */
package com.cydanix.member.common.databinding;

import res.Id;
import res.Layout2;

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

import com.alrivio.core.uikit.view.UikitProgressBar;
import com.alrivio.core.uikit.view.rtl.RtlImageView;

/**
 * View binding for the second VIP layout, with seventeen required children. rootView repeats
 * rootLayout as the same object.
 */
public final class ItemVipV2LayoutBinding implements ViewBinding {

  @NonNull
  public final ConstraintLayout rootLayout;

  /**
   * Filled from the vipV2InnerLayout id, so the field name and the id name differ; a change on
   * either side must keep this mapping.
   */
  @NonNull
  public final ConstraintLayout clNotUnlocked;

  @NonNull
  public final ImageView iconView;

  @NonNull
  public final RtlImageView arrowIcon;

  @NonNull
  public final ImageView crownIcon;

  @NonNull
  public final ImageView badgeIcon;

  @NonNull
  public final RtlImageView backIcon;

  @NonNull
  public final ImageView closeIcon;

  /**
   * Looked up by the vipV2InfoLayout id and typed as LinearLayout. If the layout gives that id
   * another view type, the assignment in bind fails with ClassCastException.
   */
  @NonNull
  public final LinearLayout ll7dayTrial;

  @NonNull
  public final TextView titleText;

  /**
   * Found through Id.vipProgressBar, the same id name that ItemVipLayoutBinding uses for its
   * progress bar, not a vipV2-prefixed id.
   */
  @NonNull
  public final UikitProgressBar progressbar;

  @NonNull
  public final TextView priceText;

  @NonNull
  public final TextView originalPriceText;

  @NonNull
  public final TextView descriptionText;

  @NonNull
  public final TextView tipText;

  @NonNull
  public final TextView tvDesc;

  @NonNull
  public final TextView tvBtnRecharge;

  @NonNull
  public final TextView progressText;

  @NonNull
  public final ConstraintLayout rootView;

  /**
   * Parameters are stored one to one. bind must keep its argument list in this exact order,
   * because many parameters share a type and a swapped pair would still compile.
   */
  public ItemVipV2LayoutBinding(@NonNull ConstraintLayout rootLayout,
      @NonNull ConstraintLayout clNotUnlocked, @NonNull ImageView iconView,
      @NonNull RtlImageView arrowIcon, @NonNull ImageView crownIcon, @NonNull ImageView badgeIcon,
      @NonNull RtlImageView backIcon, @NonNull ImageView closeIcon,
      @NonNull LinearLayout ll7dayTrial, @NonNull TextView titleText,
      @NonNull UikitProgressBar progressbar, @NonNull TextView priceText,
      @NonNull TextView originalPriceText, @NonNull TextView descriptionText,
      @NonNull TextView tipText, @NonNull TextView tvDesc, @NonNull TextView tvBtnRecharge,
      @NonNull TextView progressText, @NonNull ConstraintLayout rootView) {
    this.rootLayout = rootLayout;
    this.clNotUnlocked = clNotUnlocked;
    this.iconView = iconView;
    this.arrowIcon = arrowIcon;
    this.crownIcon = crownIcon;
    this.badgeIcon = badgeIcon;
    this.backIcon = backIcon;
    this.closeIcon = closeIcon;
    this.ll7dayTrial = ll7dayTrial;
    this.titleText = titleText;
    this.progressbar = progressbar;
    this.priceText = priceText;
    this.originalPriceText = originalPriceText;
    this.descriptionText = descriptionText;
    this.tipText = tipText;
    this.tvDesc = tvDesc;
    this.tvBtnRecharge = tvBtnRecharge;
    this.progressText = progressText;
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootLayout;
  }

  @NonNull
  public static ItemVipV2LayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false here, so inflate returns the inflated ConstraintLayout itself rather
    // than the parent. The addView below attaches it only when attachToParent is true.
    View root = inflater.inflate(Layout2.itemVipV2Layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Seventeen children are looked up in turn, the not-unlocked layout first and the progress text last. Each step sets
   * id first so the break can report it.
   */
  @NonNull
  public static ItemVipV2LayoutBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing child view.
    int id;
    missingId: {
      // The first fourteen ids come from res.Id and the last three from com.cydanix.R. For
      // example, if vipV2TipText is missing, id keeps that value and the three com.cydanix.R
      // lookups are skipped.
      id = Id.vipV2InnerLayout;
      ConstraintLayout clNotUnlocked = ViewBindings.findChildViewById(rootView, id);
      if (clNotUnlocked == null) {
        break missingId;
      }

      id = Id.vipV2Icon;
      ImageView iconView = ViewBindings.findChildViewById(rootView, id);
      if (iconView == null) {
        break missingId;
      }

      id = Id.vipV2ArrowIcon;
      // arrowIcon and backIcon are typed as RtlImageView, so the views under those ids must be of
      // that class or the assignment throws ClassCastException.
      RtlImageView arrowIcon = ViewBindings.findChildViewById(rootView, id);
      if (arrowIcon == null) {
        break missingId;
      }

      id = Id.vipV2CrownIcon;
      ImageView crownIcon = ViewBindings.findChildViewById(rootView, id);
      if (crownIcon == null) {
        break missingId;
      }

      id = Id.vipV2BadgeIcon;
      ImageView badgeIcon = ViewBindings.findChildViewById(rootView, id);
      if (badgeIcon == null) {
        break missingId;
      }

      id = Id.vipV2BackIcon;
      RtlImageView backIcon = ViewBindings.findChildViewById(rootView, id);
      if (backIcon == null) {
        break missingId;
      }

      id = Id.vipV2CloseIcon;
      ImageView closeIcon = ViewBindings.findChildViewById(rootView, id);
      if (closeIcon == null) {
        break missingId;
      }

      id = Id.vipV2InfoLayout;
      LinearLayout ll7dayTrial = ViewBindings.findChildViewById(rootView, id);
      if (ll7dayTrial == null) {
        break missingId;
      }

      id = Id.vipV2TitleText;
      TextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      id = Id.vipProgressBar;
      UikitProgressBar progressbar = ViewBindings.findChildViewById(rootView, id);
      if (progressbar == null) {
        break missingId;
      }

      id = Id.vipV2PriceText;
      TextView priceText = ViewBindings.findChildViewById(rootView, id);
      if (priceText == null) {
        break missingId;
      }

      id = Id.vipV2OriginalPriceText;
      TextView originalPriceText = ViewBindings.findChildViewById(rootView, id);
      if (originalPriceText == null) {
        break missingId;
      }

      id = Id.vipV2DescriptionText;
      TextView descriptionText = ViewBindings.findChildViewById(rootView, id);
      if (descriptionText == null) {
        break missingId;
      }

      id = Id.vipV2TipText;
      TextView tipText = ViewBindings.findChildViewById(rootView, id);
      if (tipText == null) {
        break missingId;
      }

      id = com.cydanix.R.id.vipV2TvDesc;
      TextView tvDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvDesc == null) {
        break missingId;
      }

      id = com.cydanix.R.id.vipV2TvBtnRecharge;
      TextView tvBtnRecharge = ViewBindings.findChildViewById(rootView, id);
      if (tvBtnRecharge == null) {
        break missingId;
      }

      id = com.cydanix.R.id.vipV2ProgressText;
      TextView progressText = ViewBindings.findChildViewById(rootView, id);
      if (progressText == null) {
        break missingId;
      }

      // This cast runs only after every lookup has succeeded, so a root that is not a
      // ConstraintLayout fails here with ClassCastException instead of the missing-view message.
      ConstraintLayout rootView1 = (ConstraintLayout) rootView;

      return new ItemVipV2LayoutBinding((ConstraintLayout) rootView, clNotUnlocked, iconView,
          arrowIcon, crownIcon, badgeIcon, backIcon, closeIcon, ll7dayTrial, titleText, progressbar,
          priceText, originalPriceText, descriptionText, tipText, tvDesc, tvBtnRecharge, progressText,
          rootView1);
    }
    // Reached only through a break, with id holding the failed step's value. getResourceName turns
    // it into the full name shown in the exception.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
