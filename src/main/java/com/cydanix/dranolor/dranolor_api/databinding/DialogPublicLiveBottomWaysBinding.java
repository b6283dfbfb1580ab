/*
 * Binds the dialog_public_live_bottom_ways layout, keeping its LinearLayout root and eleven child
 * views: a RoomListBannerView, a CardView, three ImageViews, a RecyclerView and five TextViews.
 * inflate builds the tree, which also constructs the RoomListBannerView, and passes the root to
 * bind. bind finds each view by id in field order and stops with a NullPointerException naming the
 * first id it cannot find. The binding only locates views; it sets no adapter, listener or text.
 */
package com.cydanix.dranolor.dranolor_api.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.cydanix.R;
import com.cydanix.ads.view.RoomListBannerView;

/**
 * Binds R.layout.dialog_public_live_bottom_ways: each field is a view of that layout, looked up by id once in bind.
 */
public final class DialogPublicLiveBottomWaysBinding implements ViewBinding {
  /**
   * The view passed to bind, returned unchanged by getRoot.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * Found by id like the other views; it was constructed when the layout was inflated, not in
   * bind.
   */
  @NonNull
  public final RoomListBannerView bannerItem;

  @NonNull
  public final CardView cvBanner;

  @NonNull
  public final ImageView ivBgm;

  @NonNull
  public final ImageView ivPk;

  @NonNull
  public final ImageView ivRedPacket;

  /**
   * Only located here; it has no adapter or layout manager set by this class.
   */
  @NonNull
  public final RecyclerView rvGameList;

  @NonNull
  public final TextView tvBgm;

  @NonNull
  public final TextView tvPk;

  @NonNull
  public final TextView tvPkPoint;

  @NonNull
  public final TextView tvRedPacket;

  @NonNull
  public final TextView tvRedPacketCount;

  /**
   * Eleven views plus the root, passed in the same order bind uses; five share the TextView type,
   * so a swapped argument would still compile.
   */
  private DialogPublicLiveBottomWaysBinding(@NonNull LinearLayout rootView, @NonNull RoomListBannerView bannerItem, @NonNull CardView cvBanner, @NonNull ImageView ivBgm, @NonNull ImageView ivPk, @NonNull ImageView ivRedPacket, @NonNull RecyclerView rvGameList, @NonNull TextView tvBgm, @NonNull TextView tvPk, @NonNull TextView tvPkPoint, @NonNull TextView tvRedPacket, @NonNull TextView tvRedPacketCount) {
    this.rootView = rootView;
    this.bannerItem = bannerItem;
    this.cvBanner = cvBanner;
    this.ivBgm = ivBgm;
    this.ivPk = ivPk;
    this.ivRedPacket = ivRedPacket;
    this.rvGameList = rvGameList;
    this.tvBgm = tvBgm;
    this.tvPk = tvPk;
    this.tvPkPoint = tvPkPoint;
    this.tvRedPacket = tvRedPacket;
    this.tvRedPacketCount = tvRedPacketCount;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogPublicLiveBottomWaysBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent, no attach: the caller receives a detached root and adds it where needed.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogPublicLiveBottomWaysBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Because the inflater never attaches, it returns the layout's root, which is what bind
    // expects; the addView below does the attaching when asked and needs a non-null parent.
    View root = inflater.inflate(R.layout.dialog_public_live_bottom_ways, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogPublicLiveBottomWaysBinding bind(@NonNull View rootView) {
    // The id of the view being looked up; the first one not found is named in the exception.
    int id;
    // Each id is assigned before its search so that after a break it names the view that was
    // missing.
    missingId: {
      id = R.id.bannerItem;
      // The search covers the children of rootView and their descendants; the result is cast to
      // RoomListBannerView, so another view type with this id throws ClassCastException.
      RoomListBannerView bannerItem = ViewBindings.findChildViewById(rootView, id);
      if (bannerItem == null) {
        break missingId;
      }

      id = R.id.cvBanner;
      CardView cvBanner = ViewBindings.findChildViewById(rootView, id);
      if (cvBanner == null) {
        break missingId;
      }

      id = R.id.ivBgm;
      ImageView ivBgm = ViewBindings.findChildViewById(rootView, id);
      if (ivBgm == null) {
        break missingId;
      }

      id = R.id.ivPk;
      ImageView ivPk = ViewBindings.findChildViewById(rootView, id);
      if (ivPk == null) {
        break missingId;
      }

      id = R.id.ivRedPacket;
      ImageView ivRedPacket = ViewBindings.findChildViewById(rootView, id);
      if (ivRedPacket == null) {
        break missingId;
      }

      id = R.id.rvGameList;
      RecyclerView rvGameList = ViewBindings.findChildViewById(rootView, id);
      if (rvGameList == null) {
        break missingId;
      }

      id = R.id.tvBgm;
      TextView tvBgm = ViewBindings.findChildViewById(rootView, id);
      if (tvBgm == null) {
        break missingId;
      }

      id = R.id.tvPk;
      TextView tvPk = ViewBindings.findChildViewById(rootView, id);
      if (tvPk == null) {
        break missingId;
      }

      id = R.id.tvPkPoint;
      TextView tvPkPoint = ViewBindings.findChildViewById(rootView, id);
      if (tvPkPoint == null) {
        break missingId;
      }

      id = R.id.tvRedPacket;
      TextView tvRedPacket = ViewBindings.findChildViewById(rootView, id);
      if (tvRedPacket == null) {
        break missingId;
      }

      id = R.id.tvRedPacketCount;
      TextView tvRedPacketCount = ViewBindings.findChildViewById(rootView, id);
      if (tvRedPacketCount == null) {
        break missingId;
      }

      // Reached only when all eleven lookups succeeded; the cast fails with ClassCastException if
      // the root is not a LinearLayout.
      return new DialogPublicLiveBottomWaysBinding((LinearLayout) rootView, bannerItem, cvBanner, ivBgm, ivPk, ivRedPacket, rvGameList, tvBgm, tvPk, tvPkPoint, tvRedPacket, tvRedPacketCount);
    }
    // Example: with the first eight views found and tvPkPoint missing, id is R.id.tvPkPoint, the
    // message names it, and tvRedPacket and tvRedPacketCount are not searched.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
