/*
 * Wraps uikit_component_media_crop_e, which pairs a uCrop GestureCropImageView with an OverlayView
 * under a LinearLayout root. It is bound on its own through inflate, or by
 * UikitComponentMediaCropBinding.bind on the view that class finds under R.id.e; either way, bind
 * needs both children present and the root to be a LinearLayout.
 */
package com.alrivio.core.uikit.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.cydanix.R;
import com.yalantis.ucrop.view.GestureCropImageView;
import com.yalantis.ucrop.view.OverlayView;

/**
 * Binds R.layout.uikit_component_media_crop_e: each field is a view of that layout, looked up by id once in bind.
 */
public final class UikitComponentMediaCropEBinding implements ViewBinding {
  /**
   * When bound from UikitComponentMediaCropBinding, this is the same view that class found under
   * R.id.e.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final GestureCropImageView cropImageView;

  @NonNull
  public final OverlayView overlayView;

  private UikitComponentMediaCropEBinding(@NonNull LinearLayout rootView, @NonNull GestureCropImageView cropImageView, @NonNull OverlayView overlayView) {
    this.rootView = rootView;
    this.cropImageView = cropImageView;
    this.overlayView = overlayView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static UikitComponentMediaCropEBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static UikitComponentMediaCropEBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.uikit_component_media_crop_e, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static UikitComponentMediaCropEBinding bind(@NonNull View rootView) {
    // The id of the view being looked up; the first one not found is named in the exception.
    int id;
    missingId: {
      // cropImageView is sought first, so when both children are missing the exception names only
      // cropImageView.
      id = R.id.cropImageView;
      // The result is cast to GestureCropImageView, so a view of another class under this id
      // throws ClassCastException rather than producing null.
      GestureCropImageView cropImageView = ViewBindings.findChildViewById(rootView, id);
      if (cropImageView == null) {
        break missingId;
      }

      id = R.id.overlayView;
      OverlayView overlayView = ViewBindings.findChildViewById(rootView, id);
      if (overlayView == null) {
        break missingId;
      }

      // Reached only when both lookups found a view; the cast of rootView to LinearLayout happens
      // here, after the lookups.
      return new UikitComponentMediaCropEBinding((LinearLayout) rootView, cropImageView, overlayView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
