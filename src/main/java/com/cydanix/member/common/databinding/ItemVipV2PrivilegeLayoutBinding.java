/*
 * Keeps typed references to the views of item_vip_v2_privilege_layout, a FrameLayout root that
 * contains a ConstraintLayout, a Flow helper and a set of image and text views. Ids come from two
 * sources: res.Id for the layout_content through text_title children, and com.cydanix.R.id for the
 * vipV2Privilege_* children. inflate builds the tree detached, attaches it only on request and
 * then calls bind. bind resolves the children in a fixed order and stops at the first one it
 * cannot find, so a binding is only returned with all sixteen child fields set.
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

public final class ItemVipV2PrivilegeLayoutBinding implements ViewBinding {
  @NonNull
  public final FrameLayout rootView;

  @NonNull
  public final ConstraintLayout clRootView;

  @NonNull
  public final Flow flowContent;

  @NonNull
  public final ImageView imageBadge;

  @NonNull
  public final ImageView imageIcon;

  @NonNull
  public final TextView textButton;

  @NonNull
  public final TextView textDiscount;

  @NonNull
  public final TextView textOriginalPrice;

  @NonNull
  public final TextView textPrice;

  @NonNull
  public final TextView textSubtitle;

  @NonNull
  public final TextView textTitle;

  @NonNull
  public final TextView tvBtn;

  @NonNull
  public final TextView tvExtra;

  @NonNull
  public final TextView tvPrice;

  @NonNull
  public final TextView tvOriginPrice;

  @NonNull
  public final ImageView ivBtnBg;

  @NonNull
  public final ImageView ivCoin;

  /**
   * Argument order differs from field order: the six vipV2Privilege_* views follow textTitle. Most
   * neighbouring parameters are TextViews, so a swapped argument still compiles and quietly binds
   * the wrong view.
   */
  public ItemVipV2PrivilegeLayoutBinding(@NonNull FrameLayout rootView,
      @NonNull ConstraintLayout clRootView, @NonNull Flow flowContent, @NonNull ImageView imageBadge,
      @NonNull ImageView imageIcon, @NonNull TextView textButton, @NonNull TextView textDiscount,
      @NonNull TextView textOriginalPrice, @NonNull TextView textPrice,
      @NonNull TextView textSubtitle, @NonNull TextView textTitle, @NonNull TextView tvBtn, @NonNull TextView tvExtra, @NonNull TextView tvPrice, @NonNull TextView tvOriginPrice, @NonNull ImageView ivBtnBg, @NonNull ImageView ivCoin) {
    this.ivCoin = ivCoin;
    this.ivBtnBg = ivBtnBg;
    this.tvOriginPrice = tvOriginPrice;
    this.tvPrice = tvPrice;
    this.tvExtra = tvExtra;
    this.tvBtn = tvBtn;
    this.rootView = rootView;
    this.clRootView = clRootView;
    this.flowContent = flowContent;
    this.imageBadge = imageBadge;
    this.imageIcon = imageIcon;
    this.textButton = textButton;
    this.textDiscount = textDiscount;
    this.textOriginalPrice = textOriginalPrice;
    this.textPrice = textPrice;
    this.textSubtitle = textSubtitle;
    this.textTitle = textTitle;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemVipV2PrivilegeLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToParent false still gives the root layout params from the parent, and
    // it lets bind see the same root whether or not the view is attached afterwards.
    View root = inflater.inflate(Layout2.item_vip_v2_privilege_layout, parent, false);
    if (attachToParent) {
      // A null parent combined with attachToParent true throws NullPointerException at this call.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemVipV2PrivilegeLayoutBinding bind(@NonNull View rootView) {
    // Each child view is looked up in turn; the first missing id is reported.
    int id;
    missingId: {
      id = Id.layout_content;
      // clRootView is found by id below the root instead of being the root, so it is a
      // ConstraintLayout nested inside the FrameLayout returned by getRoot.
      ConstraintLayout clRootView = ViewBindings.findChildViewById(rootView, id);
      if (clRootView == null) {
        break missingId;
      }

      id = Id.flow;
      // Flow is a ConstraintLayout helper but still a View with an id, so the same child lookup
      // finds it; a view with this id of another class would throw ClassCastException at this
      // assignment.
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

      id = Id.text_button;
      TextView textButton = ViewBindings.findChildViewById(rootView, id);
      if (textButton == null) {
        break missingId;
      }

      id = Id.text_discount;
      TextView textDiscount = ViewBindings.findChildViewById(rootView, id);
      if (textDiscount == null) {
        break missingId;
      }

      id = Id.text_original_price;
      TextView textOriginalPrice = ViewBindings.findChildViewById(rootView, id);
      if (textOriginalPrice == null) {
        break missingId;
      }

      id = Id.text_price;
      TextView textPrice = ViewBindings.findChildViewById(rootView, id);
      if (textPrice == null) {
        break missingId;
      }

      id = Id.text_subtitle;
      TextView textSubtitle = ViewBindings.findChildViewById(rootView, id);
      if (textSubtitle == null) {
        break missingId;
      }

      id = Id.text_title;
      TextView textTitle = ViewBindings.findChildViewById(rootView, id);
      if (textTitle == null) {
        break missingId;
      }
      // The ids from here on come from com.cydanix.R.id instead of res.Id. Both kinds are searched
      // in the same tree under rootView, and a failure reports whichever id was tried last.
      id = com.cydanix.R.id.vipV2Privilege_tvBtn;
      TextView tvBtn = ViewBindings.findChildViewById(rootView, id);
      if (tvBtn == null) {
        break missingId;
      }
      id = com.cydanix.R.id.vipV2Privilege_tvExtra;
      TextView tvExtra = ViewBindings.findChildViewById(rootView, id);
      if (tvExtra == null) {
        break missingId;
      }
      id = com.cydanix.R.id.vipV2Privilege_tvPrice;
      TextView tvPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvPrice == null) {
        break missingId;
      }
      id = com.cydanix.R.id.vipV2Privilege_tvOriginPrice;
      TextView tvOriginPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvOriginPrice == null) {
        break missingId;
      }
      id = com.cydanix.R.id.vipV2Privilege_ivBtnBg;
      ImageView ivBtnBg = ViewBindings.findChildViewById(rootView, id);
      if (ivBtnBg == null) {
        break missingId;
      }
      id = com.cydanix.R.id.vipV2Privilege_ivCoin;
      ImageView ivCoin = ViewBindings.findChildViewById(rootView, id);
      if (ivCoin == null) {
        break missingId;
      }







      // The FrameLayout cast is the last step, so a clRootView whose root changes type fails here
      // rather than at a lookup.
      return new ItemVipV2PrivilegeLayoutBinding((FrameLayout) rootView, clRootView, flowContent, imageBadge,
          imageIcon, textButton, textDiscount, textOriginalPrice, textPrice, textSubtitle,
          textTitle, tvBtn, tvExtra, tvPrice, tvOriginPrice, ivBtnBg, ivCoin);
    }
    // getResourceName gives the failed id in package:type/name form. The error is raised as
    // NullPointerException, so code that wants to handle a missing view must catch that type.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
