package com.cydanix.widget.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.alrivio.core.uikit.view.UiKitSVGAImageView;
import com.cydanix.R;
import com.cydanix.view.guide.GuideOverlayView;

/**
 * Binds R.layout.view_guide_full_screen: each field is a view of that layout, looked up by id once in bind.
 */
public final class ViewGuideFullScreenBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final View handView;

  @NonNull
  public final GuideOverlayView overlay;

  @NonNull
  public final UiKitSVGAImageView svgaTip;

  private ViewGuideFullScreenBinding(@NonNull View rootView, @NonNull View handView, @NonNull GuideOverlayView overlay, @NonNull UiKitSVGAImageView svgaTip) {
    this.rootView = rootView;
    this.handView = handView;
    this.overlay = overlay;
    this.svgaTip = svgaTip;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewGuideFullScreenBinding inflate(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // The layout is a <merge>: its views are added straight to parent, which becomes the root.
    inflater.inflate(R.layout.view_guide_full_screen, parent);
    return bind(parent);
  }

  @NonNull
  public static ViewGuideFullScreenBinding bind(@NonNull View rootView) {
    // The id of the view being looked up; the first one not found is named in the exception.
    int id;
    missingId: {
      id = R.id.handView;
      View handView = ViewBindings.findChildViewById(rootView, id);
      if (handView == null) {
        break missingId;
      }

      id = R.id.overlay;
      GuideOverlayView overlay = ViewBindings.findChildViewById(rootView, id);
      if (overlay == null) {
        break missingId;
      }

      id = R.id.svgaTip;
      UiKitSVGAImageView svgaTip = ViewBindings.findChildViewById(rootView, id);
      if (svgaTip == null) {
        break missingId;
      }

      return new ViewGuideFullScreenBinding(rootView, handView, overlay, svgaTip);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
