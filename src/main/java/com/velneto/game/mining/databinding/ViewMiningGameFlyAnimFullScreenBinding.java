package com.velneto.game.mining.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.cydanix.R;

/**
 * Binds R.layout.view_mining_game_fly_anim_full_screen: each field is a view of that layout, looked up by id once in bind.
 */
public final class ViewMiningGameFlyAnimFullScreenBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  private ViewMiningGameFlyAnimFullScreenBinding(@NonNull View rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewMiningGameFlyAnimFullScreenBinding inflate(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // The layout is a <merge>: its views are added straight to parent, which becomes the root.
    inflater.inflate(R.layout.view_mining_game_fly_anim_full_screen, parent);
    return bind(parent);
  }

  @NonNull
  public static ViewMiningGameFlyAnimFullScreenBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }
    return new ViewMiningGameFlyAnimFullScreenBinding(rootView);
  }
}
