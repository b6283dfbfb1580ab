/*
 * Wraps the red-package result dialog layout and exposes five TextViews under its LinearLayout
 * root: close and confirm buttons, two money views and a title. inflate builds the tree,
 * optionally adds it to a parent, then hands it to bind. bind looks up the five ids in field order
 * and returns a binding only when all are present; otherwise it throws.
 */
package com.cydanix.dranolor.dranolor_api.databinding;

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
 * Binds R.layout.public_live_dialog_red_package_result: each field is a view of that layout, looked up by id once in bind.
 */
public final class PublicLiveDialogRedPackageResultBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * closeButton and confirmButton are TextViews, not Buttons, and the lookup cast in bind enforces
   * that type.
   */
  @NonNull
  public final TextView closeButton;

  @NonNull
  public final TextView confirmButton;

  @NonNull
  public final TextView dailyMoneyView;

  @NonNull
  public final TextView moneyView;

  @NonNull
  public final TextView titleView;

  /**
   * Private; only bind calls it, after all five views are found.
   */
  private PublicLiveDialogRedPackageResultBinding(@NonNull LinearLayout rootView, @NonNull TextView closeButton, @NonNull TextView confirmButton, @NonNull TextView dailyMoneyView, @NonNull TextView moneyView, @NonNull TextView titleView) {
    this.rootView = rootView;
    this.closeButton = closeButton;
    this.confirmButton = confirmButton;
    this.dailyMoneyView = dailyMoneyView;
    this.moneyView = moneyView;
    this.titleView = titleView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PublicLiveDialogRedPackageResultBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent and no attaching; the caller decides where getRoot() goes.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PublicLiveDialogRedPackageResultBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false and adding by hand keeps attaching under the
    // attachToParent flag. It also keeps the returned view the layout's root, while still giving
    // it parent-type layout params.
    View root = inflater.inflate(R.layout.public_live_dialog_red_package_result, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PublicLiveDialogRedPackageResultBinding bind(@NonNull View rootView) {
    // The id of the view being looked up; the first one not found is named in the exception.
    int id;
    // The labelled block works like a jump: a null lookup breaks to the throw, with id still set
    // to the lookup that failed.
    missingId: {
      id = R.id.closeButton;
      TextView closeButton = ViewBindings.findChildViewById(rootView, id);
      if (closeButton == null) {
        break missingId;
      }

      id = R.id.confirmButton;
      TextView confirmButton = ViewBindings.findChildViewById(rootView, id);
      if (confirmButton == null) {
        break missingId;
      }

      id = R.id.dailyMoneyView;
      TextView dailyMoneyView = ViewBindings.findChildViewById(rootView, id);
      if (dailyMoneyView == null) {
        break missingId;
      }

      id = R.id.moneyView;
      TextView moneyView = ViewBindings.findChildViewById(rootView, id);
      if (moneyView == null) {
        break missingId;
      }

      id = R.id.titleView;
      TextView titleView = ViewBindings.findChildViewById(rootView, id);
      if (titleView == null) {
        break missingId;
      }

      // The cast to LinearLayout requires bind to be given this layout's own root, not one of its
      // children or another layout.
      return new PublicLiveDialogRedPackageResultBinding((LinearLayout) rootView, closeButton, confirmButton, dailyMoneyView, moneyView, titleView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
