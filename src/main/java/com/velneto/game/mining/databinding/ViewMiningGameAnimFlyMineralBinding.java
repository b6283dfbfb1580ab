/*
 * Wraps a layout whose root is itself a single ImageView, so the binding holds just that view and
 * bind does no id lookups. inflate creates the view unattached, optionally adds it to a parent,
 * and then binds it.
 */
package com.velneto.game.mining.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.cydanix.R;

/**
 * Binds R.layout.view_mining_game_anim_fly_mineral: each field is a view of that layout, looked up by id once in bind.
 */
public final class ViewMiningGameAnimFlyMineralBinding implements ViewBinding {
  @NonNull
  private final ImageView rootView;

  private ViewMiningGameAnimFlyMineralBinding(@NonNull ImageView rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public ImageView getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewMiningGameAnimFlyMineralBinding inflate(@NonNull LayoutInflater inflater) {
    // The one-argument form gives no parent and no attachment, so the view is created without
    // layout parameters from a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewMiningGameAnimFlyMineralBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is passed here only for layout parameters. Attaching is done separately below.
    View root = inflater.inflate(R.layout.view_mining_game_anim_fly_mineral, parent, false);
    // attachToParent true needs a non-null parent, otherwise addView throws a
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewMiningGameAnimFlyMineralBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }
    // This cast throws ClassCastException if rootView is not an ImageView.
    return new ViewMiningGameAnimFlyMineralBinding((ImageView) rootView);
  }
}
