package com.velneto.game.mining.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.cydanix.R;

/**
 * Binds R.layout.view_mining_game_include_upgrade_v2: each field is a view of that layout, looked up by id once in bind.
 */
public final class ViewMiningGameIncludeUpgradeV2Binding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final ViewMiningGameIncludeUpgradeV2TaskBinding includeTask;

  @NonNull
  public final ViewMiningGameIncludeUpgradeV2UpgradeBinding includeUpgrade;

  private ViewMiningGameIncludeUpgradeV2Binding(@NonNull View rootView, @NonNull ViewMiningGameIncludeUpgradeV2TaskBinding includeTask, @NonNull ViewMiningGameIncludeUpgradeV2UpgradeBinding includeUpgrade) {
    this.rootView = rootView;
    this.includeTask = includeTask;
    this.includeUpgrade = includeUpgrade;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewMiningGameIncludeUpgradeV2Binding inflate(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // The layout is a <merge>: its views are added straight to parent, which becomes the root.
    inflater.inflate(R.layout.view_mining_game_include_upgrade_v2, parent);
    return bind(parent);
  }

  @NonNull
  public static ViewMiningGameIncludeUpgradeV2Binding bind(@NonNull View rootView) {
    // The id of the view being looked up; the first one not found is named in the exception.
    int id;
    missingId: {
      id = R.id.includeTask;
      View includeTask = ViewBindings.findChildViewById(rootView, id);
      if (includeTask == null) {
        break missingId;
      }
      ViewMiningGameIncludeUpgradeV2TaskBinding binding_includeTask = ViewMiningGameIncludeUpgradeV2TaskBinding.bind(includeTask);

      id = R.id.includeUpgrade;
      View includeUpgrade = ViewBindings.findChildViewById(rootView, id);
      if (includeUpgrade == null) {
        break missingId;
      }
      ViewMiningGameIncludeUpgradeV2UpgradeBinding binding_includeUpgrade = ViewMiningGameIncludeUpgradeV2UpgradeBinding.bind(includeUpgrade);

      return new ViewMiningGameIncludeUpgradeV2Binding(rootView, binding_includeTask, binding_includeUpgrade);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
