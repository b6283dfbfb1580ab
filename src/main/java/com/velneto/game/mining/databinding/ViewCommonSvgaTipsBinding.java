/*
 * Binds a layout that is inflated into a caller's container, with that container serving as root.
 * The only required child is a UiKitSVGAImageView under svga_tips_image. bind accepts any View and
 * applies no cast, so the root keeps whatever type the container has.
 */
package com.velneto.game.mining.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.alrivio.core.uikit.view.UiKitSVGAImageView;
import com.velneto.game.mining.ImageRes;
import com.velneto.game.mining.ResIdHolderR;

public final class ViewCommonSvgaTipsBinding implements ViewBinding {
  @NonNull
  public final View rootView;

  @NonNull
  public final UiKitSVGAImageView svgaImage;

  public ViewCommonSvgaTipsBinding(@NonNull View rootView,
      @NonNull UiKitSVGAImageView svgaImage) {
    this.rootView = rootView;
    this.svgaImage = svgaImage;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewCommonSvgaTipsBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // With a non-null parent this overload attaches the views and returns parent, so the views
    // bind searches are children of parent.
    inflater.inflate(ImageRes.view_common_svga_tips, parent);
    return bind(parent);
  }

  @NonNull
  public static ViewCommonSvgaTipsBinding bind(@NonNull View rootView) {
    // Stops at the first required child that is missing and reports its resource name.
    int id;
    missingId: {
      id = ResIdHolderR.svga_tips_image;
      UiKitSVGAImageView svgaImage = ViewBindings.findChildViewById(rootView, id);
      if (svgaImage == null) {
        break missingId;
      }

      // rootView is stored as given, so getRoot returns the container that was passed to inflate.
      return new ViewCommonSvgaTipsBinding(rootView, svgaImage);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
