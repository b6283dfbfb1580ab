/*
 * Wraps a layout whose root view is itself a Banner, so there are no child lookups: inflate builds
 * the view and bind only null-checks and casts it. Both rootView and alternateBanner end up
 * referring to the same Banner object.
 */
package com.fennevik.rank_list.databinding;

import app.rank.LayoutIds;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.cydanix.view.banner.Banner;

public final class BannerViewRoomListRankActivityBinding implements ViewBinding {
  @NonNull
  public final Banner rootView;

  @NonNull
  public final Banner alternateBanner;

  public BannerViewRoomListRankActivityBinding(@NonNull Banner rootView,
      @NonNull Banner alternateBanner) {
    this.rootView = rootView;
    this.alternateBanner = alternateBanner;
  }

  @Override
  @NonNull
  public Banner getRoot() {
    return rootView;
  }

  @NonNull
  public static BannerViewRoomListRankActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so that inflate returns the new Banner rather than the parent, which
    // bind needs; the parent still supplies the layout params.
    View root = inflater.inflate(LayoutIds.bannerViewRoomListRankActivity, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BannerViewRoomListRankActivityBinding bind(@NonNull View rootView) {
    // @NonNull is not enforced at run time, so a null root is rejected here with its parameter
    // name.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // A root of any other class fails this cast with ClassCastException.
    Banner alternateBanner = (Banner) rootView;

    return new BannerViewRoomListRankActivityBinding((Banner) rootView, alternateBanner);
  }
}
