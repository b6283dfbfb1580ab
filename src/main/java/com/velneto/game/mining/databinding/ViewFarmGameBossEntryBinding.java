/*
 * Binds a boss entry layout that is inflated into a caller's container, which then serves as the
 * root. It holds an ImageView under boss_entry_icon and a UiKitSVGARecycledImageView under
 * boss_entry_svga_image. inflate rejects a null parent, inflates into it and binds it. bind checks
 * the icon before the animation view.
 */
package com.velneto.game.mining.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.alrivio.core.uikit.view.UiKitSVGARecycledImageView;
import com.velneto.game.mining.ImageRes;
import com.velneto.game.mining.ResIdHolderR;

public final class ViewFarmGameBossEntryBinding implements ViewBinding {
  @NonNull
  public final View rootView;

  @NonNull
  public final ImageView icon;

  @NonNull
  public final UiKitSVGARecycledImageView svgaImage;

  public ViewFarmGameBossEntryBinding(@NonNull View rootView, @NonNull ImageView icon,
      @NonNull UiKitSVGARecycledImageView svgaImage) {
    this.rootView = rootView;
    this.icon = icon;
    this.svgaImage = svgaImage;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewFarmGameBossEntryBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // This overload attaches the views to parent and returns parent, which is why bind receives
    // parent.
    inflater.inflate(ImageRes.view_farm_game_boss_entry, parent);
    return bind(parent);
  }

  @NonNull
  public static ViewFarmGameBossEntryBinding bind(@NonNull View rootView) {
    // Stops at the first required child that is missing and reports its resource name.
    int id;
    // If both children are missing, the exception names boss_entry_icon, because the icon is
    // checked first.
    missingId: {
      id = ResIdHolderR.boss_entry_icon;
      ImageView icon = ViewBindings.findChildViewById(rootView, id);
      if (icon == null) {
        break missingId;
      }

      id = ResIdHolderR.boss_entry_svga_image;
      UiKitSVGARecycledImageView svgaImage = ViewBindings.findChildViewById(rootView, id);
      if (svgaImage == null) {
        break missingId;
      }

      // No cast is applied, so the container may be of any View type.
      return new ViewFarmGameBossEntryBinding(rootView, icon, svgaImage);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
