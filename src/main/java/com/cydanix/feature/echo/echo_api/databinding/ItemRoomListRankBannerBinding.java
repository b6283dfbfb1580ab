/*
 * Binds a rank banner item layout: a ConstraintLayout root and one required
 * RoomListRankBannerView. inflate builds the tree from LayoutIds.item_room_list_rank_banner and
 * passes its root to bind, which wraps both views or throws naming the id it failed to find.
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

import com.fennevik.rank_list.banner.RoomListRankBannerView;

import echo.LayoutIds;
import echo.PrimaryViewIds;

public final class ItemRoomListRankBannerBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final RoomListRankBannerView rankBanner;

  public ItemRoomListRankBannerBinding(@NonNull ConstraintLayout rootView,
      @NonNull RoomListRankBannerView rankBanner) {
    this.rootView = rootView;
    this.rankBanner = rankBanner;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemRoomListRankBannerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(LayoutIds.item_room_list_rank_banner, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemRoomListRankBannerBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The field is rankBanner but the id searched is banner, the same id the other banner
      // bindings use; a view of another type at that id raises ClassCastException at the
      // assignment below.
      id = PrimaryViewIds.banner;
      RoomListRankBannerView rankBanner = ViewBindings.findChildViewById(rootView, id);
      if (rankBanner == null) {
        break missingId;
      }

      // Reached only when the banner view was found; the root must be a ConstraintLayout or the
      // cast fails.
      return new ItemRoomListRankBannerBinding((ConstraintLayout) rootView, rankBanner);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
