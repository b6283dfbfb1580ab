/*
 * Binds a banner pager layout made of a ViewPager and a ConstraintLayout that holds its indicator.
 * inflate builds the layout, optionally adds it to a parent, and passes the root to bind. bind
 * resolves both ids and builds the binding only if both are present and the root is a
 * LinearLayout. The two fields are fixed, so callers fill the indicator and drive the pager
 * through this one instance.
 */
package com.alrivio.business.gift.view.panel.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager.widget.ViewPager;
import com.cydanix.R;

/**
 * Binds R.layout.gift_view_banner_pager: each field is a view of that layout, looked up by id once in bind.
 */
public final class GiftViewBannerPagerBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ConstraintLayout indicatorLayout;

  /**
   * The androidx.viewpager ViewPager, not the ViewPager2 used by the room panel binding, so
   * adapters and page listeners must be those of ViewPager.
   */
  @NonNull
  public final ViewPager viewPager;

  private GiftViewBannerPagerBinding(@NonNull LinearLayout rootView, @NonNull ConstraintLayout indicatorLayout, @NonNull ViewPager viewPager) {
    this.rootView = rootView;
    this.indicatorLayout = indicatorLayout;
    this.viewPager = viewPager;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static GiftViewBannerPagerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static GiftViewBannerPagerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated without attaching so that inflate returns the new root rather than the parent; the
    // parent, if given, supplies its layout params.
    View root = inflater.inflate(R.layout.gift_view_banner_pager, parent, false);
    // Needs a non-null parent when true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static GiftViewBannerPagerBinding bind(@NonNull View rootView) {
    // The id of the view being looked up; the first one not found is named in the exception.
    int id;
    // indicatorLayout is checked first, so when both ids are missing, the exception names
    // indicatorLayout.
    missingId: {
      id = R.id.indicatorLayout;
      ConstraintLayout indicatorLayout = ViewBindings.findChildViewById(rootView, id);
      if (indicatorLayout == null) {
        break missingId;
      }

      id = R.id.viewPager;
      ViewPager viewPager = ViewBindings.findChildViewById(rootView, id);
      if (viewPager == null) {
        break missingId;
      }

      // The layout's root must be a LinearLayout, or this cast throws ClassCastException.
      return new GiftViewBannerPagerBinding((LinearLayout) rootView, indicatorLayout, viewPager);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
