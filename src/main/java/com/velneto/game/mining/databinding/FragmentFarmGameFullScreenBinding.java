/*
 * Holds typed references to the views of a full-screen game layout whose root is a
 * ConstraintLayout. inflate builds the view tree and passes its root to bind. bind looks up four
 * required children by ids from ResIdHolderR and either builds the binding or throws, naming the
 * first child it could not find. Every field is set once in the constructor and never changes.
 */
package com.velneto.game.mining.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.alrivio.core.uikit.view.RoundedFrameLayout;
import com.alrivio.core.uikit.view.UiKitRefreshLayout;
import com.velneto.game.mining.ImageRes;
import com.velneto.game.mining.ResIdHolderR;
import com.velneto.game.mining.view.MiningGameFlyAnimMineralFullScreenView;
import com.velneto.game.mining.view.MiningGameFlyAnimRedPackageFullScreenView;

public final class FragmentFarmGameFullScreenBinding implements ViewBinding {
  /**
   * Same object as root; getRoot returns this one.
   */
  @NonNull
  public final ConstraintLayout rootView;

  /**
   * Bound to the child with id game_container, not to an id matching the field name.
   */
  @NonNull
  public final RoundedFrameLayout layout;

  @NonNull
  public final MiningGameFlyAnimMineralFullScreenView mineralView;

  @NonNull
  public final MiningGameFlyAnimRedPackageFullScreenView redPackageView;

  @NonNull
  public final UiKitRefreshLayout refreshLayout;

  /**
   * Set from the same cast of the bound view as rootView, so for any instance built by bind, root
   * and rootView are the same object.
   */
  @NonNull
  public final ConstraintLayout root;

  public FragmentFarmGameFullScreenBinding(@NonNull ConstraintLayout rootView,
      @NonNull RoundedFrameLayout layout, @NonNull MiningGameFlyAnimMineralFullScreenView mineralView,
      @NonNull MiningGameFlyAnimRedPackageFullScreenView redPackageView,
      @NonNull UiKitRefreshLayout refreshLayout, @NonNull ConstraintLayout root) {
    this.rootView = rootView;
    this.layout = layout;
    this.mineralView = mineralView;
    this.redPackageView = redPackageView;
    this.refreshLayout = refreshLayout;
    this.root = root;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentFarmGameFullScreenBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attach set to false lets the inflater build the root's layout params
    // from parent, while the return value stays the layout's own root rather than parent.
    View root = inflater.inflate(ImageRes.fragment_farm_game_full_screen, parent, false);
    if (attachToParent) {
      // Attaching here instead of inside inflate keeps root pointing at the inflated view;
      // attachToParent true requires a non-null parent, since addView is called on it.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentFarmGameFullScreenBinding bind(@NonNull View rootView) {
    // Stops at the first required child that is missing and reports its resource name.
    int id;
    // Each step stores its id in id before searching, so after a break id holds exactly the
    // missing child's id for the message below.
    missingId: {
      id = ResIdHolderR.game_container;
      RoundedFrameLayout layout = ViewBindings.findChildViewById(rootView, id);
      if (layout == null) {
        break missingId;
      }

      id = ResIdHolderR.fly_anim_mineral_view;
      MiningGameFlyAnimMineralFullScreenView mineralView = ViewBindings.findChildViewById(rootView, id);
      if (mineralView == null) {
        break missingId;
      }

      id = ResIdHolderR.fly_anim_red_package_view;
      MiningGameFlyAnimRedPackageFullScreenView redPackageView = ViewBindings.findChildViewById(rootView, id);
      if (redPackageView == null) {
        break missingId;
      }

      id = ResIdHolderR.refresh_layout;
      UiKitRefreshLayout refreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (refreshLayout == null) {
        break missingId;
      }

      // The cast runs only after all four children are found, so a root of another type throws
      // ClassCastException here rather than the missing-view error.
      ConstraintLayout root = (ConstraintLayout) rootView;

      return new FragmentFarmGameFullScreenBinding((ConstraintLayout) rootView, layout,
          mineralView, redPackageView, refreshLayout, root);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
