/*
 * Wraps the wealth level layout and keeps references to its nine required views: a frame, a
 * constraint container, a progress bar, three images and three text views. Both inflate overloads
 * funnel into bind. bind checks the ids one by one in declaration order and stops at the first
 * missing view, so a binding never holds a null field.
 */
package com.alrivio.business.gift.view.panel.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.cydanix.R;

/**
 * Binds R.layout.gift_wealth_level_view: each field is a view of that layout, looked up by id once in bind.
 */
public final class GiftWealthLevelViewBinding implements ViewBinding {
  /**
   * Exposed only through getRoot, whose return type is LinearLayout because bind casts the root to
   * that class; a root of another type fails there with ClassCastException.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final FrameLayout flAssetsLevel;

  @NonNull
  public final ImageView ivLevel;

  @NonNull
  public final ImageView ivWealth0Left;

  @NonNull
  public final ImageView ivWealth0Right;

  @NonNull
  public final ProgressBar progressbar;

  @NonNull
  public final TextView tvDesc;

  @NonNull
  public final TextView tvWealth0Desc;

  @NonNull
  public final TextView tvWealthLv;

  @NonNull
  public final ConstraintLayout wealthLevelContainer;

  /**
   * Private, so the only way in is through bind, after all nine lookups succeeded.
   */
  private GiftWealthLevelViewBinding(@NonNull LinearLayout rootView, @NonNull FrameLayout flAssetsLevel, @NonNull ImageView ivLevel, @NonNull ImageView ivWealth0Left, @NonNull ImageView ivWealth0Right, @NonNull ProgressBar progressbar, @NonNull TextView tvDesc, @NonNull TextView tvWealth0Desc, @NonNull TextView tvWealthLv, @NonNull ConstraintLayout wealthLevelContainer) {
    this.rootView = rootView;
    this.flAssetsLevel = flAssetsLevel;
    this.ivLevel = ivLevel;
    this.ivWealth0Left = ivWealth0Left;
    this.ivWealth0Right = ivWealth0Right;
    this.progressbar = progressbar;
    this.tvDesc = tvDesc;
    this.tvWealth0Desc = tvWealth0Desc;
    this.tvWealthLv = tvWealthLv;
    this.wealthLevelContainer = wealthLevelContainer;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static GiftWealthLevelViewBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root's own layout_ attributes from the XML have nothing to build layout
    // params from and are dropped.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static GiftWealthLevelViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against the parent but not attaching keeps the parent's layout params on the root;
    // adding is left to the branch below.
    View root = inflater.inflate(R.layout.gift_wealth_level_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static GiftWealthLevelViewBinding bind(@NonNull View rootView) {
    // The id of the view being looked up; the first one not found is named in the exception.
    int id;
    // Example: if flAssetsLevel and ivLevel are found but ivWealth0Left is not, id holds
    // R.id.ivWealth0Left at the break, the six later lookups never run, and the message names that
    // id.
    missingId: {
      id = R.id.flAssetsLevel;
      // The lookup's generic return type follows the local variable, so a view of another class
      // under this id fails with ClassCastException here rather than returning null.
      FrameLayout flAssetsLevel = ViewBindings.findChildViewById(rootView, id);
      if (flAssetsLevel == null) {
        break missingId;
      }

      id = R.id.ivLevel;
      ImageView ivLevel = ViewBindings.findChildViewById(rootView, id);
      if (ivLevel == null) {
        break missingId;
      }

      id = R.id.ivWealth0Left;
      ImageView ivWealth0Left = ViewBindings.findChildViewById(rootView, id);
      if (ivWealth0Left == null) {
        break missingId;
      }

      id = R.id.ivWealth0Right;
      ImageView ivWealth0Right = ViewBindings.findChildViewById(rootView, id);
      if (ivWealth0Right == null) {
        break missingId;
      }

      id = R.id.progressbar;
      ProgressBar progressbar = ViewBindings.findChildViewById(rootView, id);
      if (progressbar == null) {
        break missingId;
      }

      id = R.id.tvDesc;
      TextView tvDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvDesc == null) {
        break missingId;
      }

      id = R.id.tvWealth0Desc;
      TextView tvWealth0Desc = ViewBindings.findChildViewById(rootView, id);
      if (tvWealth0Desc == null) {
        break missingId;
      }

      id = R.id.tvWealthLv;
      TextView tvWealthLv = ViewBindings.findChildViewById(rootView, id);
      if (tvWealthLv == null) {
        break missingId;
      }

      id = R.id.wealthLevelContainer;
      ConstraintLayout wealthLevelContainer = ViewBindings.findChildViewById(rootView, id);
      if (wealthLevelContainer == null) {
        break missingId;
      }

      // Arguments must follow the constructor's order; the three ImageViews and three TextViews
      // share types, so swapping two of them would still compile.
      return new GiftWealthLevelViewBinding((LinearLayout) rootView, flAssetsLevel, ivLevel, ivWealth0Left, ivWealth0Right, progressbar, tvDesc, tvWealth0Desc, tvWealthLv, wealthLevelContainer);
    }
    // Reached only after a break; turns the numeric id into its package:type/entry name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
