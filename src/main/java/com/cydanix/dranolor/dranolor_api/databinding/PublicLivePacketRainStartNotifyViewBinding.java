/*
 * Binds the packet rain start notification layout: a LinearLayout root holding two
 * ConstraintLayouts, three TextViews and one plain View, each exposed as a final field. Both
 * inflate overloads inflate the layout and pass the root to bind. bind looks up the six children
 * in a fixed order: layoutAssist, layoutSender, mBtnGrabGold, recvMsg, rocket, sendMsg. It builds
 * the binding only when all six are found; otherwise it throws, naming the first missing id.
 */
package com.cydanix.dranolor.dranolor_api.databinding;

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
 * Binds R.layout.public_live_packet_rain_start_notify_view: each field is a view of that layout, looked up by id once in bind.
 */
public final class PublicLivePacketRainStartNotifyViewBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Typed as ConstraintLayout, so the view under this id must be one; layoutSender has the same
   * requirement.
   */
  @NonNull
  public final ConstraintLayout layoutAssist;

  @NonNull
  public final ConstraintLayout layoutSender;

  @NonNull
  public final TextView mBtnGrabGold;

  @NonNull
  public final TextView recvMsg;

  /**
   * Declared as plain View, so any view class under R.id.rocket satisfies the lookup.
   */
  @NonNull
  public final View rocket;

  @NonNull
  public final TextView sendMsg;

  /**
   * Private. Arguments come from bind in its lookup order, each already checked for null.
   */
  private PublicLivePacketRainStartNotifyViewBinding(@NonNull LinearLayout rootView, @NonNull ConstraintLayout layoutAssist, @NonNull ConstraintLayout layoutSender, @NonNull TextView mBtnGrabGold, @NonNull TextView recvMsg, @NonNull View rocket, @NonNull TextView sendMsg) {
    this.rootView = rootView;
    this.layoutAssist = layoutAssist;
    this.layoutSender = layoutSender;
    this.mBtnGrabGold = mBtnGrabGold;
    this.recvMsg = recvMsg;
    this.rocket = rocket;
    this.sendMsg = sendMsg;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PublicLivePacketRainStartNotifyViewBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root is not attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PublicLivePacketRainStartNotifyViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false makes inflate return this layout's root instead of parent, which bind
    // then casts to LinearLayout.
    View root = inflater.inflate(R.layout.public_live_packet_rain_start_notify_view, parent, false);
    // parent must not be null when attachToParent is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PublicLivePacketRainStartNotifyViewBinding bind(@NonNull View rootView) {
    // The id of the view being looked up; the first one not found is named in the exception.
    int id;
    // The first lookup returning null breaks out of this block, leaving id set to the id that
    // failed.
    missingId: {
      id = R.id.layoutAssist;
      ConstraintLayout layoutAssist = ViewBindings.findChildViewById(rootView, id);
      if (layoutAssist == null) {
        break missingId;
      }

      id = R.id.layoutSender;
      ConstraintLayout layoutSender = ViewBindings.findChildViewById(rootView, id);
      if (layoutSender == null) {
        break missingId;
      }

      id = R.id.mBtnGrabGold;
      // The result is cast to TextView on assignment, so another view type under this id throws
      // ClassCastException rather than giving null.
      TextView mBtnGrabGold = ViewBindings.findChildViewById(rootView, id);
      if (mBtnGrabGold == null) {
        break missingId;
      }

      id = R.id.recvMsg;
      TextView recvMsg = ViewBindings.findChildViewById(rootView, id);
      if (recvMsg == null) {
        break missingId;
      }

      id = R.id.rocket;
      // Only a null result fails this step, since the field accepts any View.
      View rocket = ViewBindings.findChildViewById(rootView, id);
      if (rocket == null) {
        break missingId;
      }

      id = R.id.sendMsg;
      TextView sendMsg = ViewBindings.findChildViewById(rootView, id);
      if (sendMsg == null) {
        break missingId;
      }

      // The cast needs a LinearLayout root, and the arguments follow the constructor's parameter
      // order.
      return new PublicLivePacketRainStartNotifyViewBinding((LinearLayout) rootView, layoutAssist, layoutSender, mBtnGrabGold, recvMsg, rocket, sendMsg);
    }
    // For example, if the first five views exist but R.id.sendMsg does not, id equals R.id.sendMsg
    // and its resource name appears in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
