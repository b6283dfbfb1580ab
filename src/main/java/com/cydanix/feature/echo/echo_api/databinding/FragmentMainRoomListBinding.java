/*
 * Holds direct references to the views of the main room list fragment layout so callers can reach
 * them without searching the tree again. inflate builds the tree from
 * LayoutIds.fragment_main_room_list and hands its root to bind. bind looks up eleven child ids one
 * after another and either builds the binding or throws, naming the first id it could not find.
 * Every field is set once in the constructor and never reassigned.
 */
package com.cydanix.feature.echo.echo_api.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cydanix.ads.view.RoomListBannerView;
import com.cydanix.feature.echo.echo_api.view.CustomViewPager;
import com.alrivio.core.uikit.view.UiKitRefreshLayout;
import com.alrivio.core.uikit.view.UiKitSVGAImageView;

import echo.LayoutIds;
import echo.PrimaryViewIds;

public final class FragmentMainRoomListBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final RoomListBannerView roomListBanner;

  @NonNull
  public final CardView cardView;

  @NonNull
  public final ImageView backgroundImage;

  @NonNull
  public final ImageView leftImage;

  /**
   * bind fills this from the id right_image, not from an id named after the field.
   */
  @NonNull
  public final ImageView ivRankList;

  @NonNull
  public final ImageView closeImage;

  /**
   * When built by bind this is the root view itself, cast again, so it is the same object as
   * rootView rather than a separate child.
   */
  @NonNull
  public final ConstraintLayout contentLayout;

  @NonNull
  public final ImageView emptyImage;

  @NonNull
  public final UiKitRefreshLayout refreshLayout;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final UiKitSVGAImageView svgaCreateActivity;

  @NonNull
  public final CustomViewPager viewPager;

  /**
   * Stores each view as given; no null checks happen here, only in bind.
   */
  public FragmentMainRoomListBinding(@NonNull ConstraintLayout rootView,
      @NonNull RoomListBannerView roomListBanner, @NonNull CardView cardView,
      @NonNull ImageView backgroundImage, @NonNull ImageView leftImage,
      @NonNull ImageView ivRankList, @NonNull ImageView closeImage,
      @NonNull ConstraintLayout contentLayout, @NonNull ImageView emptyImage,
      @NonNull UiKitRefreshLayout refreshLayout, @NonNull RecyclerView recyclerView,
      @NonNull UiKitSVGAImageView svgaCreateActivity, @NonNull CustomViewPager viewPager) {
    this.rootView = rootView;
    this.roomListBanner = roomListBanner;
    this.cardView = cardView;
    this.backgroundImage = backgroundImage;
    this.leftImage = leftImage;
    this.ivRankList = ivRankList;
    this.closeImage = closeImage;
    this.contentLayout = contentLayout;
    this.emptyImage = emptyImage;
    this.refreshLayout = refreshLayout;
    this.recyclerView = recyclerView;
    this.svgaCreateActivity = svgaCreateActivity;
    this.viewPager = viewPager;
  }

  /**
   * Returns the ConstraintLayout passed to the constructor; after bind that is also the view held
   * in contentLayout.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentMainRoomListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Parent is passed only so the inflater can build layout params for the root; attachToRoot is
    // false so the call returns the inflated root rather than parent, which is the view bind must
    // search.
    View root = inflater.inflate(LayoutIds.fragment_main_room_list, parent, false);
    // Attaching is done by hand after inflation; with attachToParent true a null parent fails here
    // with a NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentMainRoomListBinding bind(@NonNull View rootView) {
    // Holds the id being searched for, so after a break it still names the view that was missing.
    int id;
    // Breaking out of this labeled block skips the return and falls through to the throw; lookups
    // run in a fixed order and the first failure stops the rest, so only one missing id is
    // reported even if several are absent.
    missingId: {
      id = PrimaryViewIds.banner;
      RoomListBannerView roomListBanner = ViewBindings.findChildViewById(rootView, id);
      if (roomListBanner == null) {
        break missingId;
      }

      id = PrimaryViewIds.card_view;
      CardView cardView = ViewBindings.findChildViewById(rootView, id);
      if (cardView == null) {
        break missingId;
      }

      id = PrimaryViewIds.background_image;
      ImageView backgroundImage = ViewBindings.findChildViewById(rootView, id);
      if (backgroundImage == null) {
        break missingId;
      }

      id = PrimaryViewIds.left_image;
      ImageView leftImage = ViewBindings.findChildViewById(rootView, id);
      if (leftImage == null) {
        break missingId;
      }

      id = PrimaryViewIds.right_image;
      ImageView ivRankList = ViewBindings.findChildViewById(rootView, id);
      if (ivRankList == null) {
        break missingId;
      }

      id = PrimaryViewIds.close_image;
      ImageView closeImage = ViewBindings.findChildViewById(rootView, id);
      if (closeImage == null) {
        break missingId;
      }

      // No lookup here, so this step can never break out; if the root is not a ConstraintLayout
      // the cast throws ClassCastException before any later lookup runs.
      ConstraintLayout contentLayout = (ConstraintLayout) rootView;

      id = PrimaryViewIds.empty_image;
      ImageView emptyImage = ViewBindings.findChildViewById(rootView, id);
      if (emptyImage == null) {
        break missingId;
      }

      id = PrimaryViewIds.refresh_layout;
      UiKitRefreshLayout refreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (refreshLayout == null) {
        break missingId;
      }

      id = PrimaryViewIds.recycler_view;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      // The field is svgaCreateActivity (the create-activity entry) but the id is list_svga_image.
      id = PrimaryViewIds.list_svga_image;
      UiKitSVGAImageView svgaCreateActivity = ViewBindings.findChildViewById(rootView, id);
      if (svgaCreateActivity == null) {
        break missingId;
      }

      id = PrimaryViewIds.view_pager;
      CustomViewPager viewPager = ViewBindings.findChildViewById(rootView, id);
      if (viewPager == null) {
        break missingId;
      }

      // Reached only when every lookup above found a non-null view.
      return new FragmentMainRoomListBinding((ConstraintLayout) rootView, roomListBanner, cardView,
          backgroundImage, leftImage, ivRankList, closeImage, contentLayout, emptyImage,
          refreshLayout, recyclerView, svgaCreateActivity, viewPager);
    }
    // getResourceName turns the numeric id into its package:type/name form; if recycler_view were
    // the first view absent, the message would end in id/recycler_view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
