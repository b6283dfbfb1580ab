/*
 * Binds the packet rain falling layout, whose LinearLayout root contains a click effect view, a
 * countdown view and a falling view, all classes from the packetrain.fallingview package. Each is
 * kept in a final field. Both inflate overloads route the inflated root into bind. bind looks up
 * clickEffect, countDown and fallingView in that order. It returns a binding only when all three
 * exist and otherwise throws with the missing id's name.
 */
package com.cydanix.dranolor.dranolor_api.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.cydanix.R;
import com.cydanix.dranolor.dranolor_api.view.packetrain.fallingview.FallingView;
import com.cydanix.dranolor.dranolor_api.view.packetrain.fallingview.PacketRainFallingClickEffectView;
import com.cydanix.dranolor.dranolor_api.view.packetrain.fallingview.PacketRainFallingCountDownView;

/**
 * Binds R.layout.public_live_packet_rain_falling_view: each field is a view of that layout, looked up by id once in bind.
 */
public final class PublicLivePacketRainFallingViewBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Held as a PacketRainFallingClickEffectView, so the layout must declare that exact view class
   * (or a subclass) under R.id.clickEffect.
   */
  @NonNull
  public final PacketRainFallingClickEffectView clickEffect;

  @NonNull
  public final PacketRainFallingCountDownView countDown;

  @NonNull
  public final FallingView fallingView;

  /**
   * Private, so only bind creates instances, with all three views already found.
   */
  private PublicLivePacketRainFallingViewBinding(@NonNull LinearLayout rootView, @NonNull PacketRainFallingClickEffectView clickEffect, @NonNull PacketRainFallingCountDownView countDown, @NonNull FallingView fallingView) {
    this.rootView = rootView;
    this.clickEffect = clickEffect;
    this.countDown = countDown;
    this.fallingView = fallingView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PublicLivePacketRainFallingViewBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates detached, with no parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PublicLivePacketRainFallingViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps the returned view as the layout's root, not parent, so bind gets the
    // LinearLayout it casts. parent still supplies layout params.
    View root = inflater.inflate(R.layout.public_live_packet_rain_falling_view, parent, false);
    // Requires a non-null parent when true, or addView throws a NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PublicLivePacketRainFallingViewBinding bind(@NonNull View rootView) {
    // The id of the view being looked up; the first one not found is named in the exception.
    int id;
    // Each lookup that finds nothing breaks out with id at that step, so later views are not
    // looked up.
    missingId: {
      id = R.id.clickEffect;
      PacketRainFallingClickEffectView clickEffect = ViewBindings.findChildViewById(rootView, id);
      if (clickEffect == null) {
        break missingId;
      }

      id = R.id.countDown;
      // If the view under R.id.countDown is not a PacketRainFallingCountDownView, this assignment
      // throws ClassCastException.
      PacketRainFallingCountDownView countDown = ViewBindings.findChildViewById(rootView, id);
      if (countDown == null) {
        break missingId;
      }

      id = R.id.fallingView;
      FallingView fallingView = ViewBindings.findChildViewById(rootView, id);
      if (fallingView == null) {
        break missingId;
      }

      // The layout root must be a LinearLayout for this cast to succeed.
      return new PublicLivePacketRainFallingViewBinding((LinearLayout) rootView, clickEffect, countDown, fallingView);
    }
    // For example, if clickEffect is found but R.id.countDown is absent, the message names
    // R.id.countDown and fallingView is never searched for.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
