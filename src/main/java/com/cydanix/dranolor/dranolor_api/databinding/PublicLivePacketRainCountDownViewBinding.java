/*
 * Binds the packet rain countdown layout: a LinearLayout root with a countdown TextView and a
 * UiKitSVGAImageView, both kept as final fields. inflate inflates the layout, optionally adds it
 * to a parent, and then calls bind. bind looks up countDownText first and then svgaImage. It
 * throws with the missing id's name if either is absent.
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
 * Binds R.layout.public_live_packet_rain_count_down_view: each field is a view of that layout, looked up by id once in bind.
 */
public final class PublicLivePacketRainCountDownViewBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView countDownText;

  @NonNull
  public final UiKitSVGAImageView svgaImage;

  /**
   * Private, so construction goes through bind and its null checks.
   */
  private PublicLivePacketRainCountDownViewBinding(@NonNull LinearLayout rootView, @NonNull TextView countDownText, @NonNull UiKitSVGAImageView svgaImage) {
    this.rootView = rootView;
    this.countDownText = countDownText;
    this.svgaImage = svgaImage;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PublicLivePacketRainCountDownViewBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is passed, so nothing supplies layout params and nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PublicLivePacketRainCountDownViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With false, inflate returns the inflated root, which bind casts. Passing parent still lets
    // it build matching layout params.
    View root = inflater.inflate(R.layout.public_live_packet_rain_count_down_view, parent, false);
    // A true flag with a null parent makes addView throw a NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PublicLivePacketRainCountDownViewBinding bind(@NonNull View rootView) {
    // The id of the view being looked up; the first one not found is named in the exception.
    int id;
    // countDownText is looked up before svgaImage, so if both are absent only countDownText is
    // reported.
    missingId: {
      id = R.id.countDownText;
      TextView countDownText = ViewBindings.findChildViewById(rootView, id);
      if (countDownText == null) {
        break missingId;
      }

      id = R.id.svgaImage;
      // A view under this id that is not a UiKitSVGAImageView fails the cast on assignment with
      // ClassCastException.
      UiKitSVGAImageView svgaImage = ViewBindings.findChildViewById(rootView, id);
      if (svgaImage == null) {
        break missingId;
      }

      // The cast requires a LinearLayout root.
      return new PublicLivePacketRainCountDownViewBinding((LinearLayout) rootView, countDownText, svgaImage);
    }
    // id holds whichever of the two lookups returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
