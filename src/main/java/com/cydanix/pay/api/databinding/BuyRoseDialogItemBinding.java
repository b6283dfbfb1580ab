/*
 * Holds the views of one buy_rose_dialog_item: the LinearLayout root, a ConstraintLayout
 * rootLayout inside it, a background view, and the label, price and rose-count texts. inflate
 * creates the view tree and passes it to bind, which resolves all five ids once. The fields can
 * then be filled for each item without repeated lookups.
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
 * Binds R.layout.buy_rose_dialog_item: each field is a view of that layout, looked up by id once in bind.
 */
public final class BuyRoseDialogItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final View bgView;

  /**
   * A separate inner container found among the root's descendants, so it is a different object
   * from rootView, which getRoot returns.
   */
  @NonNull
  public final ConstraintLayout rootLayout;

  @NonNull
  public final TextView tvLabel;

  @NonNull
  public final TextView tvPrice;

  @NonNull
  public final TextView tvRoseCount;

  private BuyRoseDialogItemBinding(@NonNull LinearLayout rootView, @NonNull View bgView, @NonNull ConstraintLayout rootLayout, @NonNull TextView tvLabel, @NonNull TextView tvPrice, @NonNull TextView tvRoseCount) {
    this.rootView = rootView;
    this.bgView = bgView;
    this.rootLayout = rootLayout;
    this.tvLabel = tvLabel;
    this.tvPrice = tvPrice;
    this.tvRoseCount = tvRoseCount;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BuyRoseDialogItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BuyRoseDialogItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing a parent with attachToParent false gives the root layout params for that parent
    // without adding it. Passing true adds it at once and needs a non-null parent.
    View root = inflater.inflate(R.layout.buy_rose_dialog_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BuyRoseDialogItemBinding bind(@NonNull View rootView) {
    // The id of the view being looked up; the first one not found is named in the exception.
    int id;
    // Lookups run in the order bgView, rootLayout, tvLabel, tvPrice, tvRoseCount; a missing one
    // ends the block with id still set to that view's id.
    missingId: {
      id = R.id.bgView;
      View bgView = ViewBindings.findChildViewById(rootView, id);
      if (bgView == null) {
        break missingId;
      }

      id = R.id.rootLayout;
      ConstraintLayout rootLayout = ViewBindings.findChildViewById(rootView, id);
      if (rootLayout == null) {
        break missingId;
      }

      id = R.id.tvLabel;
      TextView tvLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvLabel == null) {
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

      // The root cast throws ClassCastException if the item layout's root is not a LinearLayout.
      return new BuyRoseDialogItemBinding((LinearLayout) rootView, bgView, rootLayout, tvLabel, tvPrice, tvRoseCount);
    }
    // Builds the NullPointerException message from the missing id's full resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
