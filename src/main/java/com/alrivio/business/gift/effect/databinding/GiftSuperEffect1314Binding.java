/*
 * Inflates or wraps the gift_super_effect1314 layout and exposes seven child views under a
 * LinearLayout root. These are two banner views typed as plain View, four ImageViews and a
 * GiftPeriscopeLayout. Both inflate overloads pass the new root to bind. bind looks up each id in
 * field order and returns a binding only when all seven are present; otherwise it throws naming
 * the first missing one.
 */
package com.alrivio.business.gift.effect.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.alrivio.business.gift.common.widget.GiftPeriscopeLayout;
import com.cydanix.R;

/**
 * Binds R.layout.gift_super_effect1314: each field is a view of that layout, looked up by id once in bind.
 */
public final class GiftSuperEffect1314Binding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Typed as View, so any view class with this id satisfies the lookup; bannerRight is the same.
   */
  @NonNull
  public final View bannerLeft;

  @NonNull
  public final View bannerRight;

  @NonNull
  public final ImageView giftBg;

  @NonNull
  public final ImageView giftLeft;

  @NonNull
  public final ImageView giftRight;

  @NonNull
  public final ImageView giftW0;

  /**
   * The floating-heart container. Its addHeart reads this view's current width and height to place
   * each heart's curve, so hearts are only placed across the view once it has been laid out.
   */
  @NonNull
  public final GiftPeriscopeLayout heartLayout;

  /**
   * Private and called only from bind after all seven views were found, so no field is null.
   */
  private GiftSuperEffect1314Binding(@NonNull LinearLayout rootView, @NonNull View bannerLeft, @NonNull View bannerRight, @NonNull ImageView giftBg, @NonNull ImageView giftLeft, @NonNull ImageView giftRight, @NonNull ImageView giftW0, @NonNull GiftPeriscopeLayout heartLayout) {
    this.rootView = rootView;
    this.bannerLeft = bannerLeft;
    this.bannerRight = bannerRight;
    this.giftBg = giftBg;
    this.giftLeft = giftLeft;
    this.giftRight = giftRight;
    this.giftW0 = giftW0;
    this.heartLayout = heartLayout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static GiftSuperEffect1314Binding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent the inflater cannot build layout params, so the root's layout_ attributes
    // from XML are dropped.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static GiftSuperEffect1314Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches, so root is this layout's top view rather than parent, and bind
    // always receives it. With attachToParent set to true, parent must not be null for the addView
    // below.
    View root = inflater.inflate(R.layout.gift_super_effect1314, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static GiftSuperEffect1314Binding bind(@NonNull View rootView) {
    // The id of the view being looked up; the first one not found is named in the exception.
    int id;
    // Each lookup that returns null jumps to the throw below, so the first absent id in field
    // order is the one reported.
    missingId: {
      id = R.id.bannerLeft;
      View bannerLeft = ViewBindings.findChildViewById(rootView, id);
      if (bannerLeft == null) {
        break missingId;
      }

      id = R.id.bannerRight;
      View bannerRight = ViewBindings.findChildViewById(rootView, id);
      if (bannerRight == null) {
        break missingId;
      }

      id = R.id.giftBg;
      ImageView giftBg = ViewBindings.findChildViewById(rootView, id);
      if (giftBg == null) {
        break missingId;
      }

      id = R.id.giftLeft;
      ImageView giftLeft = ViewBindings.findChildViewById(rootView, id);
      if (giftLeft == null) {
        break missingId;
      }

      id = R.id.giftRight;
      ImageView giftRight = ViewBindings.findChildViewById(rootView, id);
      if (giftRight == null) {
        break missingId;
      }

      id = R.id.giftW0;
      ImageView giftW0 = ViewBindings.findChildViewById(rootView, id);
      if (giftW0 == null) {
        break missingId;
      }

      id = R.id.heartLayout;
      // The result is cast to GiftPeriscopeLayout on assignment; a plain RelativeLayout under this
      // id would throw ClassCastException here.
      GiftPeriscopeLayout heartLayout = ViewBindings.findChildViewById(rootView, id);
      if (heartLayout == null) {
        break missingId;
      }

      // Reached only when all seven lookups succeeded. The root cast requires the layout's top
      // element to be a LinearLayout.
      return new GiftSuperEffect1314Binding((LinearLayout) rootView, bannerLeft, bannerRight, giftBg, giftLeft, giftRight, giftW0, heartLayout);
    }
    // Example: if R.id.giftW0 is absent, the message reads "Missing required view with ID:
    // <package>:id/giftW0".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
