/*
 * Gives typed access to the three views of the CP box banner layout. Both inflate paths end in
 * bind, which must find every id under a LinearLayout root or throw before building the object.
 */
package com.alrivio.business.gift.view.panel.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.cydanix.R;

/**
 * Binds R.layout.gift_cp_box_banner_view: each field is a view of that layout, looked up by id once in bind.
 */
public final class GiftCpBoxBannerViewBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvDetail;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final View viewBannerBg;

  /**
   * Reached only from bind, once all three views were found.
   */
  private GiftCpBoxBannerViewBinding(@NonNull LinearLayout rootView, @NonNull TextView tvDetail, @NonNull TextView tvTitle, @NonNull View viewBannerBg) {
    this.rootView = rootView;
    this.tvDetail = tvDetail;
    this.tvTitle = tvTitle;
    this.viewBannerBg = viewBannerBg;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static GiftCpBoxBannerViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static GiftCpBoxBannerViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false and then calling addView lets the parent still supply
    // layout parameters; attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.gift_cp_box_banner_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static GiftCpBoxBannerViewBinding bind(@NonNull View rootView) {
    // The id of the view being looked up; the first one not found is named in the exception.
    int id;
    // Lookups run in the order tvDetail, tvTitle, viewBannerBg, and the first null jumps to the
    // throw. A layout lacking both tvTitle and viewBannerBg therefore reports only tvTitle.
    missingId: {
      id = R.id.tvDetail;
      TextView tvDetail = ViewBindings.findChildViewById(rootView, id);
      if (tvDetail == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.viewBannerBg;
      View viewBannerBg = ViewBindings.findChildViewById(rootView, id);
      if (viewBannerBg == null) {
        break missingId;
      }

      // A root that is not a LinearLayout fails here with ClassCastException.
      return new GiftCpBoxBannerViewBinding((LinearLayout) rootView, tvDetail, tvTitle, viewBannerBg);
    }
    // The resource name is the package:id/name form of the last id tried, which is the missing
    // one.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
