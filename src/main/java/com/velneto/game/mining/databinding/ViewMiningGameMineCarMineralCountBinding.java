/*
 * Binds the small view_mining_game_mine_car_mineral_count layout, a FrameLayout root that holds
 * one ArtisticNumberAnimView. The full and un-full mine-car bindings both call bind here on the
 * included view they find under the id mineralCount. This bind therefore runs inside theirs, and
 * any exception it throws reaches their callers unchanged.
 */
package com.velneto.game.mining.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.cydanix.R;
import com.velneto.game.mining.widget.artinum.ArtisticNumberAnimView;

/**
 * Binds R.layout.view_mining_game_mine_car_mineral_count: each field is a view of that layout, looked up by id once in bind.
 */
public final class ViewMiningGameMineCarMineralCountBinding implements ViewBinding {
  /**
   * Both the standalone inflate path and the nested path from the mine-car bindings end in bind's
   * cast to FrameLayout.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ArtisticNumberAnimView mineralCountAnim;

  private ViewMiningGameMineCarMineralCountBinding(@NonNull FrameLayout rootView, @NonNull ArtisticNumberAnimView mineralCountAnim) {
    this.rootView = rootView;
    this.mineralCountAnim = mineralCountAnim;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewMiningGameMineCarMineralCountBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewMiningGameMineCarMineralCountBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.view_mining_game_mine_car_mineral_count, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewMiningGameMineCarMineralCountBinding bind(@NonNull View rootView) {
    // The id of the view being looked up; the first one not found is named in the exception.
    int id;
    missingId: {
      // With only one required id, id is assigned once, so on failure the message always names
      // mineralCountAnim.
      id = R.id.mineralCountAnim;
      ArtisticNumberAnimView mineralCountAnim = ViewBindings.findChildViewById(rootView, id);
      if (mineralCountAnim == null) {
        break missingId;
      }

      // The view passed in must itself be the FrameLayout. It is the included layout's top view,
      // not a parent around it.
      return new ViewMiningGameMineCarMineralCountBinding((FrameLayout) rootView, mineralCountAnim);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
