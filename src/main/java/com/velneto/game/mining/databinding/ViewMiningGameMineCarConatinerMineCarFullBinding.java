package com.velneto.game.mining.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.alrivio.core.uikit.view.UiKitSVGAImageView;
import com.cydanix.R;

/**
 * Binds R.layout.view_mining_game_mine_car_conatiner_mine_car_full: each field is a view of that layout, looked up by id once in bind.
 */
public final class ViewMiningGameMineCarConatinerMineCarFullBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView claimButton;

  @NonNull
  public final Guideline guideAnimJob;

  @NonNull
  public final TextView mineralCount;

  @NonNull
  public final UiKitSVGAImageView svgaHand;

  @NonNull
  public final UiKitSVGAImageView svgaMineralLight;

  private ViewMiningGameMineCarConatinerMineCarFullBinding(@NonNull LinearLayout rootView, @NonNull TextView claimButton, @NonNull Guideline guideAnimJob, @NonNull TextView mineralCount, @NonNull UiKitSVGAImageView svgaHand, @NonNull UiKitSVGAImageView svgaMineralLight) {
    this.rootView = rootView;
    this.claimButton = claimButton;
    this.guideAnimJob = guideAnimJob;
    this.mineralCount = mineralCount;
    this.svgaHand = svgaHand;
    this.svgaMineralLight = svgaMineralLight;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewMiningGameMineCarConatinerMineCarFullBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewMiningGameMineCarConatinerMineCarFullBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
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
      id = R.id.claimButton;
      TextView claimButton = ViewBindings.findChildViewById(rootView, id);
      if (claimButton == null) {
        break missingId;
      }

      id = R.id.guideAnimJob;
      Guideline guideAnimJob = ViewBindings.findChildViewById(rootView, id);
      if (guideAnimJob == null) {
        break missingId;
      }

      id = R.id.mineralCount;
      TextView mineralCount = ViewBindings.findChildViewById(rootView, id);
      if (mineralCount == null) {
        break missingId;
      }

      id = R.id.svgaHand;
      UiKitSVGAImageView svgaHand = ViewBindings.findChildViewById(rootView, id);
      if (svgaHand == null) {
        break missingId;
      }

      id = R.id.svgaMineralLight;
      UiKitSVGAImageView svgaMineralLight = ViewBindings.findChildViewById(rootView, id);
      if (svgaMineralLight == null) {
        break missingId;
      }

      return new ViewMiningGameMineCarConatinerMineCarFullBinding((LinearLayout) rootView, claimButton, guideAnimJob, mineralCount, svgaHand, svgaMineralLight);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
