/*
 * Inflates or wraps the gift_super_effect200 layout: a LinearLayout root with a
 * GiftPeriscopeLayout, heartLayout, and a plain View, rotateView. Both inflate overloads finish in
 * bind. bind looks up heartLayout and then rotateView, and it returns a binding only when both are
 * found.
 */
package com.alrivio.business.gift.effect.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.alrivio.business.gift.common.widget.GiftPeriscopeLayout;
import com.cydanix.R;

/**
 * Binds R.layout.gift_super_effect200: each field is a view of that layout, looked up by id once in bind.
 */
public final class GiftSuperEffect200Binding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final GiftPeriscopeLayout heartLayout;

  /**
   * Typed as View, so the lookup accepts any view class carrying R.id.rotateView.
   */
  @NonNull
  public final View rotateView;

  /**
   * Private; bind calls it only after both lookups succeed, so neither field is ever null.
   */
  private GiftSuperEffect200Binding(@NonNull LinearLayout rootView, @NonNull GiftPeriscopeLayout heartLayout, @NonNull View rotateView) {
    this.rootView = rootView;
    this.heartLayout = heartLayout;
    this.rotateView = rotateView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static GiftSuperEffect200Binding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root's layout_ attributes from XML are not applied until the
    // caller gives it layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static GiftSuperEffect200Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Not attached by the inflater, so root is the layout's top view, not parent. When
    // attachToParent is true, parent must be non-null for the addView call.
    View root = inflater.inflate(R.layout.gift_super_effect200, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static GiftSuperEffect200Binding bind(@NonNull View rootView) {
    // The id of the view being looked up; the first one not found is named in the exception.
    int id;
    // If heartLayout is missing, rotateView is never looked up and the exception names
    // heartLayout.
    missingId: {
      id = R.id.heartLayout;
      GiftPeriscopeLayout heartLayout = ViewBindings.findChildViewById(rootView, id);
      if (heartLayout == null) {
        break missingId;
      }

      id = R.id.rotateView;
      View rotateView = ViewBindings.findChildViewById(rootView, id);
      if (rotateView == null) {
        break missingId;
      }

      // The root is cast to LinearLayout, so the layout's top element has to be one.
      return new GiftSuperEffect200Binding((LinearLayout) rootView, heartLayout, rotateView);
    }
    // Example: with R.id.rotateView absent, the message ends with "<package>:id/rotateView", the
    // package:type/entry name that getResourceName returns.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
