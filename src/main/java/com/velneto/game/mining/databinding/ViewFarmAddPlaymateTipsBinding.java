/*
 * Binds a single ImageView, found under add_playmate_icon, inside a caller's container, which
 * serves as the root. inflate first checks that parent is non-null, then inflates into it and
 * binds it. bind can also be called directly on a container that already holds these views.
 */
package com.velneto.game.mining.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.velneto.game.mining.ImageRes;
import com.velneto.game.mining.ResIdHolderR;

public final class ViewFarmAddPlaymateTipsBinding implements ViewBinding {
  @NonNull
  public final View rootView;

  @NonNull
  public final ImageView icon;

  public ViewFarmAddPlaymateTipsBinding(@NonNull View rootView, @NonNull ImageView icon) {
    this.rootView = rootView;
    this.icon = icon;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewFarmAddPlaymateTipsBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // Throws before inflation, so a null parent leaves nothing inflated.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    inflater.inflate(ImageRes.view_farm_add_playmate_tips, parent);
    return bind(parent);
  }

  @NonNull
  public static ViewFarmAddPlaymateTipsBinding bind(@NonNull View rootView) {
    // Stops at the first required child that is missing and reports its resource name.
    int id;
    missingId: {
      // Only this one lookup can fail, so any missing-view exception from bind names
      // add_playmate_icon.
      id = ResIdHolderR.add_playmate_icon;
      ImageView icon = ViewBindings.findChildViewById(rootView, id);
      if (icon == null) {
        break missingId;
      }

      return new ViewFarmAddPlaymateTipsBinding(rootView, icon);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
