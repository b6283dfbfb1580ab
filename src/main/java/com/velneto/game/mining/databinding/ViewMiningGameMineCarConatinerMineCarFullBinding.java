/*
 * Binds the view_mining_game_mine_car_conatiner_mine_car_full layout. Its FrameLayout root holds a
 * claim button, a tips label, two SVGA image views, a plain miningMineCar view and an included
 * mineral-count layout. The layout can be inflated on its own, or bound from a view already in the
 * tree, as the container binding does with the view it finds under the id mineCarFull. bind looks
 * up six ids in a fixed order, wraps the mineralCount view in its own binding, and throws on the
 * first missing id.
 */
package com.velneto.game.mining.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.alrivio.core.uikit.view.UiKitSVGAImageView;
import com.alrivio.core.uikit.view.UiKitSVGARecycledImageView;
import com.cydanix.R;

/**
 * Binds R.layout.view_mining_game_mine_car_conatiner_mine_car_full: each field is a view of that layout, looked up by id once in bind.
 */
public final class ViewMiningGameMineCarConatinerMineCarFullBinding implements ViewBinding {
  /**
   * Must be a FrameLayout. bind casts to that type only after all six lookups succeed, so a wrong
   * root type shows up as a ClassCastException rather than the missing-view message.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final View miningMineCar;

  @NonNull
  public final TextView claimButton;

  /**
   * Nested binding over the included mineral-count layout. Its own bind also requires a
   * FrameLayout root that holds mineralCountAnim.
   */
  @NonNull
  public final ViewMiningGameMineCarMineralCountBinding mineralCount;

  @NonNull
  public final UiKitSVGAImageView svgaHand;

  @NonNull
  public final UiKitSVGARecycledImageView svgaMineralLight;

  @NonNull
  public final TextView tips;

  private ViewMiningGameMineCarConatinerMineCarFullBinding(@NonNull FrameLayout rootView, @NonNull View miningMineCar, @NonNull TextView claimButton, @NonNull ViewMiningGameMineCarMineralCountBinding mineralCount, @NonNull UiKitSVGAImageView svgaHand, @NonNull UiKitSVGARecycledImageView svgaMineralLight, @NonNull TextView tips) {
    this.rootView = rootView;
    this.miningMineCar = miningMineCar;
    this.claimButton = claimButton;
    this.mineralCount = mineralCount;
    this.svgaHand = svgaHand;
    this.svgaMineralLight = svgaMineralLight;
    this.tips = tips;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewMiningGameMineCarConatinerMineCarFullBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewMiningGameMineCarConatinerMineCarFullBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent only lets the inflater build LayoutParams for the root. Attaching is done by
    // hand below, so root stays the layout's own top view, which bind needs.
    View root = inflater.inflate(R.layout.view_mining_game_mine_car_conatiner_mine_car_full, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewMiningGameMineCarConatinerMineCarFullBinding bind(@NonNull View rootView) {
    // The id of the view being looked up; the first one not found is named in the exception.
    int id;
    missingId: {
      id = R.id.miningMineCar;
      View miningMineCar = ViewBindings.findChildViewById(rootView, id);
      if (miningMineCar == null) {
        break missingId;
      }

      id = R.id.claimButton;
      TextView claimButton = ViewBindings.findChildViewById(rootView, id);
      if (claimButton == null) {
        break missingId;
      }

      id = R.id.mineralCount;
      View mineralCount_ = ViewBindings.findChildViewById(rootView, id);
      if (mineralCount_ == null) {
        break missingId;
      }
      // The same mineral-count binding type is used here and in the un-full car layout, each time
      // over its own included instance.
      ViewMiningGameMineCarMineralCountBinding mineralCount = ViewMiningGameMineCarMineralCountBinding.bind(mineralCount_);

      id = R.id.svgaHand;
      UiKitSVGAImageView svgaHand = ViewBindings.findChildViewById(rootView, id);
      if (svgaHand == null) {
        break missingId;
      }

      id = R.id.svgaMineralLight;
      UiKitSVGARecycledImageView svgaMineralLight = ViewBindings.findChildViewById(rootView, id);
      if (svgaMineralLight == null) {
        break missingId;
      }

      id = R.id.tips;
      TextView tips = ViewBindings.findChildViewById(rootView, id);
      if (tips == null) {
        break missingId;
      }

      // When all six views are present, the cast and the constructor run once. A missing svgaHand,
      // for example, stops the search with id set to R.id.svgaHand, so svgaMineralLight and tips
      // are never looked up.
      return new ViewMiningGameMineCarConatinerMineCarFullBinding((FrameLayout) rootView, miningMineCar, claimButton, mineralCount, svgaHand, svgaMineralLight, tips);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
