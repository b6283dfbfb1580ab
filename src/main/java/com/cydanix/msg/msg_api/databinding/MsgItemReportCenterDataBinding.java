/*
 * Gives typed access to the views of the msg_item_report_center_data layout, a FrameLayout root
 * with a LinearLayout, a TextView and an ImageView inside it. Both inflate overloads end in bind,
 * which looks each child up by id in the order itemContainer, tvTitle, ivCheck and either returns
 * a binding holding all three or throws.
 */
package com.cydanix.msg.msg_api.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.cydanix.R;

/**
 * Built only through bind, as the constructor is private, so every instance holds non-null views
 * found in one lookup pass.
 */
public final class MsgItemReportCenterDataBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final LinearLayout itemContainer;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final ImageView ivCheck;

  private MsgItemReportCenterDataBinding(@NonNull FrameLayout rootView, @NonNull LinearLayout itemContainer, @NonNull TextView tvTitle, @NonNull ImageView ivCheck) {
    this.rootView = rootView;
    this.itemContainer = itemContainer;
    this.tvTitle = tvTitle;
    this.ivCheck = ivCheck;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MsgItemReportCenterDataBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MsgItemReportCenterDataBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToParent false lets parent supply layout params without adding the
    // view; the explicit addView below does the attaching only when asked.
    View root = inflater.inflate(R.layout.msg_item_report_center_data, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MsgItemReportCenterDataBinding bind(@NonNull View rootView) {
    int id;
    // Any failed lookup breaks out of this block, skipping the return and reaching the throw with
    // id still set to the view that was missing.
    missingId: {
      id = R.id.itemContainer;
      LinearLayout itemContainer = ViewBindings.findChildViewById(rootView, id);
      if (itemContainer == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.ivCheck;
      ImageView ivCheck = ViewBindings.findChildViewById(rootView, id);
      if (ivCheck == null) {
        break missingId;
      }

      return new MsgItemReportCenterDataBinding((FrameLayout) rootView, itemContainer, tvTitle, ivCheck);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
