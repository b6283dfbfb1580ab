/*
 * Binds item_vip_v2_privilege_vip_only_layout, a FrameLayout root around a ConstraintLayout that
 * holds two Flow helpers and two texts. inflate creates the tree detached, optionally attaches it
 * and hands it to bind. bind looks up the five children in order and either builds the binding or
 * throws NullPointerException naming the first missing id. The binding's fields are final and are
 * all set by that single bind call.
 */
package com.cydanix.member.common.databinding;

import res.Id;
import res.Layout2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.helper.widget.Flow;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ItemVipV2PrivilegeVipOnlyLayoutBinding implements ViewBinding {
  @NonNull
  public final FrameLayout rootView;

  @NonNull
  public final ConstraintLayout clRootView;

  @NonNull
  public final Flow flowFirst;

  @NonNull
  public final Flow flowContent;

  @NonNull
  public final TextView textPrice;

  @NonNull
  public final TextView textTitle;

  public ItemVipV2PrivilegeVipOnlyLayoutBinding(@NonNull FrameLayout rootView,
      @NonNull ConstraintLayout clRootView, @NonNull Flow flowFirst, @NonNull Flow flowContent,
      @NonNull TextView textPrice, @NonNull TextView textTitle) {
    this.rootView = rootView;
    this.clRootView = clRootView;
    this.flowFirst = flowFirst;
    this.flowContent = flowContent;
    this.textPrice = textPrice;
    this.textTitle = textTitle;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemVipV2PrivilegeVipOnlyLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent with false lets the inflated root get layout params from the parent
    // without being added to it yet, so bind always receives a detached root.
    View root = inflater.inflate(Layout2.item_vip_v2_privilege_vip_only_layout, parent, false);
    if (attachToParent) {
      // Requires a non-null parent whenever attachToParent is true; otherwise this call throws
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemVipV2PrivilegeVipOnlyLayoutBinding bind(@NonNull View rootView) {
    // Each child view is looked up in turn; the first missing id is reported.
    int id;
    missingId: {
      id = Id.layout_content;
      // The result type comes from the assignment, so a view with this id that is not a
      // ConstraintLayout throws ClassCastException here instead of reaching the missing-id
      // message.
      ConstraintLayout clRootView = ViewBindings.findChildViewById(rootView, id);
      if (clRootView == null) {
        break missingId;
      }

      // flowFirst and flowContent come from two separate ids, flow_first and flow, and both must be
      // present.
      id = Id.flow_first;
      Flow flowFirst = ViewBindings.findChildViewById(rootView, id);
      if (flowFirst == null) {
        break missingId;
      }

      id = Id.flow;
      Flow flowContent = ViewBindings.findChildViewById(rootView, id);
      if (flowContent == null) {
        break missingId;
      }

      id = Id.text_discount;
      TextView textPrice = ViewBindings.findChildViewById(rootView, id);
      if (textPrice == null) {
        break missingId;
      }

      id = Id.text_title;
      TextView textTitle = ViewBindings.findChildViewById(rootView, id);
      if (textTitle == null) {
        break missingId;
      }

      // The FrameLayout cast runs only after all five lookups, so a root of the wrong type throws
      // ClassCastException rather than the missing-id error.
      return new ItemVipV2PrivilegeVipOnlyLayoutBinding((FrameLayout) rootView, clRootView, flowFirst,
          flowContent, textPrice, textTitle);
    }
    // id is still the value from the lookup that failed, and it is turned into its resource name
    // for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
