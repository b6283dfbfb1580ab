/*
 * Binds the layout banner_view_preheat_activity, a LinearLayout root that holds one Banner view
 * with id banner. Both inflate overloads end in bind. bind returns a binding holding that Banner,
 * or throws a NullPointerException naming the id when it is absent.
 */
package com.velneto.preheat.activity.databinding;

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

/**
 * Binds R.layout.banner_view_preheat_activity: each field is a view of that layout, looked up by id once in bind.
 */
public final class BannerViewPreheatActivityBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Typed as the project's Banner class; a view with id banner of another class makes the lookup
   * in bind throw ClassCastException instead of reporting it as missing.
   */
  @NonNull
  public final Banner banner;

  private BannerViewPreheatActivityBinding(@NonNull LinearLayout rootView, @NonNull Banner banner) {
    this.rootView = rootView;
    this.banner = banner;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * With no parent, the root's own layout params from the XML are not applied, and the view is
   * left unattached for the caller to place.
   */
  @NonNull
  public static BannerViewPreheatActivityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BannerViewPreheatActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.banner_view_preheat_activity, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BannerViewPreheatActivityBinding bind(@NonNull View rootView) {
    // The id of the view being looked up; the first one not found is named in the exception.
    int id;
    missingId: {
      id = R.id.banner;
      Banner banner = ViewBindings.findChildViewById(rootView, id);
      if (banner == null) {
        break missingId;
      }

      return new BannerViewPreheatActivityBinding((LinearLayout) rootView, banner);
    }
    // Only one break leads here, so id is always R.id.banner at this point.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
