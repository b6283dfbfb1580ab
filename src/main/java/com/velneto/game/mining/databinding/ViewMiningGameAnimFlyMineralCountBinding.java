/*
 * Wraps a layout whose root is itself a single TextView, so the binding holds only that view and
 * bind looks up no ids. inflate creates the view unattached, adds it to the parent only when
 * asked, and then binds the new view.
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
import com.cydanix.R;

/**
 * Binds R.layout.view_mining_game_anim_fly_mineral_count: each field is a view of that layout, looked up by id once in bind.
 */
public final class ViewMiningGameAnimFlyMineralCountBinding implements ViewBinding {
  @NonNull
  private final TextView rootView;

  private ViewMiningGameAnimFlyMineralCountBinding(@NonNull TextView rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public TextView getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewMiningGameAnimFlyMineralCountBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent and no attachment, the view gets no layout parameters from a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewMiningGameAnimFlyMineralCountBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The view is always inflated unattached. Adding it to the parent is a separate step below.
    View root = inflater.inflate(R.layout.view_mining_game_anim_fly_mineral_count, parent, false);
    // Passing true requires a non-null parent, otherwise addView throws a NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewMiningGameAnimFlyMineralCountBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }
    // This cast throws ClassCastException if the root is not a TextView, for example a view from
    // another layout.
    return new ViewMiningGameAnimFlyMineralCountBinding((TextView) rootView);
  }
}
