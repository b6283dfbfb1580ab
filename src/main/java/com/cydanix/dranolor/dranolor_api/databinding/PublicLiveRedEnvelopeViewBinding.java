/*
 * Binds the single animation view of the red envelope layout. inflate builds
 * LiveLayoutIds.public_live_red_envelope_view unattached, adds it to the parent if asked, and
 * passes the root to bind. bind finds the UiKitSVGAImageView by id, casts the root to FrameLayout
 * and builds the binding. If the child is missing, it throws a NullPointerException naming the
 * resource.
 */
package com.cydanix.dranolor.dranolor_api.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cydanix.dranolor.dranolor_api.LiveLayoutIds;
import com.cydanix.dranolor.dranolor_api.LiveViewIds;
import com.alrivio.core.uikit.view.UiKitSVGAImageView;

public final class PublicLiveRedEnvelopeViewBinding implements ViewBinding {
  @NonNull
  public final UiKitSVGAImageView redEnvelopeSvga;

  @NonNull
  public final FrameLayout rootView;

  public PublicLiveRedEnvelopeViewBinding(@NonNull FrameLayout rootView,
      @NonNull UiKitSVGAImageView redEnvelopeSvga) {
    this.rootView = rootView;
    this.redEnvelopeSvga = redEnvelopeSvga;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PublicLiveRedEnvelopeViewBinding bind(@NonNull View rootView) {
    int id;
    // With a single lookup, any break leaves id at red_envelope_svga, so the error always names
    // that view.
    missingId: {
      id = LiveViewIds.red_envelope_svga;
      // The cast requires the view with this id to be a UiKitSVGAImageView or a subclass of it.
      UiKitSVGAImageView redEnvelopeSvga = (UiKitSVGAImageView) ViewBindings.findChildViewById(rootView, id);
      if (redEnvelopeSvga == null) {
        break missingId;
      }

      // The layout's top view must be a FrameLayout, or this cast fails with ClassCastException.
      return new PublicLiveRedEnvelopeViewBinding((FrameLayout) rootView, redEnvelopeSvga);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @NonNull
  public static PublicLiveRedEnvelopeViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating unattached keeps the returned view as the layout root, which bind needs. Attaching
    // is then done by hand, and that requires a non-null parent.
    View root = inflater.inflate(LiveLayoutIds.public_live_red_envelope_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }
}
