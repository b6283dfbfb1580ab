/*
 * Holds direct references to the views of one msg_item_holder_send_ring_right tree: a LinearLayout
 * root plus seven children, made up of two ConstraintLayouts, an ImageView, three TextViews and a
 * plain View. inflate creates the tree and hands it to bind. bind alone can construct the holder,
 * and does so only once every id has resolved. The fields are final, so a holder must be rebuilt
 * with bind if the tree is replaced.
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
 * Binds R.layout.msg_item_holder_send_ring_right: each field is a view of that layout, looked up by id once in bind.
 */
public final class MsgItemHolderSendRingRightBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ConstraintLayout clickArea;

  @NonNull
  public final ImageView giftIcon;

  @NonNull
  public final TextView giftName;

  /**
   * Declared as a plain View, so bind accepts whatever view class carries the lockView id without
   * a narrower cast.
   */
  @NonNull
  public final View lockView;

  @NonNull
  public final TextView priceText;

  @NonNull
  public final ConstraintLayout ringLayout;

  @NonNull
  public final TextView sayingText;

  private MsgItemHolderSendRingRightBinding(@NonNull LinearLayout rootView, @NonNull ConstraintLayout clickArea, @NonNull ImageView giftIcon, @NonNull TextView giftName, @NonNull View lockView, @NonNull TextView priceText, @NonNull ConstraintLayout ringLayout, @NonNull TextView sayingText) {
    this.rootView = rootView;
    this.clickArea = clickArea;
    this.giftIcon = giftIcon;
    this.giftName = giftName;
    this.lockView = lockView;
    this.priceText = priceText;
    this.ringLayout = ringLayout;
    this.sayingText = sayingText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MsgItemHolderSendRingRightBinding inflate(@NonNull LayoutInflater inflater) {
    // Convenience form with no parent, so the root gets no layout params from a container and is
    // not attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MsgItemHolderSendRingRightBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent while attach is false lets the parent shape the root's layout params yet
    // keeps the return value the layout root, which bind needs. parent.addView below throws
    // NullPointerException if attachToParent is true and parent is null.
    View root = inflater.inflate(R.layout.msg_item_holder_send_ring_right, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MsgItemHolderSendRingRightBinding bind(@NonNull View rootView) {
    // The id of the view being looked up; the first one not found is named in the exception.
    int id;
    // This is a labeled block: each failed lookup breaks out past the return to the throw below,
    // skipping the remaining lookups.
    missingId: {
      id = R.id.clickArea;
      ConstraintLayout clickArea = ViewBindings.findChildViewById(rootView, id);
      if (clickArea == null) {
        break missingId;
      }

      id = R.id.giftIcon;
      ImageView giftIcon = ViewBindings.findChildViewById(rootView, id);
      if (giftIcon == null) {
        break missingId;
      }

      id = R.id.giftName;
      TextView giftName = ViewBindings.findChildViewById(rootView, id);
      if (giftName == null) {
        break missingId;
      }

      id = R.id.lockView;
      View lockView = ViewBindings.findChildViewById(rootView, id);
      if (lockView == null) {
        break missingId;
      }

      id = R.id.priceText;
      TextView priceText = ViewBindings.findChildViewById(rootView, id);
      if (priceText == null) {
        break missingId;
      }

      id = R.id.ringLayout;
      ConstraintLayout ringLayout = ViewBindings.findChildViewById(rootView, id);
      if (ringLayout == null) {
        break missingId;
      }

      id = R.id.sayingText;
      TextView sayingText = ViewBindings.findChildViewById(rootView, id);
      if (sayingText == null) {
        break missingId;
      }

      // The lookups run from clickArea through sayingText, so when several ids are missing only
      // the first in that order is reported.
      return new MsgItemHolderSendRingRightBinding((LinearLayout) rootView, clickArea, giftIcon, giftName, lockView, priceText, ringLayout, sayingText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
