/*
 * Inflates or wraps the loading dialog layout and exposes its background image and SVGA view as
 * typed, non-null fields. Both inflate overloads funnel into bind, which looks up each child in
 * turn and returns a binding only when every lookup succeeds; otherwise it throws, naming the
 * first id it could not find.
 */
package com.cydanix.dranolor.dranolor_api.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.alrivio.core.uikit.view.UiKitSVGAImageView;
import com.cydanix.R;

/**
 * Binds R.layout.public_live_dialog_loading: each field is a view of that layout, looked up by id once in bind.
 */
public final class PublicLiveDialogLoadingBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView backgroundImage;

  /**
   * Typed as UiKitSVGAImageView, so the view under R.id.svgaView must be that class or a subclass,
   * or bind fails with ClassCastException at the assignment.
   */
  @NonNull
  public final UiKitSVGAImageView svgaView;

  private PublicLiveDialogLoadingBinding(@NonNull LinearLayout rootView, @NonNull ImageView backgroundImage, @NonNull UiKitSVGAImageView svgaView) {
    this.rootView = rootView;
    this.backgroundImage = backgroundImage;
    this.svgaView = svgaView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PublicLiveDialogLoadingBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent, layout_ attributes on the layout's root are not turned into layout
    // params, and the view is never attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PublicLiveDialogLoadingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false keeps the returned view the layout's own root, which bind
    // casts to LinearLayout, while the parent still supplies layout params. The addView below then
    // attaches it, which needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.public_live_dialog_loading, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PublicLiveDialogLoadingBinding bind(@NonNull View rootView) {
    // The id of the view being looked up; the first one not found is named in the exception.
    int id;
    missingId: {
      id = R.id.backgroundImage;
      ImageView backgroundImage = ViewBindings.findChildViewById(rootView, id);
      if (backgroundImage == null) {
        break missingId;
      }

      id = R.id.svgaView;
      UiKitSVGAImageView svgaView = ViewBindings.findChildViewById(rootView, id);
      if (svgaView == null) {
        break missingId;
      }

      return new PublicLiveDialogLoadingBinding((LinearLayout) rootView, backgroundImage, svgaView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
