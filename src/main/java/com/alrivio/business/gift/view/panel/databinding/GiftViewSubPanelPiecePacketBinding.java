/*
 * Binds a piece packet sub-panel layout: a GiftRecyclerViewPager of items, a no-data view with its
 * text, and a UiKitSVGAImageView for loading. inflate builds the layout and passes its root to
 * bind. bind resolves the four ids and creates the binding only when all are present under a
 * LinearLayout root. Here the pager field is named giftRecyclerView, not recyclerView as in the
 * other sub-panels, so code shared across panels cannot rely on one field name.
 */
package com.alrivio.business.gift.view.panel.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.alrivio.core.uikit.view.UiKitSVGAImageView;
import com.cydanix.R;

/**
 * Binds R.layout.gift_view_sub_panel_piece_packet: each field is a view of that layout, looked up by id once in bind.
 */
public final class GiftViewSubPanelPiecePacketBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Declared with a fully qualified type; bind requires the view under this id to be a
   * GiftRecyclerViewPager, or the assignment there throws ClassCastException.
   */
  @NonNull
  public final com.alrivio.business.gift.common.widget.GiftRecyclerViewPager giftRecyclerView;

  /**
   * Typed as plain View, so only its presence is checked in bind.
   */
  @NonNull
  public final View noDataView;

  @NonNull
  public final UiKitSVGAImageView svgaLoading;

  /**
   * Required alongside noDataView; the layout must keep both ids in its tree even when neither is
   * visible.
   */
  @NonNull
  public final TextView tvNoData;

  private GiftViewSubPanelPiecePacketBinding(@NonNull LinearLayout rootView, @NonNull com.alrivio.business.gift.common.widget.GiftRecyclerViewPager giftRecyclerView, @NonNull View noDataView, @NonNull UiKitSVGAImageView svgaLoading, @NonNull TextView tvNoData) {
    this.rootView = rootView;
    this.giftRecyclerView = giftRecyclerView;
    this.noDataView = noDataView;
    this.svgaLoading = svgaLoading;
    this.tvNoData = tvNoData;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static GiftViewSubPanelPiecePacketBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and without attaching, so no parent-derived layout params are
    // applied.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static GiftViewSubPanelPiecePacketBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With false, inflate returns the new root; the parent, when given, only builds its layout
    // params.
    View root = inflater.inflate(R.layout.gift_view_sub_panel_piece_packet, parent, false);
    // parent must be non-null when this is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static GiftViewSubPanelPiecePacketBinding bind(@NonNull View rootView) {
    // The id of the view being looked up; the first one not found is named in the exception.
    int id;
    // giftRecyclerView is checked first here. When it and noDataView are both missing, only
    // giftRecyclerView is reported, since the block exits at the first miss.
    missingId: {
      id = R.id.giftRecyclerView;
      com.alrivio.business.gift.common.widget.GiftRecyclerViewPager giftRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (giftRecyclerView == null) {
        break missingId;
      }

      id = R.id.noDataView;
      View noDataView = ViewBindings.findChildViewById(rootView, id);
      if (noDataView == null) {
        break missingId;
      }

      id = R.id.svgaLoading;
      UiKitSVGAImageView svgaLoading = ViewBindings.findChildViewById(rootView, id);
      if (svgaLoading == null) {
        break missingId;
      }

      id = R.id.tvNoData;
      TextView tvNoData = ViewBindings.findChildViewById(rootView, id);
      if (tvNoData == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the layout root is not a LinearLayout.
      return new GiftViewSubPanelPiecePacketBinding((LinearLayout) rootView, giftRecyclerView, noDataView, svgaLoading, tvNoData);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // Surfaces as NullPointerException naming the id in package:type/entry form, for example
    // <package>:id/svgaLoading.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
