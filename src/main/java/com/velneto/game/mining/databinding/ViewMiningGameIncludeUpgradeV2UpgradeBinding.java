/*
 * Holds typed references to four views of the upgrade layout, rooted at a LinearLayout. The
 * inflate overloads read that layout and pass the root to bind. bind looks up svgaLightView,
 * tvNeedMineralNum, tvRedPacketBonus and tvUpgradeTitle in that order and returns a binding only
 * when every one is present. ViewMiningGameIncludeUpgradeV2Binding calls bind on the view it finds
 * under includeUpgrade, so a missing id here also surfaces through that outer bind.
 */
package com.velneto.game.mining.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.alrivio.core.uikit.view.UiKitSVGARecycledImageView;
import com.cydanix.R;

/**
 * Binds R.layout.view_mining_game_include_upgrade_v2_upgrade: each field is a view of that layout, looked up by id once in bind.
 */
public final class ViewMiningGameIncludeUpgradeV2UpgradeBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Shares its id, svgaLightView, with a view in the task layout; each bind only searches under
   * the root it is given, so the two lookups do not clash.
   */
  @NonNull
  public final UiKitSVGARecycledImageView svgaLightView;

  @NonNull
  public final TextView tvNeedMineralNum;

  @NonNull
  public final TextView tvRedPacketBonus;

  @NonNull
  public final TextView tvUpgradeTitle;

  private ViewMiningGameIncludeUpgradeV2UpgradeBinding(@NonNull LinearLayout rootView, @NonNull UiKitSVGARecycledImageView svgaLightView, @NonNull TextView tvNeedMineralNum, @NonNull TextView tvRedPacketBonus, @NonNull TextView tvUpgradeTitle) {
    this.rootView = rootView;
    this.svgaLightView = svgaLightView;
    this.tvNeedMineralNum = tvNeedMineralNum;
    this.tvRedPacketBonus = tvRedPacketBonus;
    this.tvUpgradeTitle = tvUpgradeTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewMiningGameIncludeUpgradeV2UpgradeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewMiningGameIncludeUpgradeV2UpgradeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent, when given, only supplies layout params at inflation; attaching happens separately
    // and then needs a non-null parent.
    View root = inflater.inflate(R.layout.view_mining_game_include_upgrade_v2_upgrade, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewMiningGameIncludeUpgradeV2UpgradeBinding bind(@NonNull View rootView) {
    // The id of the view being looked up; the first one not found is named in the exception.
    int id;
    // Lookups run in field order and stop at the first miss, so when two ids are absent only the
    // earlier one is reported.
    missingId: {
      id = R.id.svgaLightView;
      UiKitSVGARecycledImageView svgaLightView = ViewBindings.findChildViewById(rootView, id);
      if (svgaLightView == null) {
        break missingId;
      }

      id = R.id.tvNeedMineralNum;
      TextView tvNeedMineralNum = ViewBindings.findChildViewById(rootView, id);
      if (tvNeedMineralNum == null) {
        break missingId;
      }

      id = R.id.tvRedPacketBonus;
      TextView tvRedPacketBonus = ViewBindings.findChildViewById(rootView, id);
      if (tvRedPacketBonus == null) {
        break missingId;
      }

      id = R.id.tvUpgradeTitle;
      TextView tvUpgradeTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvUpgradeTitle == null) {
        break missingId;
      }

      // Casting to LinearLayout fails if the layout's root changes type, even when all four ids
      // resolve.
      return new ViewMiningGameIncludeUpgradeV2UpgradeBinding((LinearLayout) rootView, svgaLightView, tvNeedMineralNum, tvRedPacketBonus, tvUpgradeTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
