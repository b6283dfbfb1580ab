/*
 * Gives typed access to the seven child views of one inflated reward item. inflate builds the tree
 * from the layout resource and hands its root to bind. bind finds each child by id in a fixed
 * order before the private constructor stores them. The first id not found ends bind with an
 * exception, so a binding never holds a null view.
 */
package com.com.wepartytt.fr.databinding;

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
import com.cydanix.R;

/**
 * Binds R.layout.item_fr_recharge_reward: each field is a view of that layout, looked up by id once in bind.
 */
public final class ItemFrRechargeRewardBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivBg;

  @NonNull
  public final ImageView ivLock;

  @NonNull
  public final ImageView ivSignCoin;

  @NonNull
  public final LinearLayout llSign;

  @NonNull
  public final TextView tvObtained;

  @NonNull
  public final TextView tvSign;

  @NonNull
  public final TextView tvTitle;

  private ItemFrRechargeRewardBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivBg, @NonNull ImageView ivLock, @NonNull ImageView ivSignCoin, @NonNull LinearLayout llSign, @NonNull TextView tvObtained, @NonNull TextView tvSign, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.ivBg = ivBg;
    this.ivLock = ivLock;
    this.ivSignCoin = ivSignCoin;
    this.llSign = llSign;
    this.tvObtained = tvObtained;
    this.tvSign = tvSign;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemFrRechargeRewardBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemFrRechargeRewardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only supplies LayoutParams for the root. Attaching happens below, so bind gets the
    // item's own root rather than parent, and parent must be non-null whenever attachToParent is
    // true.
    View root = inflater.inflate(R.layout.item_fr_recharge_reward, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemFrRechargeRewardBinding bind(@NonNull View rootView) {
    // The id of the view being looked up; the first one not found is named in the exception.
    int id;
    missingId: {
      id = R.id.ivBg;
      // The generic lookup result is cast to ImageView at this assignment, so a view with this id
      // of another class throws ClassCastException here rather than being reported as missing.
      ImageView ivBg = ViewBindings.findChildViewById(rootView, id);
      if (ivBg == null) {
        break missingId;
      }

      id = R.id.ivLock;
      ImageView ivLock = ViewBindings.findChildViewById(rootView, id);
      if (ivLock == null) {
        break missingId;
      }

      id = R.id.ivSignCoin;
      ImageView ivSignCoin = ViewBindings.findChildViewById(rootView, id);
      if (ivSignCoin == null) {
        break missingId;
      }

      id = R.id.llSign;
      // llSign is looked up as a LinearLayout among the descendants; it is a separate view from
      // the LinearLayout root kept in rootView.
      LinearLayout llSign = ViewBindings.findChildViewById(rootView, id);
      if (llSign == null) {
        break missingId;
      }

      id = R.id.tvObtained;
      TextView tvObtained = ViewBindings.findChildViewById(rootView, id);
      if (tvObtained == null) {
        break missingId;
      }

      id = R.id.tvSign;
      TextView tvSign = ViewBindings.findChildViewById(rootView, id);
      if (tvSign == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // The cast needs the root of the tree itself to be a LinearLayout; a root of any other class
      // fails with ClassCastException, but only after all seven children were found.
      return new ItemFrRechargeRewardBinding((LinearLayout) rootView, ivBg, ivLock, ivSignCoin, llSign, tvObtained, tvSign, tvTitle);
    }
    // With ivLock and tvSign both absent, id still holds R.id.ivLock when the block is left, so
    // the message names ivLock and tvSign is never looked up.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
