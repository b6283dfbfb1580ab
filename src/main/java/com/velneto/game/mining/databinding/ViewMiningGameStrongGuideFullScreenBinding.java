/*
 * Wraps the view_mining_game_strong_guide_full_screen views that a caller's ViewGroup holds.
 * inflate merges the layout into parent and then runs bind on parent, which looks up four children
 * by id and builds the holder. Because the root is the parent, getRoot returns the caller's own
 * container, not a view created here. bind can also be used on a container the layout was merged
 * into earlier.
 */
package com.velneto.game.mining.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.alrivio.core.uikit.view.UiKitSVGAImageView;
import com.cydanix.R;
import com.cydanix.view.guide.GuideOverlayView;

/**
 * Binds R.layout.view_mining_game_strong_guide_full_screen: each field is a view of that layout, looked up by id once in bind.
 */
public final class ViewMiningGameStrongGuideFullScreenBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final View handView;

  @NonNull
  public final GuideOverlayView maskView;

  @NonNull
  public final UiKitSVGAImageView svgaHand;

  @NonNull
  public final TextView tips;

  private ViewMiningGameStrongGuideFullScreenBinding(@NonNull View rootView, @NonNull View handView, @NonNull GuideOverlayView maskView, @NonNull UiKitSVGAImageView svgaHand, @NonNull TextView tips) {
    this.rootView = rootView;
    this.handView = handView;
    this.maskView = maskView;
    this.svgaHand = svgaHand;
    this.tips = tips;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewMiningGameStrongGuideFullScreenBinding inflate(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
    // The @NonNull annotation is not enforced at run time, so this check makes a null parent fail
    // with a clear message before inflation starts.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // The layout is a <merge>: its views are added straight to parent, which becomes the root.
    inflater.inflate(R.layout.view_mining_game_strong_guide_full_screen, parent);
    // bind searches every child of parent, so a view with the same id that parent already held may
    // be found in place of the merged one.
    return bind(parent);
  }

  @NonNull
  public static ViewMiningGameStrongGuideFullScreenBinding bind(@NonNull View rootView) {
    // The id of the view being looked up; the first one not found is named in the exception.
    int id;
    missingId: {
      id = R.id.handView;
      View handView = ViewBindings.findChildViewById(rootView, id);
      if (handView == null) {
        break missingId;
      }

      id = R.id.maskView;
      // The assignment inserts a cast to GuideOverlayView, so a view of another type under this id
      // throws ClassCastException here rather than reaching the missing-id path.
      GuideOverlayView maskView = ViewBindings.findChildViewById(rootView, id);
      if (maskView == null) {
        break missingId;
      }

      id = R.id.svgaHand;
      UiKitSVGAImageView svgaHand = ViewBindings.findChildViewById(rootView, id);
      if (svgaHand == null) {
        break missingId;
      }

      id = R.id.tips;
      TextView tips = ViewBindings.findChildViewById(rootView, id);
      if (tips == null) {
        break missingId;
      }

      return new ViewMiningGameStrongGuideFullScreenBinding(rootView, handView, maskView, svgaHand, tips);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
