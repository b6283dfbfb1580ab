/*
 * Gives typed, final references to the two views of the public_live_banner_view layout, a Banner
 * and a DashPointView. Both inflate overloads create the layout and pass its root to bind. bind
 * builds the binding only when both ids are found and otherwise throws, naming the first missing
 * id.
 */
package com.cydanix.dranolor.dranolor_api.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.cydanix.R;
import com.cydanix.view.banner.Banner;
import com.cydanix.view.banner.DashPointView;

/**
 * Binds R.layout.public_live_banner_view: each field is a view of that layout, looked up by id once in bind.
 */
public final class PublicLiveBannerViewBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Typed as Banner, so the view with this id must be of that class or a subclass; the same holds
   * for indicator and DashPointView.
   */
  @NonNull
  public final Banner banner;

  @NonNull
  public final DashPointView indicator;

  private PublicLiveBannerViewBinding(@NonNull LinearLayout rootView, @NonNull Banner banner, @NonNull DashPointView indicator) {
    this.rootView = rootView;
    this.banner = banner;
    this.indicator = indicator;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PublicLiveBannerViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates unattached, then adds the root by hand so the returned root is the inflated view; a
   * null parent with attachToParent true throws NullPointerException.
   */
  @NonNull
  public static PublicLiveBannerViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.public_live_banner_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PublicLiveBannerViewBinding bind(@NonNull View rootView) {
    // The id of the view being looked up; the first one not found is named in the exception.
    int id;
    missingId: {
      id = R.id.banner;
      // The generic result is cast on assignment, so a view with this id but of another class
      // throws ClassCastException instead of giving null.
      Banner banner = ViewBindings.findChildViewById(rootView, id);
      if (banner == null) {
        break missingId;
      }

      id = R.id.indicator;
      DashPointView indicator = ViewBindings.findChildViewById(rootView, id);
      if (indicator == null) {
        break missingId;
      }

      // The root must be a LinearLayout, or this cast throws ClassCastException.
      return new PublicLiveBannerViewBinding((LinearLayout) rootView, banner, indicator);
    }
    // Because banner is searched first, a layout missing both views reports banner.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
