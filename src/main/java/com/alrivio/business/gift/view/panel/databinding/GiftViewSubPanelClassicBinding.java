/*
 * Binds a classic gift sub-panel layout: a no-data view, a GiftRecyclerViewPager and a
 * UiKitSVGAImageView for loading. inflate builds the layout and passes its root to bind, which
 * resolves the three ids and builds the binding only when all are present. Unlike the other panels
 * here, the root must be a FrameLayout. The fixed fields let callers switch between loading, empty
 * and list states on the same views.
 */
package com.alrivio.business.gift.view.panel.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.alrivio.business.gift.common.widget.GiftRecyclerViewPager;
import com.alrivio.core.uikit.view.UiKitSVGAImageView;
import com.cydanix.R;

/**
 * Binds R.layout.gift_view_sub_panel_classic: each field is a view of that layout, looked up by id once in bind.
 */
public final class GiftViewSubPanelClassicBinding implements ViewBinding {
  /**
   * A FrameLayout, not a LinearLayout, so getRoot returns FrameLayout, and layout params of direct
   * children are FrameLayout params.
   */
  @NonNull
  private final FrameLayout rootView;

  /**
   * Typed as plain View, so any view class is accepted under this id, and only presence is checked
   * in bind.
   */
  @NonNull
  public final View noDataView;

  @NonNull
  public final GiftRecyclerViewPager recyclerView;

  @NonNull
  public final UiKitSVGAImageView svgaLoading;

  private GiftViewSubPanelClassicBinding(@NonNull FrameLayout rootView, @NonNull View noDataView, @NonNull GiftRecyclerViewPager recyclerView, @NonNull UiKitSVGAImageView svgaLoading) {
    this.rootView = rootView;
    this.noDataView = noDataView;
    this.recyclerView = recyclerView;
    this.svgaLoading = svgaLoading;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static GiftViewSubPanelClassicBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent and without attaching, so no parent-derived layout params are set
    // on the root.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static GiftViewSubPanelClassicBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With false, inflate returns the new root; the parent, when given, only provides its layout
    // params.
    View root = inflater.inflate(R.layout.gift_view_sub_panel_classic, parent, false);
    // parent must be non-null when this is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static GiftViewSubPanelClassicBinding bind(@NonNull View rootView) {
    // The id of the view being looked up; the first one not found is named in the exception.
    int id;
    // Order is noDataView, recyclerView, svgaLoading; the first one missing is the only one
    // reported.
    missingId: {
      id = R.id.noDataView;
      View noDataView = ViewBindings.findChildViewById(rootView, id);
      if (noDataView == null) {
        break missingId;
      }

      id = R.id.recyclerView;
      // A view with this id of another class fails here with ClassCastException, not with the
      // missing-view exception.
      GiftRecyclerViewPager recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.svgaLoading;
      UiKitSVGAImageView svgaLoading = ViewBindings.findChildViewById(rootView, id);
      if (svgaLoading == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the layout root is not a FrameLayout.
      return new GiftViewSubPanelClassicBinding((FrameLayout) rootView, noDataView, recyclerView, svgaLoading);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
