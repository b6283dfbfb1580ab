/*
 * View binding for a VIP purchase button: a ConstraintLayout root with icon, arrow, check and
 * background images plus title, price, original price, tag and extra text views. inflate builds
 * the root detached, attaches it on request and calls bind. bind looks up the nine children in
 * order and breaks out on the first absent one, so its resource name ends up in a
 * NullPointerException. Otherwise bind passes all nine views to the constructor.
 */
package com.cydanix.member.common.databinding;

import res.Id;
import res.Layout2;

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

public final class ItemVipV2BuyBtnBinding implements ViewBinding {

  @NonNull
  public final ConstraintLayout rootLayout;

  @NonNull
  public final ImageView iconView;

  @NonNull
  public final ImageView arrowIcon;

  @NonNull
  public final ImageView checkIcon;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final TextView priceText;

  @NonNull
  public final TextView originalPriceText;

  @NonNull
  public final TextView tagText;

  @NonNull
  public final TextView tvExtra;

  @NonNull
  public final ImageView ivBtnBg;

  /**
   * Parameters follow the order in which bind passes them, with tvExtra and ivBtnBg last. The body
   * assigns those two first, which changes nothing because each final field is written once.
   */
  public ItemVipV2BuyBtnBinding(@NonNull ConstraintLayout rootLayout, @NonNull ImageView iconView,
      @NonNull ImageView arrowIcon, @NonNull ImageView checkIcon, @NonNull TextView titleText,
      @NonNull TextView priceText, @NonNull TextView originalPriceText,
      @NonNull TextView tagText, @NonNull TextView tvExtra, @NonNull ImageView ivBtnBg) {
    this.ivBtnBg = ivBtnBg;
    this.tvExtra = tvExtra;
    this.rootLayout = rootLayout;
    this.iconView = iconView;
    this.arrowIcon = arrowIcon;
    this.checkIcon = checkIcon;
    this.titleText = titleText;
    this.priceText = priceText;
    this.originalPriceText = originalPriceText;
    this.tagText = tagText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootLayout;
  }

  @NonNull
  public static ItemVipV2BuyBtnBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(Layout2.itemVipV2BuyBtn, parent, false);
    // attachToParent controls only this manual addView. The inflater itself never attaches, so
    // root is always the inflated layout that bind expects.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemVipV2BuyBtnBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing child view.
    int id;
    missingId: {
      // The first seven ids come from res.Id. Each is stored in id before its lookup so a break
      // reports the right one; for example, a missing buyTagText leaves id at Id.buyTagText and
      // skips the two remaining lookups.
      id = Id.buyIcon;
      ImageView iconView = ViewBindings.findChildViewById(rootView, id);
      if (iconView == null) {
        break missingId;
      }

      id = Id.buyArrowIcon;
      ImageView arrowIcon = ViewBindings.findChildViewById(rootView, id);
      if (arrowIcon == null) {
        break missingId;
      }

      id = Id.buyCheckIcon;
      ImageView checkIcon = ViewBindings.findChildViewById(rootView, id);
      if (checkIcon == null) {
        break missingId;
      }

      id = Id.buyTitleText;
      TextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      id = Id.buyPriceText;
      TextView priceText = ViewBindings.findChildViewById(rootView, id);
      if (priceText == null) {
        break missingId;
      }

      id = Id.buyOriginalPriceText;
      TextView originalPriceText = ViewBindings.findChildViewById(rootView, id);
      if (originalPriceText == null) {
        break missingId;
      }

      id = Id.buyTagText;
      TextView tagText = ViewBindings.findChildViewById(rootView, id);
      if (tagText == null) {
        break missingId;
      }
      // The last two ids come from com.cydanix.R instead of res.Id, but they feed the same
      // break-and-report path.
      id = com.cydanix.R.id.vipV2BuyBtn_tvExtra;
      TextView tvExtra = ViewBindings.findChildViewById(rootView, id);
      if (tvExtra == null) {
        break missingId;
      }
      id = com.cydanix.R.id.vipV2BuyBtn_ivBtnBg;
      ImageView ivBtnBg = ViewBindings.findChildViewById(rootView, id);
      if (ivBtnBg == null) {
        break missingId;
      }



      return new ItemVipV2BuyBtnBinding((ConstraintLayout) rootView, iconView, arrowIcon, checkIcon,
          titleText, priceText, originalPriceText, tagText, tvExtra, ivBtnBg);
    }
    // Runs only after a break. The name lookup uses the root's resources, so the message shows the
    // resource name instead of a raw integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
