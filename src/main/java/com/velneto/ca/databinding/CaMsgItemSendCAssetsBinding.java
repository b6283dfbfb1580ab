/*
 * Turns the send-assets message item layout into a binding whose fields hold its root LinearLayout
 * and five TextViews. Inflation goes through bind, which checks each required id in turn and
 * either builds the binding or fails on the first absent view. No state is shared between
 * instances; each binding simply keeps the views it found.
 */
package com.velneto.ca.databinding;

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
 * Binds R.layout.ca_msg_item_send_c_assets: each field is a view of that layout, looked up by id once in bind.
 */
public final class CaMsgItemSendCAssetsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvBtn;

  @NonNull
  public final TextView tvDesc;

  @NonNull
  public final TextView tvOrderException;

  @NonNull
  public final TextView tvStatus;

  @NonNull
  public final TextView tvTime;

  private CaMsgItemSendCAssetsBinding(@NonNull LinearLayout rootView, @NonNull TextView tvBtn, @NonNull TextView tvDesc, @NonNull TextView tvOrderException, @NonNull TextView tvStatus, @NonNull TextView tvTime) {
    this.rootView = rootView;
    this.tvBtn = tvBtn;
    this.tvDesc = tvDesc;
    this.tvOrderException = tvOrderException;
    this.tvStatus = tvStatus;
    this.tvTime = tvTime;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CaMsgItemSendCAssetsBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as the three-argument form with no parent and no attaching, which leaves the root
    // without parent-derived layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CaMsgItemSendCAssetsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach false and adding the view afterwards keeps the return value the layout
    // root rather than the parent, whichever flag the caller gives.
    View root = inflater.inflate(R.layout.ca_msg_item_send_c_assets, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CaMsgItemSendCAssetsBinding bind(@NonNull View rootView) {
    // The id of the view being looked up; the first one not found is named in the exception.
    int id;
    // A null lookup breaks out of this block, skipping the constructor and falling through to the
    // throw with id still set to the absent view; if tvStatus and tvTime were both missing, the
    // checks stop at tvStatus and only that name is reported.
    missingId: {
      id = R.id.tvBtn;
      TextView tvBtn = ViewBindings.findChildViewById(rootView, id);
      if (tvBtn == null) {
        break missingId;
      }

      id = R.id.tvDesc;
      TextView tvDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvDesc == null) {
        break missingId;
      }

      id = R.id.tvOrderException;
      TextView tvOrderException = ViewBindings.findChildViewById(rootView, id);
      if (tvOrderException == null) {
        break missingId;
      }

      id = R.id.tvStatus;
      TextView tvStatus = ViewBindings.findChildViewById(rootView, id);
      if (tvStatus == null) {
        break missingId;
      }

      id = R.id.tvTime;
      TextView tvTime = ViewBindings.findChildViewById(rootView, id);
      if (tvTime == null) {
        break missingId;
      }

      return new CaMsgItemSendCAssetsBinding((LinearLayout) rootView, tvBtn, tvDesc, tvOrderException, tvStatus, tvTime);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
