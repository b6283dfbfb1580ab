/*
 * Gives typed access to the two child views of one inflated banner layout. inflate builds the tree
 * from the layout resource and passes its root to bind. bind finds both children by id, then the
 * private constructor stores them with the root. The first id not found ends bind with an
 * exception, so neither field is ever null.
 */
package com.com.wepartytt.fr.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.cydanix.R;

/**
 * Binds R.layout.view_first_recharge_top_banner: each field is a view of that layout, looked up by id once in bind.
 */
public final class ViewFirstRechargeTopBannerBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivBanner;

  @NonNull
  public final TextView tvCountdown;

  private ViewFirstRechargeTopBannerBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivBanner, @NonNull TextView tvCountdown) {
    this.rootView = rootView;
    this.ivBanner = ivBanner;
    this.tvCountdown = tvCountdown;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewFirstRechargeTopBannerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewFirstRechargeTopBannerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the layout's root, not parent, is returned; attaching is done by
    // hand below and then needs a non-null parent.
    View root = inflater.inflate(R.layout.view_first_recharge_top_banner, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewFirstRechargeTopBannerBinding bind(@NonNull View rootView) {
    // The id of the view being looked up; the first one not found is named in the exception.
    int id;
    missingId: {
      id = R.id.ivBanner;
      // findChildViewById searches the descendants of rootView; its result is cast to ImageView
      // here, so a view of another class under this id throws ClassCastException.
      ImageView ivBanner = ViewBindings.findChildViewById(rootView, id);
      if (ivBanner == null) {
        break missingId;
      }

      id = R.id.tvCountdown;
      TextView tvCountdown = ViewBindings.findChildViewById(rootView, id);
      if (tvCountdown == null) {
        break missingId;
      }

      // Reached once both lookups succeed. The root must itself be a LinearLayout for this cast,
      // or ClassCastException is thrown.
      return new ViewFirstRechargeTopBannerBinding((LinearLayout) rootView, ivBanner, tvCountdown);
    }
    // With ivBanner found but tvCountdown absent, id holds R.id.tvCountdown here, and
    // getResourceName puts its full package:type/entry name into the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
