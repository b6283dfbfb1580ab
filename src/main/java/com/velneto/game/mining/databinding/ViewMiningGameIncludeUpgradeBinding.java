/*
 * Binds the six required views of the view_mining_game_include_upgrade layout, a <merge> layout
 * with no root of its own. inflate adds the layout's views directly into the given parent and then
 * binds against that parent, so parent is mandatory and is the value getRoot returns. bind
 * searches for each id in a fixed order and throws on the first one absent.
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
import com.airbnb.lottie.LottieAnimationView;
import com.cydanix.R;

/**
 * Binds R.layout.view_mining_game_include_upgrade: each field is a view of that layout, looked up by id once in bind.
 */
public final class ViewMiningGameIncludeUpgradeBinding implements ViewBinding {
  /**
   * Typed as plain View because, with a merge layout, the root is whatever container the views
   * were added to.
   */
  @NonNull
  private final View rootView;

  @NonNull
  public final View animationViewGlow;

  @NonNull
  public final LinearLayout llUpgrade;

  @NonNull
  public final LottieAnimationView miningIconUp;

  @NonNull
  public final TextView tvBonus;

  @NonNull
  public final TextView tvLevel;

  @NonNull
  public final TextView tvNeedMineral;

  private ViewMiningGameIncludeUpgradeBinding(@NonNull View rootView, @NonNull View animationViewGlow, @NonNull LinearLayout llUpgrade, @NonNull LottieAnimationView miningIconUp, @NonNull TextView tvBonus, @NonNull TextView tvLevel, @NonNull TextView tvNeedMineral) {
    this.rootView = rootView;
    this.animationViewGlow = animationViewGlow;
    this.llUpgrade = llUpgrade;
    this.miningIconUp = miningIconUp;
    this.tvBonus = tvBonus;
    this.tvLevel = tvLevel;
    this.tvNeedMineral = tvNeedMineral;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewMiningGameIncludeUpgradeBinding inflate(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
    // Fails fast with a NullPointerException naming parent, since a merge layout cannot be
    // inflated without a container.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // The layout is a <merge>: its views are added straight to parent, which becomes the root.
    inflater.inflate(R.layout.view_mining_game_include_upgrade, parent);
    // bind searches all of parent, not only the views just added, so these ids are looked up
    // across everything parent holds.
    return bind(parent);
  }

  @NonNull
  public static ViewMiningGameIncludeUpgradeBinding bind(@NonNull View rootView) {
    // The id of the view being looked up; the first one not found is named in the exception.
    int id;
    // For example, if tvBonus is missing, the first three lookups succeed and id is R.id.tvBonus
    // at the break, so the message names it, and tvLevel and tvNeedMineral are not searched for.
    missingId: {
      id = R.id.animationViewGlow;
      View animationViewGlow = ViewBindings.findChildViewById(rootView, id);
      if (animationViewGlow == null) {
        break missingId;
      }

      id = R.id.llUpgrade;
      LinearLayout llUpgrade = ViewBindings.findChildViewById(rootView, id);
      if (llUpgrade == null) {
        break missingId;
      }

      id = R.id.miningIconUp;
      LottieAnimationView miningIconUp = ViewBindings.findChildViewById(rootView, id);
      if (miningIconUp == null) {
        break missingId;
      }

      id = R.id.tvBonus;
      TextView tvBonus = ViewBindings.findChildViewById(rootView, id);
      if (tvBonus == null) {
        break missingId;
      }

      id = R.id.tvLevel;
      TextView tvLevel = ViewBindings.findChildViewById(rootView, id);
      if (tvLevel == null) {
        break missingId;
      }

      id = R.id.tvNeedMineral;
      TextView tvNeedMineral = ViewBindings.findChildViewById(rootView, id);
      if (tvNeedMineral == null) {
        break missingId;
      }

      // No cast is needed here, unlike the LinearLayout-rooted bindings, because the root is kept
      // as a plain View.
      return new ViewMiningGameIncludeUpgradeBinding(rootView, animationViewGlow, llUpgrade, miningIconUp, tvBonus, tvLevel, tvNeedMineral);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
