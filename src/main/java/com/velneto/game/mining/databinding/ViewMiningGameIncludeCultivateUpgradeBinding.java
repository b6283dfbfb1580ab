/*
 * Gives typed access to the six required views of the view_mining_game_include_cultivate_upgrade
 * layout, a layout whose root is a LinearLayout. inflate(inflater) delegates to the three-argument
 * inflate with no parent, and that overload inflates detached, optionally adds the root to parent,
 * then hands the root to bind. bind is also used on its own: ViewMiningGameIncludeCultivateBinding
 * calls it with the view it finds under R.id.includeUpgrade. It finds each child by id in a fixed
 * order and throws on the first one missing.
 */
package com.velneto.game.mining.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;
import androidx.annotation.NonNull;
import com.alrivio.core.uikit.view.UiKitSVGARecycledImageView;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.alrivio.core.uikit.view.UiKitSVGAImageView;
import com.cydanix.R;

/**
 * Binds R.layout.view_mining_game_include_cultivate_upgrade: each field is a view of that layout, looked up by id once in bind.
 */
public final class ViewMiningGameIncludeCultivateUpgradeBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivMineLevel;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final UiKitSVGARecycledImageView svgaLightView;

  @NonNull
  public final TextView tvBonus;

  @NonNull
  public final TextView tvMineralNum;

  @NonNull
  public final TextView tvStar;

  private ViewMiningGameIncludeCultivateUpgradeBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivMineLevel, @NonNull ProgressBar progressBar, @NonNull UiKitSVGARecycledImageView svgaLightView, @NonNull TextView tvBonus, @NonNull TextView tvMineralNum, @NonNull TextView tvStar) {
    this.rootView = rootView;
    this.ivMineLevel = ivMineLevel;
    this.progressBar = progressBar;
    this.svgaLightView = svgaLightView;
    this.tvBonus = tvBonus;
    this.tvMineralNum = tvMineralNum;
    this.tvStar = tvStar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewMiningGameIncludeCultivateUpgradeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewMiningGameIncludeCultivateUpgradeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false lets its layout params apply to the root without
    // adding it; attachToParent then decides whether addView runs, and parent must be non-null
    // when it is true.
    View root = inflater.inflate(R.layout.view_mining_game_include_cultivate_upgrade, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewMiningGameIncludeCultivateUpgradeBinding bind(@NonNull View rootView) {
    // The id of the view being looked up; the first one not found is named in the exception.
    int id;
    // id is reassigned before each lookup, so the code after the block reports the first missing
    // view. With progressBar absent, ivMineLevel is found, the break leaves id at
    // R.id.progressBar, and that resource name ends the exception message.
    missingId: {
      id = R.id.ivMineLevel;
      ImageView ivMineLevel = ViewBindings.findChildViewById(rootView, id);
      if (ivMineLevel == null) {
        break missingId;
      }

      id = R.id.progressBar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.svgaLightView;
      UiKitSVGARecycledImageView svgaLightView = ViewBindings.findChildViewById(rootView, id);
      if (svgaLightView == null) {
        break missingId;
      }

      id = R.id.tvBonus;
      TextView tvBonus = ViewBindings.findChildViewById(rootView, id);
      if (tvBonus == null) {
        break missingId;
      }

      id = R.id.tvMineralNum;
      TextView tvMineralNum = ViewBindings.findChildViewById(rootView, id);
      if (tvMineralNum == null) {
        break missingId;
      }

      id = R.id.tvStar;
      TextView tvStar = ViewBindings.findChildViewById(rootView, id);
      if (tvStar == null) {
        break missingId;
      }

      // All six views were found; the LinearLayout cast fails with ClassCastException if bind was
      // given a root of another type.
      return new ViewMiningGameIncludeCultivateUpgradeBinding((LinearLayout) rootView, ivMineLevel, progressBar, svgaLightView, tvBonus, tvMineralNum, tvStar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
