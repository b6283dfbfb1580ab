/*
 * Holds typed references to eight views of the V3 upgrade layout under a LinearLayout root, among
 * them a ConstraintLayout Group, a ProgressBar and an SVGA image view. Inflation reads the layout
 * and passes its root to bind. bind checks the eight ids in the order of the fields and constructs
 * the binding only after all of them are found. ViewMiningGameIncludeUpgradeV3Binding builds this
 * binding from the view under its includeUpgrade id.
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
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Group;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.alrivio.core.uikit.view.UiKitSVGARecycledImageView;
import com.cydanix.R;

/**
 * Binds R.layout.view_mining_game_include_upgrade_v3_upgrade: each field is a view of that layout, looked up by id once in bind.
 */
public final class ViewMiningGameIncludeUpgradeV3UpgradeBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvBonusMoney;

  @NonNull
  public final TextView tvUpgradeLevel;

  /**
   * A ConstraintLayout Group: setting its visibility applies to every view it references.
   */
  @NonNull
  public final Group upgradeLvProgressGroup;

  @NonNull
  public final ProgressBar upgradeLvProgress;

  @NonNull
  public final TextView tvUpgradeProgress;

  /**
   * Typed only as View, so callers get no widget-specific methods on it without a cast.
   */
  @NonNull
  public final View tips;

  /**
   * Paired with ivBonusBg below; both are required, so removing either one from the layout makes
   * bind throw.
   */
  @NonNull
  public final UiKitSVGARecycledImageView ivBonusBgSvga;

  @NonNull
  public final ImageView ivBonusBg;

  private ViewMiningGameIncludeUpgradeV3UpgradeBinding(@NonNull LinearLayout rootView, @NonNull TextView tvBonusMoney, @NonNull TextView tvUpgradeLevel, @NonNull Group upgradeLvProgressGroup, @NonNull ProgressBar upgradeLvProgress, @NonNull TextView tvUpgradeProgress, @NonNull View tips, @NonNull UiKitSVGARecycledImageView ivBonusBgSvga, @NonNull ImageView ivBonusBg) {
    this.rootView = rootView;
    this.tvBonusMoney = tvBonusMoney;
    this.tvUpgradeLevel = tvUpgradeLevel;
    this.upgradeLvProgressGroup = upgradeLvProgressGroup;
    this.upgradeLvProgress = upgradeLvProgress;
    this.tvUpgradeProgress = tvUpgradeProgress;
    this.tips = tips;
    this.ivBonusBgSvga = ivBonusBgSvga;
    this.ivBonusBg = ivBonusBg;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewMiningGameIncludeUpgradeV3UpgradeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewMiningGameIncludeUpgradeV3UpgradeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // When parent is non-null, it sizes the inflated root with its layout params; the root is
    // added to parent only when attachToParent is true.
    View root = inflater.inflate(R.layout.view_mining_game_include_upgrade_v3_upgrade, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewMiningGameIncludeUpgradeV3UpgradeBinding bind(@NonNull View rootView) {
    // The id of the view being looked up; the first one not found is named in the exception.
    int id;
    // Each lookup assigns id before searching, so after a break id names exactly the view that
    // failed; moving an assignment below its search would report the previous id instead.
    missingId: {
      id = R.id.tvBonusMoney;
      TextView tvBonusMoney = ViewBindings.findChildViewById(rootView, id);
      if (tvBonusMoney == null) {
        break missingId;
      }

      id = R.id.tvUpgradeLevel;
      TextView tvUpgradeLevel = ViewBindings.findChildViewById(rootView, id);
      if (tvUpgradeLevel == null) {
        break missingId;
      }

      id = R.id.upgradeLvProgressGroup;
      Group upgradeLvProgressGroup = ViewBindings.findChildViewById(rootView, id);
      if (upgradeLvProgressGroup == null) {
        break missingId;
      }

      id = R.id.upgradeLvProgress;
      ProgressBar upgradeLvProgress = ViewBindings.findChildViewById(rootView, id);
      if (upgradeLvProgress == null) {
        break missingId;
      }

      id = R.id.tvUpgradeProgress;
      TextView tvUpgradeProgress = ViewBindings.findChildViewById(rootView, id);
      if (tvUpgradeProgress == null) {
        break missingId;
      }

      id = R.id.tips;
      View tips = ViewBindings.findChildViewById(rootView, id);
      if (tips == null) {
        break missingId;
      }

      id = R.id.ivBonusBgSvga;
      UiKitSVGARecycledImageView ivBonusBgSvga = ViewBindings.findChildViewById(rootView, id);
      if (ivBonusBgSvga == null) {
        break missingId;
      }

      id = R.id.ivBonusBg;
      ImageView ivBonusBg = ViewBindings.findChildViewById(rootView, id);
      if (ivBonusBg == null) {
        break missingId;
      }

      // Argument order must match the private constructor's parameter order; several arguments
      // share the TextView type, so a swap would still compile.
      return new ViewMiningGameIncludeUpgradeV3UpgradeBinding((LinearLayout) rootView, tvBonusMoney, tvUpgradeLevel, upgradeLvProgressGroup, upgradeLvProgress, tvUpgradeProgress, tips, ivBonusBgSvga, ivBonusBg);
    }
    // getResourceName turns the numeric id into a package:type/name string for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
