/*
 * View binding for the wealth level dialog: a ConstraintLayout root with two images, a
 * RecyclerView, four TextViews and a ViewPager2. inflate creates the tree and bind resolves all
 * eight children by id, throwing on the first one it cannot find.
 */
package com.alrivio.business.gift.view.panel.databinding;

import res.IdRes2;
import res.LayoutIds;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

/**
 * 财富等级
 */
public final class DialogLayoutWealthLevelBinding implements ViewBinding {
  /**
   * The layout root itself, returned by getRoot.
   */
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ImageView imageLeft;

  @NonNull
  public final ImageView imageRight;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final TextView textFirst;

  @NonNull
  public final TextView textSecond;

  @NonNull
  public final TextView textThird;

  @NonNull
  public final TextView textFourth;

  @NonNull
  public final ViewPager2 viewPager;

  /**
   * Plain field assignment; the caller must pass views already resolved from one tree, as bind
   * does.
   */
  public DialogLayoutWealthLevelBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView imageLeft, @NonNull ImageView imageRight,
      @NonNull RecyclerView recyclerView, @NonNull TextView textFirst,
      @NonNull TextView textSecond, @NonNull TextView textThird, @NonNull TextView textFourth,
      @NonNull ViewPager2 viewPager) {
    this.rootView = rootView;
    this.imageLeft = imageLeft;
    this.imageRight = imageRight;
    this.recyclerView = recyclerView;
    this.textFirst = textFirst;
    this.textSecond = textSecond;
    this.textThird = textThird;
    this.textFourth = textFourth;
    this.viewPager = viewPager;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogLayoutWealthLevelBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used for layout params only, and the view is attached by hand when
    // attachToParent is true; that path needs a non-null parent.
    View root = inflater.inflate(LayoutIds.dialog_layout_wealth_level, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogLayoutWealthLevelBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; a missing one reports its resource name.
    int id;
    // Lookups run in a fixed order and the first null wins, so if several views are missing only
    // the earliest one in this order is reported.
    missingId: {
      // Uses the plain id_image_left id, while the right image and the other children use
      // wealth-prefixed ids.
      id = IdRes2.id_image_left;
      ImageView imageLeft = ViewBindings.findChildViewById(rootView, id);
      if (imageLeft == null) {
        break missingId;
      }

      id = IdRes2.id_wealth_image_right;
      ImageView imageRight = ViewBindings.findChildViewById(rootView, id);
      if (imageRight == null) {
        break missingId;
      }

      id = IdRes2.id_recycleView;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = IdRes2.id_wealth_text_first;
      TextView textFirst = ViewBindings.findChildViewById(rootView, id);
      if (textFirst == null) {
        break missingId;
      }

      id = IdRes2.id_wealth_text_second;
      TextView textSecond = ViewBindings.findChildViewById(rootView, id);
      if (textSecond == null) {
        break missingId;
      }

      id = IdRes2.id_wealth_text_third;
      TextView textThird = ViewBindings.findChildViewById(rootView, id);
      if (textThird == null) {
        break missingId;
      }

      id = IdRes2.id_wealth_text_fourth;
      TextView textFourth = ViewBindings.findChildViewById(rootView, id);
      if (textFourth == null) {
        break missingId;
      }

      id = IdRes2.id_wealth_viewpage;
      ViewPager2 viewPager = ViewBindings.findChildViewById(rootView, id);
      if (viewPager == null) {
        break missingId;
      }

      // The cast assumes the inflated root is a ConstraintLayout; any other root type throws
      // ClassCastException here.
      return new DialogLayoutWealthLevelBinding((ConstraintLayout) rootView, imageLeft, imageRight,
          recyclerView, textFirst, textSecond, textThird, textFourth, viewPager);
    }
    // id still holds the id whose lookup failed, and it is turned into its resource name for the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
