/*
 * Binds a LinearLayout that contains two included layouts and exposes each one as its own nested
 * binding. bind finds the includeTask view and binds it with the V2 task binding, then finds
 * includeUpgrade and binds it with the V3 upgrade binding, and only then wraps both. The nested
 * binds run inside the outer one, so a missing view in either include also throws from here,
 * naming the inner id.
 */
package com.velneto.game.mining.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.cydanix.R;

/**
 * Binds R.layout.view_mining_game_include_upgrade_v3: each field is a view of that layout, looked up by id once in bind.
 */
public final class ViewMiningGameIncludeUpgradeV3Binding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Reuses the V2 task binding, so this layout's task include must keep all four views that
   * binding requires.
   */
  @NonNull
  public final ViewMiningGameIncludeUpgradeV2TaskBinding includeTask;

  @NonNull
  public final ViewMiningGameIncludeUpgradeV3UpgradeBinding includeUpgrade;

  private ViewMiningGameIncludeUpgradeV3Binding(@NonNull LinearLayout rootView, @NonNull ViewMiningGameIncludeUpgradeV2TaskBinding includeTask, @NonNull ViewMiningGameIncludeUpgradeV3UpgradeBinding includeUpgrade) {
    this.rootView = rootView;
    this.includeTask = includeTask;
    this.includeUpgrade = includeUpgrade;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewMiningGameIncludeUpgradeV3Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewMiningGameIncludeUpgradeV3Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.view_mining_game_include_upgrade_v3, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewMiningGameIncludeUpgradeV3Binding bind(@NonNull View rootView) {
    // The id of the view being looked up; the first one not found is named in the exception.
    int id;
    missingId: {
      id = R.id.includeTask;
      View includeTask_ = ViewBindings.findChildViewById(rootView, id);
      if (includeTask_ == null) {
        break missingId;
      }
      // This nested bind runs before includeUpgrade is looked up, so a fault inside the task
      // include is reported even if includeUpgrade is also absent.
      ViewMiningGameIncludeUpgradeV2TaskBinding includeTask = ViewMiningGameIncludeUpgradeV2TaskBinding.bind(includeTask_);

      id = R.id.includeUpgrade;
      View includeUpgrade_ = ViewBindings.findChildViewById(rootView, id);
      if (includeUpgrade_ == null) {
        break missingId;
      }
      ViewMiningGameIncludeUpgradeV3UpgradeBinding includeUpgrade = ViewMiningGameIncludeUpgradeV3UpgradeBinding.bind(includeUpgrade_);

      // rootView here is the outer layout's root; each nested binding keeps the root of its own
      // include.
      return new ViewMiningGameIncludeUpgradeV3Binding((LinearLayout) rootView, includeTask, includeUpgrade);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
