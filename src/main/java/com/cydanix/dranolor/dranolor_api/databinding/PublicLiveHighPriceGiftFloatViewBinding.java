/*
 * Binds the public_live_high_price_gift_float_view layout: inflate creates the tree and hands its
 * root to bind, which finds two ImageViews and one TextView by id and stores them with the
 * LinearLayout root. bind throws a NullPointerException naming the first id it cannot find, so a
 * returned binding holds three non-null views.
 */
package com.cydanix.dranolor.dranolor_api.databinding;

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
 * Binds R.layout.public_live_high_price_gift_float_view: each field is a view of that layout, looked up by id once in bind.
 */
public final class PublicLiveHighPriceGiftFloatViewBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView b;

  @NonNull
  public final ImageView d;

  @NonNull
  public final TextView f;

  /**
   * Private, so only bind creates instances, and only after every lookup has succeeded.
   */
  private PublicLiveHighPriceGiftFloatViewBinding(@NonNull LinearLayout rootView, @NonNull ImageView b, @NonNull ImageView d, @NonNull TextView f) {
    this.rootView = rootView;
    this.b = b;
    this.d = d;
    this.f = f;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Passing no parent leaves the root without layout params from a container.
   */
  @NonNull
  public static PublicLiveHighPriceGiftFloatViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PublicLiveHighPriceGiftFloatViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps the return value the layout root; the root is added to parent afterwards only if
    // attachToParent is true, which requires a non-null parent.
    View root = inflater.inflate(R.layout.public_live_high_price_gift_float_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PublicLiveHighPriceGiftFloatViewBinding bind(@NonNull View rootView) {
    // The id of the view being looked up; the first one not found is named in the exception.
    int id;
    // The ids are checked in the order b, d, f; a miss jumps to the throw below with id still set
    // to that id.
    missingId: {
      id = R.id.b;
      // findChildViewById searches only the children of rootView, and the result is cast to
      // ImageView on assignment, so a view of another class with this id throws
      // ClassCastException.
      ImageView b = ViewBindings.findChildViewById(rootView, id);
      if (b == null) {
        break missingId;
      }

      id = R.id.d;
      ImageView d = ViewBindings.findChildViewById(rootView, id);
      if (d == null) {
        break missingId;
      }

      id = R.id.f;
      TextView f = ViewBindings.findChildViewById(rootView, id);
      if (f == null) {
        break missingId;
      }

      // Throws ClassCastException if the layout root is not a LinearLayout.
      return new PublicLiveHighPriceGiftFloatViewBinding((LinearLayout) rootView, b, d, f);
    }
    // Converts the missing id to its resource name; with only f absent, the message ends in id/f.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
