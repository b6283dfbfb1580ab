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
 * Binds R.layout.view_mining_game_include_cultivate: each field is a view of that layout, looked up by id once in bind.
 */
public final class ViewMiningGameIncludeCultivateBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final ViewMiningGameIncludeUpgradeV2TaskBinding includeTask;

  @NonNull
  public final ViewMiningGameIncludeCultivateUpgradeBinding includeUpgrade;

  private ViewMiningGameIncludeCultivateBinding(@NonNull View rootView, @NonNull ViewMiningGameIncludeUpgradeV2TaskBinding includeTask, @NonNull ViewMiningGameIncludeCultivateUpgradeBinding includeUpgrade) {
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
  public static ViewMiningGameIncludeCultivateBinding inflate(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // The layout is a <merge>: its views are added straight to parent, which becomes the root.
    inflater.inflate(R.layout.view_mining_game_include_cultivate, parent);
    return bind(parent);
  }

  @NonNull
  public static ViewMiningGameIncludeCultivateBinding bind(@NonNull View rootView) {
    // The id of the view being looked up; the first one not found is named in the exception.
    int id;
    missingId: {
      id = R.id.includeTask;
      View includeTask_ = ViewBindings.findChildViewById(rootView, id);
      if (includeTask_ == null) {
        break missingId;
      }
      ViewMiningGameIncludeUpgradeV2TaskBinding includeTask = ViewMiningGameIncludeUpgradeV2TaskBinding.bind(includeTask_);

      id = R.id.includeUpgrade;
      View includeUpgrade_ = ViewBindings.findChildViewById(rootView, id);
      if (includeUpgrade_ == null) {
        break missingId;
      }
      ViewMiningGameIncludeCultivateUpgradeBinding includeUpgrade = ViewMiningGameIncludeCultivateUpgradeBinding.bind(includeUpgrade_);

      return new ViewMiningGameIncludeCultivateBinding(rootView, includeTask, includeUpgrade);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
