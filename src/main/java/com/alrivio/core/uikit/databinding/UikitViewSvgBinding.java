/*
 * Gives typed access to a LinearLayout whose single required child is a UiKitSVGAImageView.
 * inflate creates the layout, attaches it only on request, and passes the root to bind. bind finds
 * that one child or throws with its id's resource name.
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
import com.alrivio.core.uikit.view.UiKitSVGAImageView;
import com.cydanix.R;

/**
 * Binds R.layout.uikit_view_svg: each field is a view of that layout, looked up by id once in bind.
 */
public final class UikitViewSvgBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final UiKitSVGAImageView svgaImage;

  private UikitViewSvgBinding(@NonNull LinearLayout rootView, @NonNull UiKitSVGAImageView svgaImage) {
    this.rootView = rootView;
    this.svgaImage = svgaImage;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static UikitViewSvgBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so nothing is attached and the root starts with no layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static UikitViewSvgBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent supplies layout params only; attaching happens in the next step, and only if asked
    // for.
    View root = inflater.inflate(R.layout.uikit_view_svg, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static UikitViewSvgBinding bind(@NonNull View rootView) {
    // The id of the view being looked up; the first one not found is named in the exception.
    int id;
    missingId: {
      // As the only lookup, this is the id that any exception below will name.
      id = R.id.svgaImage;
      UiKitSVGAImageView svgaImage = ViewBindings.findChildViewById(rootView, id);
      if (svgaImage == null) {
        break missingId;
      }

      // Requires the root to be a LinearLayout; any other type throws ClassCastException.
      return new UikitViewSvgBinding((LinearLayout) rootView, svgaImage);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
