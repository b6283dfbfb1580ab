/*
 * Holds typed references to the four views of the task layout, whose root must be a LinearLayout.
 * Either inflate overload reads the layout and hands its root to bind. bind finds each view by id
 * in a fixed order and builds the binding only when all four are found; otherwise it throws,
 * naming the first missing id. The two include-upgrade bindings also build this binding from the
 * view they find under includeTask.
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
 * Binds R.layout.view_mining_game_include_upgrade_v2_task: each field is a view of that layout, looked up by id once in bind.
 */
public final class ViewMiningGameIncludeUpgradeV2TaskBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final UiKitSVGARecycledImageView svgaLightView;

  @NonNull
  public final TextView tvReward;

  @NonNull
  public final TextView tvRewardMoney;

  @NonNull
  public final TextView tvTaskDesc;

  private ViewMiningGameIncludeUpgradeV2TaskBinding(@NonNull LinearLayout rootView, @NonNull UiKitSVGARecycledImageView svgaLightView, @NonNull TextView tvReward, @NonNull TextView tvRewardMoney, @NonNull TextView tvTaskDesc) {
    this.rootView = rootView;
    this.svgaLightView = svgaLightView;
    this.tvReward = tvReward;
    this.tvRewardMoney = tvRewardMoney;
    this.tvTaskDesc = tvTaskDesc;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root gets no layout params from a container and is not
   * attached to one.
   */
  @NonNull
  public static ViewMiningGameIncludeUpgradeV2TaskBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewMiningGameIncludeUpgradeV2TaskBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach set to false lets parent supply layout params while adding is left to
    // the next step; if attachToParent is true, parent must be non-null or addView fails.
    View root = inflater.inflate(R.layout.view_mining_game_include_upgrade_v2_task, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewMiningGameIncludeUpgradeV2TaskBinding bind(@NonNull View rootView) {
    // The id of the view being looked up; the first one not found is named in the exception.
    int id;
    missingId: {
      id = R.id.svgaLightView;
      // findChildViewById casts to the declared type, so a view with this id but of another class
      // fails here on assignment rather than coming back as null.
      UiKitSVGARecycledImageView svgaLightView = ViewBindings.findChildViewById(rootView, id);
      if (svgaLightView == null) {
        break missingId;
      }

      id = R.id.tvReward;
      TextView tvReward = ViewBindings.findChildViewById(rootView, id);
      if (tvReward == null) {
        break missingId;
      }

      id = R.id.tvRewardMoney;
      TextView tvRewardMoney = ViewBindings.findChildViewById(rootView, id);
      if (tvRewardMoney == null) {
        break missingId;
      }

      id = R.id.tvTaskDesc;
      TextView tvTaskDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvTaskDesc == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the layout's root is not a LinearLayout, even when
      // all four ids resolve.
      return new ViewMiningGameIncludeUpgradeV2TaskBinding((LinearLayout) rootView, svgaLightView, tvReward, tvRewardMoney, tvTaskDesc);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
