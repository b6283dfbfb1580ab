/*
 * Binds the five required views of the view_mining_game_include_farm layout, rooted in a
 * LinearLayout, into final fields. Both inflate overloads inflate the layout detached and route
 * through bind, which searches the root for each id in a fixed order. The binding only holds
 * references and sets no state on the views, so callers configure them after binding.
 */
package com.velneto.game.mining.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import android.widget.ImageView;
import com.velneto.game.mining.view.FarmGameBillboardView;
import com.velneto.game.mining.view.FarmGameFarmlandView;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.cydanix.R;
import com.velneto.game.mining.view.MiningGameCpView;
import com.velneto.game.mining.view.MiningGameView;

/**
 * Binds R.layout.view_mining_game_include_farm: each field is a view of that layout, looked up by id once in bind.
 */
public final class ViewMiningGameIncludeFarmBinding implements ViewBinding {
  /**
   * Typed as LinearLayout because bind casts the root, letting getRoot return the narrower type.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final FarmGameFarmlandView claimView;

  @NonNull
  public final TextView cpTips;

  @NonNull
  public final MiningGameCpView cpView;

  @NonNull
  public final ImageView farmGameBg;

  @NonNull
  public final FarmGameBillboardView mineAreaView;

  private ViewMiningGameIncludeFarmBinding(@NonNull LinearLayout rootView, @NonNull FarmGameFarmlandView claimView, @NonNull TextView cpTips, @NonNull MiningGameCpView cpView, @NonNull ImageView farmGameBg, @NonNull FarmGameBillboardView mineAreaView) {
    this.rootView = rootView;
    this.claimView = claimView;
    this.cpTips = cpTips;
    this.cpView = cpView;
    this.farmGameBg = farmGameBg;
    this.mineAreaView = mineAreaView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewMiningGameIncludeFarmBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent: the root is inflated without container layout params and is not attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewMiningGameIncludeFarmBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false here, so attaching happens only through the explicit addView, which
    // needs parent to be non-null whenever attachToParent is true.
    View root = inflater.inflate(R.layout.view_mining_game_include_farm, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewMiningGameIncludeFarmBinding bind(@NonNull View rootView) {
    // The id of the view being looked up; the first one not found is named in the exception.
    int id;
    // A failed lookup breaks out with id still set to that view's id. For example, if cpView is
    // missing, claimView and cpTips are found first, so the exception names R.id.cpView, and
    // farmGameBg and mineAreaView are never searched for.
    missingId: {
      id = R.id.claimView;
      FarmGameFarmlandView claimView = ViewBindings.findChildViewById(rootView, id);
      if (claimView == null) {
        break missingId;
      }

      id = R.id.cpTips;
      TextView cpTips = ViewBindings.findChildViewById(rootView, id);
      if (cpTips == null) {
        break missingId;
      }

      id = R.id.cpView;
      MiningGameCpView cpView = ViewBindings.findChildViewById(rootView, id);
      if (cpView == null) {
        break missingId;
      }

      id = R.id.farmGameBg;
      ImageView farmGameBg = ViewBindings.findChildViewById(rootView, id);
      if (farmGameBg == null) {
        break missingId;
      }

      id = R.id.mineAreaView;
      FarmGameBillboardView mineAreaView = ViewBindings.findChildViewById(rootView, id);
      if (mineAreaView == null) {
        break missingId;
      }

      // Reached only when every lookup succeeded; a root that is not a LinearLayout causes a
      // ClassCastException here.
      return new ViewMiningGameIncludeFarmBinding((LinearLayout) rootView, claimView, cpTips, cpView, farmGameBg, mineAreaView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
