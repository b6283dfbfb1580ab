/*
 * Wraps the gift_view_custom_avatar layout, a LinearLayout root with one TextView, one plain View
 * and three ImageViews. The inflate overloads pass the new root to bind. Bind fetches b, c, d, e
 * and f in that order and either returns a binding with all five set or throws naming the first id
 * it did not find.
 */
package com.alrivio.business.gift.common.databinding;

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
 * Binds R.layout.gift_view_custom_avatar: each field is a view of that layout, looked up by id once in bind.
 */
public final class GiftViewCustomAvatarBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView b;

  /**
   * Typed only as View, so any view class under R.id.c is accepted, while b, d, e and f must be
   * TextView or ImageView instances.
   */
  @NonNull
  public final View c;

  @NonNull
  public final ImageView d;

  @NonNull
  public final ImageView e;

  @NonNull
  public final ImageView f;

  private GiftViewCustomAvatarBinding(@NonNull LinearLayout rootView, @NonNull TextView b, @NonNull View c, @NonNull ImageView d, @NonNull ImageView e, @NonNull ImageView f) {
    this.rootView = rootView;
    this.b = b;
    this.c = c;
    this.d = d;
    this.e = e;
    this.f = f;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static GiftViewCustomAvatarBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static GiftViewCustomAvatarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is always false here; with attachToParent true the root is added by addView
    // afterwards, which needs a non-null parent.
    View root = inflater.inflate(R.layout.gift_view_custom_avatar, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static GiftViewCustomAvatarBinding bind(@NonNull View rootView) {
    // The id of the view being looked up; the first one not found is named in the exception.
    int id;
    missingId: {
      // The search covers descendants of rootView only, so an id placed on the root itself would
      // not be found.
      id = R.id.b;
      TextView b = ViewBindings.findChildViewById(rootView, id);
      if (b == null) {
        break missingId;
      }

      id = R.id.c;
      View c = ViewBindings.findChildViewById(rootView, id);
      if (c == null) {
        break missingId;
      }

      id = R.id.d;
      ImageView d = ViewBindings.findChildViewById(rootView, id);
      if (d == null) {
        break missingId;
      }

      id = R.id.e;
      ImageView e = ViewBindings.findChildViewById(rootView, id);
      if (e == null) {
        break missingId;
      }

      id = R.id.f;
      ImageView f = ViewBindings.findChildViewById(rootView, id);
      if (f == null) {
        break missingId;
      }

      // The LinearLayout cast comes last, after all five lookups; a root of another type fails
      // here with ClassCastException.
      return new GiftViewCustomAvatarBinding((LinearLayout) rootView, b, c, d, e, f);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
