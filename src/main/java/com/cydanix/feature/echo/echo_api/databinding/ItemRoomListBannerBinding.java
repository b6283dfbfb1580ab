/*
 * Binds a banner item layout with a ConstraintLayout root and one required RoomListBannerView
 * found under the id banner, the same id the main room list binding searches. inflate builds the
 * tree from LayoutIds.item_room_list_banner and passes the root to bind, which wraps it or throws
 * naming the missing id.
 */
package com.cydanix.feature.echo.echo_api.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cydanix.ads.view.RoomListBannerView;

import echo.LayoutIds;
import echo.PrimaryViewIds;

public final class ItemRoomListBannerBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final RoomListBannerView banner;

  public ItemRoomListBannerBinding(@NonNull ConstraintLayout rootView,
      @NonNull RoomListBannerView banner) {
    this.rootView = rootView;
    this.banner = banner;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemRoomListBannerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(LayoutIds.item_room_list_banner, parent, false);
    // With attachToParent true, parent must be non-null or addView throws a NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemRoomListBannerBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = PrimaryViewIds.banner;
      RoomListBannerView banner = ViewBindings.findChildViewById(rootView, id);
      if (banner == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout; any other root type fails this cast with
      // ClassCastException.
      return new ItemRoomListBannerBinding((ConstraintLayout) rootView, banner);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
