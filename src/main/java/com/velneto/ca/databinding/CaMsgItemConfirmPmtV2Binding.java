/*
 * Inflates or wraps the second confirm-payment message item layout and exposes ten of its views, a
 * LinearLayout named llPmtMethods and nine TextViews, as final fields. The inflate overloads
 * inflate detached, add the root to the parent only when attachToParent is true, and then call
 * bind. bind checks the ids in field order, llPmtMethods first and tvTopTime last, and returns a
 * binding only if all ten are found. Otherwise it throws a NullPointerException naming the first
 * missing one.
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
 * Binds R.layout.ca_msg_item_confirm_pmt_v2: each field is a view of that layout, looked up by id once in bind.
 */
public final class CaMsgItemConfirmPmtV2Binding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * A LinearLayout like the root, but found by id among the root's descendants; the root itself
   * never satisfies this lookup, even if it shares the id.
   */
  @NonNull
  public final LinearLayout llPmtMethods;

  @NonNull
  public final TextView tvBtn;

  @NonNull
  public final TextView tvConfirmText;

  @NonNull
  public final TextView tvMethodTitle;

  @NonNull
  public final TextView tvOrderException;

  @NonNull
  public final TextView tvOrderTimeout;

  @NonNull
  public final TextView tvPmtDesc;

  @NonNull
  public final TextView tvRemark;

  @NonNull
  public final TextView tvStatus;

  @NonNull
  public final TextView tvTopTime;

  private CaMsgItemConfirmPmtV2Binding(@NonNull LinearLayout rootView, @NonNull LinearLayout llPmtMethods, @NonNull TextView tvBtn, @NonNull TextView tvConfirmText, @NonNull TextView tvMethodTitle, @NonNull TextView tvOrderException, @NonNull TextView tvOrderTimeout, @NonNull TextView tvPmtDesc, @NonNull TextView tvRemark, @NonNull TextView tvStatus, @NonNull TextView tvTopTime) {
    this.rootView = rootView;
    this.llPmtMethods = llPmtMethods;
    this.tvBtn = tvBtn;
    this.tvConfirmText = tvConfirmText;
    this.tvMethodTitle = tvMethodTitle;
    this.tvOrderException = tvOrderException;
    this.tvOrderTimeout = tvOrderTimeout;
    this.tvPmtDesc = tvPmtDesc;
    this.tvRemark = tvRemark;
    this.tvStatus = tvStatus;
    this.tvTopTime = tvTopTime;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CaMsgItemConfirmPmtV2Binding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and attachToParent false, so nothing is attached and the caller
    // places the root itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CaMsgItemConfirmPmtV2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToRoot false, inflate returns the layout's own root; a non-null parent
    // contributes layout params only.
    View root = inflater.inflate(R.layout.ca_msg_item_confirm_pmt_v2, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CaMsgItemConfirmPmtV2Binding bind(@NonNull View rootView) {
    // The id of the view being looked up; the first one not found is named in the exception.
    int id;
    // Ten lookups run in sequence, and each assigns id first so the failure message can name it;
    // e.g. a layout without tvStatus reports id/tvStatus after eight successes.
    missingId: {
      id = R.id.llPmtMethods;
      LinearLayout llPmtMethods = ViewBindings.findChildViewById(rootView, id);
      if (llPmtMethods == null) {
        break missingId;
      }

      id = R.id.tvBtn;
      TextView tvBtn = ViewBindings.findChildViewById(rootView, id);
      if (tvBtn == null) {
        break missingId;
      }

      id = R.id.tvConfirmText;
      TextView tvConfirmText = ViewBindings.findChildViewById(rootView, id);
      if (tvConfirmText == null) {
        break missingId;
      }

      id = R.id.tvMethodTitle;
      TextView tvMethodTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvMethodTitle == null) {
        break missingId;
      }

      id = R.id.tvOrderException;
      TextView tvOrderException = ViewBindings.findChildViewById(rootView, id);
      if (tvOrderException == null) {
        break missingId;
      }

      id = R.id.tvOrderTimeout;
      TextView tvOrderTimeout = ViewBindings.findChildViewById(rootView, id);
      if (tvOrderTimeout == null) {
        break missingId;
      }

      id = R.id.tvPmtDesc;
      TextView tvPmtDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvPmtDesc == null) {
        break missingId;
      }

      id = R.id.tvRemark;
      TextView tvRemark = ViewBindings.findChildViewById(rootView, id);
      if (tvRemark == null) {
        break missingId;
      }

      id = R.id.tvStatus;
      TextView tvStatus = ViewBindings.findChildViewById(rootView, id);
      if (tvStatus == null) {
        break missingId;
      }

      id = R.id.tvTopTime;
      TextView tvTopTime = ViewBindings.findChildViewById(rootView, id);
      if (tvTopTime == null) {
        break missingId;
      }

      // A root that is not a LinearLayout throws ClassCastException here, outside the missing-view
      // handling.
      return new CaMsgItemConfirmPmtV2Binding((LinearLayout) rootView, llPmtMethods, tvBtn, tvConfirmText, tvMethodTitle, tvOrderException, tvOrderTimeout, tvPmtDesc, tvRemark, tvStatus, tvTopTime);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // Uses String.concat, so the message is the fixed prefix followed directly by the resource
    // name.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
