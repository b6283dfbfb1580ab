/*
 * Binds the packet rain falling click effect layout, whose LinearLayout root holds a
 * UiKitSVGAImageView and a TextView, exposed as final fields b and c. Both inflate overloads
 * inflate the layout and hand the root to bind. bind looks up b and then c by id. It returns a
 * binding only when both are present and otherwise throws, naming the missing id.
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
import com.alrivio.core.uikit.view.UiKitSVGAImageView;
import com.cydanix.R;

/**
 * Binds R.layout.public_live_packet_rain_falling_click_effect_view: each field is a view of that layout, looked up by id once in bind.
 */
public final class PublicLivePacketRainFallingClickEffectViewBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final UiKitSVGAImageView b;

  @NonNull
  public final TextView c;

  /**
   * Only bind creates instances, after both lookups succeed.
   */
  private PublicLivePacketRainFallingClickEffectViewBinding(@NonNull LinearLayout rootView, @NonNull UiKitSVGAImageView b, @NonNull TextView c) {
    this.rootView = rootView;
    this.b = b;
    this.c = c;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PublicLivePacketRainFallingClickEffectViewBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and without attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PublicLivePacketRainFallingClickEffectViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so root is this layout's own top view, as bind requires, rather than
    // parent.
    View root = inflater.inflate(R.layout.public_live_packet_rain_falling_click_effect_view, parent, false);
    // parent must be non-null when this flag is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PublicLivePacketRainFallingClickEffectViewBinding bind(@NonNull View rootView) {
    // The id of the view being looked up; the first one not found is named in the exception.
    int id;
    // The first null result breaks out with id still set to that lookup.
    missingId: {
      id = R.id.b;
      UiKitSVGAImageView b = ViewBindings.findChildViewById(rootView, id);
      if (b == null) {
        break missingId;
      }

      id = R.id.c;
      // The generic result is cast to TextView on assignment, so a different view type throws
      // ClassCastException.
      TextView c = ViewBindings.findChildViewById(rootView, id);
      if (c == null) {
        break missingId;
      }

      // The root view must be a LinearLayout for this cast.
      return new PublicLivePacketRainFallingClickEffectViewBinding((LinearLayout) rootView, b, c);
    }
    // For example, if b is found and R.id.c is absent, the message carries the resource name of
    // R.id.c.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
