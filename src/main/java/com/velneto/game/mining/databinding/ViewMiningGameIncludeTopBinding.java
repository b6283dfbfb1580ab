/*
 * Collects the three required child views of the view_mining_game_include_top layout, whose root
 * is a LinearLayout, for typed access by callers. Inflation goes through one of two inflate
 * overloads that both end in bind, and bind can also be given an existing root. Lookups happen
 * once, in declaration order, and the first missing id aborts binding with an exception naming it.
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
import com.velneto.game.mining.view.MiningGameRedPackageView;
import com.velneto.game.mining.view.MiningGameUpgradeViewV3;

/**
 * Binds R.layout.view_mining_game_include_top: each field is a view of that layout, looked up by id once in bind.
 */
public final class ViewMiningGameIncludeTopBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final MiningGameRedPackageView topView;

  /**
   * upgradeEntryView and upgradeView share the same view class but are separate views, found under
   * different ids.
   */
  @NonNull
  public final MiningGameUpgradeViewV3 upgradeEntryView;

  @NonNull
  public final MiningGameUpgradeViewV3 upgradeView;

  private ViewMiningGameIncludeTopBinding(@NonNull LinearLayout rootView, @NonNull MiningGameRedPackageView topView, @NonNull MiningGameUpgradeViewV3 upgradeEntryView, @NonNull MiningGameUpgradeViewV3 upgradeView) {
    this.rootView = rootView;
    this.topView = topView;
    this.upgradeEntryView = upgradeEntryView;
    this.upgradeView = upgradeView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewMiningGameIncludeTopBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewMiningGameIncludeTopBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached, so parent only supplies layout params; addView runs only when
    // attachToParent is true, and parent must then be non-null.
    View root = inflater.inflate(R.layout.view_mining_game_include_top, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewMiningGameIncludeTopBinding bind(@NonNull View rootView) {
    // The id of the view being looked up; the first one not found is named in the exception.
    int id;
    // If upgradeEntryView is missing, topView has already been found, id holds
    // R.id.upgradeEntryView at the break, and upgradeView is never searched for.
    missingId: {
      id = R.id.topView;
      MiningGameRedPackageView topView = ViewBindings.findChildViewById(rootView, id);
      if (topView == null) {
        break missingId;
      }

      id = R.id.upgradeEntryView;
      MiningGameUpgradeViewV3 upgradeEntryView = ViewBindings.findChildViewById(rootView, id);
      if (upgradeEntryView == null) {
        break missingId;
      }

      id = R.id.upgradeView;
      MiningGameUpgradeViewV3 upgradeView = ViewBindings.findChildViewById(rootView, id);
      if (upgradeView == null) {
        break missingId;
      }

      // The cast needs the root to be a LinearLayout; any other root type throws
      // ClassCastException.
      return new ViewMiningGameIncludeTopBinding((LinearLayout) rootView, topView, upgradeEntryView, upgradeView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
