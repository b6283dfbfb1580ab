/*
 * Gives typed access to five views of the lucky-lotto banner layout under a LinearLayout root.
 * inflate inflates the layout without attaching it, adds it to the parent when asked, and passes
 * the root to bind. bind finds each view by id in a fixed order and builds the binding only when
 * all are present; otherwise it throws a NullPointerException naming the first missing id.
 */
package com.alrivio.business.gift.view.panel.databinding;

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
 * Binds R.layout.gift_lucky_lotto_banner_view: each field is a view of that layout, looked up by id once in bind.
 */
public final class GiftLuckyLottoBannerViewBinding implements ViewBinding {
  /**
   * Set from the view given to bind, cast to LinearLayout, and returned by getRoot.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivBackground;

  @NonNull
  public final TextView ivGo;

  @NonNull
  public final ImageView ivIcon;

  @NonNull
  public final TextView tvActivityData;

  @NonNull
  public final TextView tvGiftName;

  private GiftLuckyLottoBannerViewBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivBackground, @NonNull TextView ivGo, @NonNull ImageView ivIcon, @NonNull TextView tvActivityData, @NonNull TextView tvGiftName) {
    this.rootView = rootView;
    this.ivBackground = ivBackground;
    this.ivGo = ivGo;
    this.ivIcon = ivIcon;
    this.tvActivityData = tvActivityData;
    this.tvGiftName = tvGiftName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static GiftLuckyLottoBannerViewBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the result is never attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static GiftLuckyLottoBannerViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, and the view is added below instead, so root stays the
    // layout's own root rather than the parent that inflate would return when attaching.
    View root = inflater.inflate(R.layout.gift_lucky_lotto_banner_view, parent, false);
    // A true attachToParent needs a non-null parent, because addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static GiftLuckyLottoBannerViewBinding bind(@NonNull View rootView) {
    // The id of the view being looked up; the first one not found is named in the exception.
    int id;
    // The break leaves id at the first view not found. For example, if ivBackground and ivGo are
    // found but ivIcon is absent, id ends as R.id.ivIcon and tvActivityData is never looked up.
    missingId: {
      id = R.id.ivBackground;
      ImageView ivBackground = ViewBindings.findChildViewById(rootView, id);
      if (ivBackground == null) {
        break missingId;
      }

      id = R.id.ivGo;
      TextView ivGo = ViewBindings.findChildViewById(rootView, id);
      if (ivGo == null) {
        break missingId;
      }

      id = R.id.ivIcon;
      ImageView ivIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivIcon == null) {
        break missingId;
      }

      id = R.id.tvActivityData;
      TextView tvActivityData = ViewBindings.findChildViewById(rootView, id);
      if (tvActivityData == null) {
        break missingId;
      }

      id = R.id.tvGiftName;
      TextView tvGiftName = ViewBindings.findChildViewById(rootView, id);
      if (tvGiftName == null) {
        break missingId;
      }

      // Reached only when all five views were found. The cast throws ClassCastException if the
      // root is not a LinearLayout.
      return new GiftLuckyLottoBannerViewBinding((LinearLayout) rootView, ivBackground, ivGo, ivIcon, tvActivityData, tvGiftName);
    }
    // getResourceName turns the int id into its resource name so the message is readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
