/*
 * Wraps one inflated msg_item_holder_send_ring_left tree so callers reach its seven child views
 * through typed final fields rather than repeated findViewById calls. Both inflate overloads end
 * in bind, which checks each required id in a fixed order. bind then either builds the holder or
 * throws, naming the first view it could not find. The fields are final, so one instance stays
 * tied to one view tree for its whole life.
 */
package com.cydanix.msg.msg_api.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.cydanix.R;

/**
 * Binds R.layout.msg_item_holder_send_ring_left: each field is a view of that layout, looked up by id once in bind.
 */
public final class MsgItemHolderSendRingLeftBinding implements ViewBinding {
  /**
   * This is the root passed to bind, which casts it to LinearLayout, so a layout whose root is
   * another type fails with ClassCastException after all lookups pass.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ConstraintLayout contentLayout;

  @NonNull
  public final ImageView ivLock;

  @NonNull
  public final ConstraintLayout ringClickArea;

  @NonNull
  public final ImageView ringIcon;

  @NonNull
  public final TextView ringName;

  @NonNull
  public final TextView ringNameBottom;

  @NonNull
  public final TextView ringPrice;

  private MsgItemHolderSendRingLeftBinding(@NonNull LinearLayout rootView, @NonNull ConstraintLayout contentLayout, @NonNull ImageView ivLock, @NonNull ConstraintLayout ringClickArea, @NonNull ImageView ringIcon, @NonNull TextView ringName, @NonNull TextView ringNameBottom, @NonNull TextView ringPrice) {
    this.rootView = rootView;
    this.contentLayout = contentLayout;
    this.ivLock = ivLock;
    this.ringClickArea = ringClickArea;
    this.ringIcon = ringIcon;
    this.ringName = ringName;
    this.ringNameBottom = ringNameBottom;
    this.ringPrice = ringPrice;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MsgItemHolderSendRingLeftBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MsgItemHolderSendRingLeftBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is false here so LayoutInflater returns the layout root instead of the parent, while
    // a non-null parent still supplies matching layout params. Attaching is done by hand below,
    // which needs parent to be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.msg_item_holder_send_ring_left, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MsgItemHolderSendRingLeftBinding bind(@NonNull View rootView) {
    // The id of the view being looked up; the first one not found is named in the exception.
    int id;
    missingId: {
      id = R.id.contentLayout;
      ConstraintLayout contentLayout = ViewBindings.findChildViewById(rootView, id);
      if (contentLayout == null) {
        break missingId;
      }

      id = R.id.ivLock;
      ImageView ivLock = ViewBindings.findChildViewById(rootView, id);
      if (ivLock == null) {
        break missingId;
      }

      id = R.id.ringClickArea;
      ConstraintLayout ringClickArea = ViewBindings.findChildViewById(rootView, id);
      if (ringClickArea == null) {
        break missingId;
      }

      id = R.id.ringIcon;
      ImageView ringIcon = ViewBindings.findChildViewById(rootView, id);
      if (ringIcon == null) {
        break missingId;
      }

      id = R.id.ringName;
      TextView ringName = ViewBindings.findChildViewById(rootView, id);
      if (ringName == null) {
        break missingId;
      }

      id = R.id.ringNameBottom;
      TextView ringNameBottom = ViewBindings.findChildViewById(rootView, id);
      if (ringNameBottom == null) {
        break missingId;
      }

      id = R.id.ringPrice;
      TextView ringPrice = ViewBindings.findChildViewById(rootView, id);
      if (ringPrice == null) {
        break missingId;
      }

      return new MsgItemHolderSendRingLeftBinding((LinearLayout) rootView, contentLayout, ivLock, ringClickArea, ringIcon, ringName, ringNameBottom, ringPrice);
    }
    // Reached only through a break, so id holds the first missing id. If ringIcon were absent,
    // contentLayout, ivLock and ringClickArea would already have been found and the message would
    // carry the full resource name of ringIcon.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
