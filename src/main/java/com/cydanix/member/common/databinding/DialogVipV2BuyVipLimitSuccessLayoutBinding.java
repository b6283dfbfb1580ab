/*
 * Gives typed access to the dialog_vip_v2_buy_vip_limit_success_layout layout. It holds the
 * LinearLayout root, a ConstraintLayout Flow helper flowRewards, the layoutRewards
 * ConstraintLayout and three TextViews, tvBtn, tvContent and tvTitle. Both inflate overloads end
 * in bind, which looks the five ids up in order and builds an instance only when all are found;
 * otherwise it throws with the first missing id. getRoot returns that root.
 */
package com.cydanix.member.common.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.helper.widget.Flow;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.cydanix.R;

/**
 * Binds R.layout.dialog_vip_v2_buy_vip_limit_success_layout: each field is a view of that layout, looked up by id once in bind.
 */
public final class DialogVipV2BuyVipLimitSuccessLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Flow flowRewards;

  @NonNull
  public final ConstraintLayout layoutRewards;

  @NonNull
  public final TextView tvBtn;

  @NonNull
  public final TextView tvContent;

  @NonNull
  public final TextView tvTitle;

  /**
   * Private, and bind is its only caller, so no field is ever null.
   */
  private DialogVipV2BuyVipLimitSuccessLayoutBinding(@NonNull LinearLayout rootView, @NonNull Flow flowRewards, @NonNull ConstraintLayout layoutRewards, @NonNull TextView tvBtn, @NonNull TextView tvContent, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.flowRewards = flowRewards;
    this.layoutRewards = layoutRewards;
    this.tvBtn = tvBtn;
    this.tvContent = tvContent;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogVipV2BuyVipLimitSuccessLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogVipV2BuyVipLimitSuccessLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with the parent but false gives the root the parent's layout params without adding
    // it. The add below is what attaches it, so attachToParent true with a null parent throws
    // NullPointerException.
    View root = inflater.inflate(R.layout.dialog_vip_v2_buy_vip_limit_success_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogVipV2BuyVipLimitSuccessLayoutBinding bind(@NonNull View rootView) {
    // The id of the view being looked up; the first one not found is named in the exception.
    int id;
    missingId: {
      // Lookups follow field order. For example, if flowRewards is present but layoutRewards is
      // absent, id still holds layoutRewards when the block is left, and the message names it.
      id = R.id.flowRewards;
      Flow flowRewards = ViewBindings.findChildViewById(rootView, id);
      if (flowRewards == null) {
        break missingId;
      }

      id = R.id.layoutRewards;
      ConstraintLayout layoutRewards = ViewBindings.findChildViewById(rootView, id);
      if (layoutRewards == null) {
        break missingId;
      }

      id = R.id.tvBtn;
      TextView tvBtn = ViewBindings.findChildViewById(rootView, id);
      if (tvBtn == null) {
        break missingId;
      }

      id = R.id.tvContent;
      TextView tvContent = ViewBindings.findChildViewById(rootView, id);
      if (tvContent == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // The cast requires a LinearLayout root; any other root throws ClassCastException instead of
      // the missing-view error.
      return new DialogVipV2BuyVipLimitSuccessLayoutBinding((LinearLayout) rootView, flowRewards, layoutRewards, tvBtn, tvContent, tvTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
