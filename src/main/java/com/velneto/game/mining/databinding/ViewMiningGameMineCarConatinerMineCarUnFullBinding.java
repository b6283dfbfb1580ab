/*
 * Binds the view_mining_game_mine_car_conatiner_mine_car_un_full layout. Its FrameLayout root
 * holds a claim button, a progress bar, a countdown label, two image views named for fading out
 * and fading in, two SVGA views and an included mineral-count layout. The container binding
 * reaches it through the view with id mineCarUnFull, and it can also be inflated on its own.
 * Either way, bind resolves eight ids in a fixed order and builds the binding only when every one
 * is found.
 */
package com.velneto.game.mining.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.alrivio.core.uikit.view.UiKitSVGARecycledImageView;
import com.cydanix.R;

/**
 * Binds R.layout.view_mining_game_mine_car_conatiner_mine_car_un_full: each field is a view of that layout, looked up by id once in bind.
 */
public final class ViewMiningGameMineCarConatinerMineCarUnFullBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final TextView claimButton;

  /**
   * Wraps the included mineral-count layout. bind creates it as soon as that view is found, before
   * progressBar is searched.
   */
  @NonNull
  public final ViewMiningGameMineCarMineralCountBinding mineralCount;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final ImageView mineralFadeOut;

  @NonNull
  public final ImageView mineralFadeIn;

  @NonNull
  public final TextView countDown;

  @NonNull
  public final UiKitSVGARecycledImageView svgaMineralLight;

  @NonNull
  public final UiKitSVGARecycledImageView svgaOreDrop;

  private ViewMiningGameMineCarConatinerMineCarUnFullBinding(@NonNull FrameLayout rootView, @NonNull TextView claimButton, @NonNull ViewMiningGameMineCarMineralCountBinding mineralCount, @NonNull ProgressBar progressBar, @NonNull ImageView mineralFadeOut, @NonNull ImageView mineralFadeIn, @NonNull TextView countDown, @NonNull UiKitSVGARecycledImageView svgaMineralLight, @NonNull UiKitSVGARecycledImageView svgaOreDrop) {
    this.rootView = rootView;
    this.claimButton = claimButton;
    this.mineralCount = mineralCount;
    this.progressBar = progressBar;
    this.mineralFadeOut = mineralFadeOut;
    this.mineralFadeIn = mineralFadeIn;
    this.countDown = countDown;
    this.svgaMineralLight = svgaMineralLight;
    this.svgaOreDrop = svgaOreDrop;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewMiningGameMineCarConatinerMineCarUnFullBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the returned root is detached and the caller must add it to a
    // container itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewMiningGameMineCarConatinerMineCarUnFullBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is never forwarded to the inflater, so the inflater always returns the layout
    // root. When attachToParent is true, parent must be non-null, since addView is called on it.
    View root = inflater.inflate(R.layout.view_mining_game_mine_car_conatiner_mine_car_un_full, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewMiningGameMineCarConatinerMineCarUnFullBinding bind(@NonNull View rootView) {
    // The id of the view being looked up; the first one not found is named in the exception.
    int id;
    // Eight lookups run in this order: claimButton, mineralCount, progressBar, mineralFadeOut,
    // mineralFadeIn, countDown, svgaMineralLight, svgaOreDrop. For example, if both countDown and
    // svgaOreDrop are absent, id holds R.id.countDown at the break, so only countDown is named in
    // the message.
    missingId: {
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
      // An exception from the nested bind, such as a missing mineralCountAnim or a root that is
      // not a FrameLayout, leaves this method directly and carries the inner id, not
      // R.id.mineralCount.
      ViewMiningGameMineCarMineralCountBinding mineralCount = ViewMiningGameMineCarMineralCountBinding.bind(mineralCount_);

      id = R.id.progressBar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.mineralFadeOut;
      ImageView mineralFadeOut = ViewBindings.findChildViewById(rootView, id);
      if (mineralFadeOut == null) {
        break missingId;
      }

      id = R.id.mineralFadeIn;
      ImageView mineralFadeIn = ViewBindings.findChildViewById(rootView, id);
      if (mineralFadeIn == null) {
        break missingId;
      }

      id = R.id.countDown;
      TextView countDown = ViewBindings.findChildViewById(rootView, id);
      if (countDown == null) {
        break missingId;
      }

      id = R.id.svgaMineralLight;
      UiKitSVGARecycledImageView svgaMineralLight = ViewBindings.findChildViewById(rootView, id);
      if (svgaMineralLight == null) {
        break missingId;
      }

      id = R.id.svgaOreDrop;
      UiKitSVGARecycledImageView svgaOreDrop = ViewBindings.findChildViewById(rootView, id);
      if (svgaOreDrop == null) {
        break missingId;
      }

      // Only a root of type FrameLayout passes this cast. None of the lookups above ever matches
      // rootView itself, because findChildViewById searches below it.
      return new ViewMiningGameMineCarConatinerMineCarUnFullBinding((FrameLayout) rootView, claimButton, mineralCount, progressBar, mineralFadeOut, mineralFadeIn, countDown, svgaMineralLight, svgaOreDrop);
    }
    // getResourceName turns the numeric id into its package:type/entry resource name for the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
