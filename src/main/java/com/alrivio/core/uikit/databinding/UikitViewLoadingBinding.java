/*
 * Gives typed access to the loading layout: a LinearLayout root holding a ConstraintLayout Group,
 * an image, a text view and a UiKitSVGAImageView. inflate creates the layout and passes the root
 * to bind. bind finds the four ids in that order and builds the binding only if none is absent.
 */
package com.alrivio.core.uikit.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Group;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.alrivio.core.uikit.view.UiKitSVGAImageView;
import com.cydanix.R;

/**
 * Binds R.layout.uikit_view_loading: each field is a view of that layout, looked up by id once in bind.
 */
public final class UikitViewLoadingBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * A ConstraintLayout Group is a helper rather than a drawn view; setting its visibility applies
   * that visibility to the views it references in the layout.
   */
  @NonNull
  public final Group group;

  @NonNull
  public final ImageView loadingImage;

  @NonNull
  public final TextView loadingText;

  @NonNull
  public final UiKitSVGAImageView svgaView;

  private UikitViewLoadingBinding(@NonNull LinearLayout rootView, @NonNull Group group, @NonNull ImageView loadingImage, @NonNull TextView loadingText, @NonNull UiKitSVGAImageView svgaView) {
    this.rootView = rootView;
    this.group = group;
    this.loadingImage = loadingImage;
    this.loadingText = loadingText;
    this.svgaView = svgaView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static UikitViewLoadingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * parent may be null only while attachToParent is false, since a true flag leads to
   * parent.addView.
   */
  @NonNull
  public static UikitViewLoadingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.uikit_view_loading, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static UikitViewLoadingBinding bind(@NonNull View rootView) {
    // The id of the view being looked up; the first one not found is named in the exception.
    int id;
    missingId: {
      // The Group is looked up first, so a layout lacking it reports R.id.group even if later ids
      // are missing too.
      id = R.id.group;
      Group group = ViewBindings.findChildViewById(rootView, id);
      if (group == null) {
        break missingId;
      }

      id = R.id.loadingImage;
      ImageView loadingImage = ViewBindings.findChildViewById(rootView, id);
      if (loadingImage == null) {
        break missingId;
      }

      id = R.id.loadingText;
      TextView loadingText = ViewBindings.findChildViewById(rootView, id);
      if (loadingText == null) {
        break missingId;
      }

      id = R.id.svgaView;
      UiKitSVGAImageView svgaView = ViewBindings.findChildViewById(rootView, id);
      if (svgaView == null) {
        break missingId;
      }

      // Every argument is non-null here, because each lookup's null case broke out of the block
      // above. The cast needs a LinearLayout root.
      return new UikitViewLoadingBinding((LinearLayout) rootView, group, loadingImage, loadingText, svgaView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
