/*
 * Binds an item layout whose root is a FrameLayout holding one required RoomListPreheatBannerView
 * under preheat_banner. inflate builds the tree from LayoutIds.item_room_list_preheat_activity,
 * optionally attaches it by hand, and hands the root to bind, which either returns the binding or
 * throws a NullPointerException carrying the resource name of preheat_banner.
 */
package com.cydanix.feature.echo.echo_api.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.velneto.preheat.activity.banner.RoomListPreheatBannerView;

import echo.LayoutIds;
import echo.PrimaryViewIds;

public final class ItemRoomListPreheatActivityBinding implements ViewBinding {
  @NonNull
  public final FrameLayout rootView;

  @NonNull
  public final RoomListPreheatBannerView preheatBanner;

  public ItemRoomListPreheatActivityBinding(@NonNull FrameLayout rootView,
      @NonNull RoomListPreheatBannerView preheatBanner) {
    this.rootView = rootView;
    this.preheatBanner = preheatBanner;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemRoomListPreheatActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Parent only supplies layout params here; attaching happens below so the returned view is the
    // new root, not parent.
    View root = inflater.inflate(LayoutIds.item_room_list_preheat_activity, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemRoomListPreheatActivityBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = PrimaryViewIds.preheat_banner;
      RoomListPreheatBannerView preheatBanner = ViewBindings.findChildViewById(rootView, id);
      if (preheatBanner == null) {
        break missingId;
      }

      // Unlike the ConstraintLayout-rooted item bindings, this cast needs a FrameLayout root.
      return new ItemRoomListPreheatActivityBinding((FrameLayout) rootView, preheatBanner);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
