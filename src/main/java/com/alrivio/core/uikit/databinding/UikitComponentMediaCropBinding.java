/*
 * Wraps uikit_component_media_crop: bind finds three plain views and one more under R.id.e, then
 * binds that last view through UikitComponentMediaCropEBinding.bind, so the crop image view and
 * overlay inside it are reached as e.cropImageView and e.overlayView. A failed lookup at either
 * level ends in a NullPointerException naming the first missing id.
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

/**
 * Binds R.layout.uikit_component_media_crop: each field is a view of that layout, looked up by id once in bind.
 */
public final class UikitComponentMediaCropBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final View a;

  @NonNull
  public final View b;

  @NonNull
  public final View c;

  /**
   * Holds a nested binding, not a View; the view found under R.id.e is its root, reachable as
   * e.getRoot().
   */
  @NonNull
  public final UikitComponentMediaCropEBinding e;

  private UikitComponentMediaCropBinding(@NonNull LinearLayout rootView, @NonNull View a, @NonNull View b, @NonNull View c, @NonNull UikitComponentMediaCropEBinding e) {
    this.rootView = rootView;
    this.a = a;
    this.b = b;
    this.c = c;
    this.e = e;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static UikitComponentMediaCropBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static UikitComponentMediaCropBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with false and then calling addView keeps root as this layout's top view for bind;
    // parent must be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.uikit_component_media_crop, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static UikitComponentMediaCropBinding bind(@NonNull View rootView) {
    // The id of the view being looked up; the first one not found is named in the exception.
    int id;
    missingId: {
      id = R.id.a;
      View a = ViewBindings.findChildViewById(rootView, id);
      if (a == null) {
        break missingId;
      }

      id = R.id.b;
      View b = ViewBindings.findChildViewById(rootView, id);
      if (b == null) {
        break missingId;
      }

      id = R.id.c;
      View c = ViewBindings.findChildViewById(rootView, id);
      if (c == null) {
        break missingId;
      }

      id = R.id.e;
      View e_ = ViewBindings.findChildViewById(rootView, id);
      if (e_ == null) {
        break missingId;
      }
      // The nested bind casts e_ to LinearLayout and looks up its two children; a miss there
      // throws from that bind with its own id, so the message names cropImageView or overlayView
      // rather than e.
      UikitComponentMediaCropEBinding e = UikitComponentMediaCropEBinding.bind(e_);

      return new UikitComponentMediaCropBinding((LinearLayout) rootView, a, b, c, e);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
