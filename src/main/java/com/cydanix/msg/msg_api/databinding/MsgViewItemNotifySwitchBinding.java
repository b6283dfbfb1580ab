/*
 * Gives typed access to the notify switch item layout, a LinearLayout root with two TextViews
 * found by id. inflate builds the tree and calls bind, which looks up d before b and throws a
 * NullPointerException naming the first id it cannot find.
 */
package com.cydanix.msg.msg_api.databinding;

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
 * Binds R.layout.msg_view_item_notify_switch: each field is a view of that layout, looked up by id once in bind.
 */
public final class MsgViewItemNotifySwitchBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView d;

  @NonNull
  public final TextView b;

  /**
   * Private, so bind is the only source of instances and both views passed are already known to be
   * non-null.
   */
  private MsgViewItemNotifySwitchBinding(@NonNull LinearLayout rootView, @NonNull TextView d, @NonNull TextView b) {
    this.rootView = rootView;
    this.d = d;
    this.b = b;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MsgViewItemNotifySwitchBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent and no attaching, leaving the returned root detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MsgViewItemNotifySwitchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.msg_view_item_notify_switch, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MsgViewItemNotifySwitchBinding bind(@NonNull View rootView) {
    // The id of the view being looked up; the first one not found is named in the exception.
    int id;
    missingId: {
      id = R.id.d;
      TextView d = ViewBindings.findChildViewById(rootView, id);
      if (d == null) {
        break missingId;
      }

      id = R.id.b;
      TextView b = ViewBindings.findChildViewById(rootView, id);
      if (b == null) {
        break missingId;
      }

      // The root cast requires a LinearLayout; a different root class throws ClassCastException
      // here even when both children exist.
      return new MsgViewItemNotifySwitchBinding((LinearLayout) rootView, d, b);
    }
    // If d is missing, b is never searched, since the break skips the second lookup.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

