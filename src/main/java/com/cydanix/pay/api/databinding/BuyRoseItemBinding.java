/*
 * Gives typed access to the buy_rose_item layout: its LinearLayout root, an inner ConstraintLayout
 * and four TextViews. inflate builds the view tree and delegates to bind, and bind also accepts a
 * tree inflated elsewhere. bind checks the five ids one after another, and the first absent one
 * ends the lookup and is reported by resource name. A layout missing two of them therefore names
 * only the earlier one. The private constructor just stores the references, which then stay fixed.
 */
package com.cydanix.pay.api.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.cydanix.R;

/**
 * Binds R.layout.buy_rose_item: each field is a view of that layout, looked up by id once in bind.
 */
public final class BuyRoseItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ConstraintLayout roseItemRootLayout;

  @NonNull
  public final TextView tvExtraCoin;

  @NonNull
  public final TextView tvPowerValue;

  @NonNull
  public final TextView tvPrice;

  @NonNull
  public final TextView tvRoseCount;

  private BuyRoseItemBinding(@NonNull LinearLayout rootView, @NonNull ConstraintLayout roseItemRootLayout, @NonNull TextView tvExtraCoin, @NonNull TextView tvPowerValue, @NonNull TextView tvPrice, @NonNull TextView tvRoseCount) {
    this.rootView = rootView;
    this.roseItemRootLayout = roseItemRootLayout;
    this.tvExtraCoin = tvExtraCoin;
    this.tvPowerValue = tvPowerValue;
    this.tvPrice = tvPrice;
    this.tvRoseCount = tvRoseCount;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BuyRoseItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BuyRoseItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false even when a parent is given, so the inflater returns the layout's own
    // root rather than the parent, which is the view bind needs.
    View root = inflater.inflate(R.layout.buy_rose_item, parent, false);
    if (attachToParent) {
      // Throws NullPointerException when attachToParent is true and parent is null.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BuyRoseItemBinding bind(@NonNull View rootView) {
    // The id of the view being looked up; the first one not found is named in the exception.
    int id;
    missingId: {
      id = R.id.roseItemRootLayout;
      ConstraintLayout roseItemRootLayout = ViewBindings.findChildViewById(rootView, id);
      if (roseItemRootLayout == null) {
        break missingId;
      }

      id = R.id.tvExtraCoin;
      TextView tvExtraCoin = ViewBindings.findChildViewById(rootView, id);
      if (tvExtraCoin == null) {
        break missingId;
      }

      id = R.id.tvPowerValue;
      TextView tvPowerValue = ViewBindings.findChildViewById(rootView, id);
      if (tvPowerValue == null) {
        break missingId;
      }

      id = R.id.tvPrice;
      TextView tvPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvPrice == null) {
        break missingId;
      }

      id = R.id.tvRoseCount;
      TextView tvRoseCount = ViewBindings.findChildViewById(rootView, id);
      if (tvRoseCount == null) {
        break missingId;
      }

      // The root is cast only here, after the five lookups, so a root of another type throws
      // ClassCastException rather than the missing-id exception.
      return new BuyRoseItemBinding((LinearLayout) rootView, roseItemRootLayout, tvExtraCoin, tvPowerValue, tvPrice, tvRoseCount);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
