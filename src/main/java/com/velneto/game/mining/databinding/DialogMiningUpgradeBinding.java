/*
 * Holds typed references to the seven views of the dialog_mining_upgrade layout, under a
 * LinearLayout root. The views are a Lottie animation view, three image views, two
 * UiKitSVGARecycledImageView views and one text view. Both inflate overloads inflate the layout
 * and pass its root to bind. bind looks up the seven ids in declaration order and either
 * constructs the binding or throws, naming the first id it could not find.
 */
package com.velneto.game.mining.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import com.alrivio.core.uikit.view.UiKitSVGARecycledImageView;
import com.airbnb.lottie.LottieAnimationView;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.alrivio.core.uikit.view.UiKitSVGAImageView;
import com.cydanix.R;

/**
 * Binds R.layout.dialog_mining_upgrade: each field is a view of that layout, looked up by id once in bind.
 */
public final class DialogMiningUpgradeBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * A Lottie view; this binding only holds it and does not load or start any animation.
   */
  @NonNull
  public final LottieAnimationView animationView;

  @NonNull
  public final ImageView ivIcon;

  @NonNull
  public final ImageView ivMoneyBag;

  @NonNull
  public final ImageView redPackageIcon;

  /**
   * Shares its class with handSvg; the two are told apart only by their ids.
   */
  @NonNull
  public final UiKitSVGARecycledImageView svgaLightView;

  @NonNull
  public final TextView tvRedPackageAmount;

  @NonNull
  public final UiKitSVGARecycledImageView handSvg;

  /**
   * Arguments arrive in the same order bind resolves them, and each is stored as-is.
   */
  private DialogMiningUpgradeBinding(@NonNull LinearLayout rootView, @NonNull LottieAnimationView animationView, @NonNull ImageView ivIcon, @NonNull ImageView ivMoneyBag, @NonNull ImageView redPackageIcon, @NonNull UiKitSVGARecycledImageView svgaLightView, @NonNull TextView tvRedPackageAmount, @NonNull UiKitSVGARecycledImageView handSvg) {
    this.rootView = rootView;
    this.animationView = animationView;
    this.ivIcon = ivIcon;
    this.ivMoneyBag = ivMoneyBag;
    this.redPackageIcon = redPackageIcon;
    this.svgaLightView = svgaLightView;
    this.tvRedPackageAmount = tvRedPackageAmount;
    this.handSvg = handSvg;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogMiningUpgradeBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogMiningUpgradeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Layout params come from parent when it is given. With attachToParent true, parent must be
    // non-null for the addView below.
    View root = inflater.inflate(R.layout.dialog_mining_upgrade, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogMiningUpgradeBinding bind(@NonNull View rootView) {
    // The id of the view being looked up; the first one not found is named in the exception.
    int id;
    missingId: {
      id = R.id.animationView;
      LottieAnimationView animationView = ViewBindings.findChildViewById(rootView, id);
      if (animationView == null) {
        break missingId;
      }

      id = R.id.ivIcon;
      ImageView ivIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivIcon == null) {
        break missingId;
      }

      id = R.id.ivMoneyBag;
      ImageView ivMoneyBag = ViewBindings.findChildViewById(rootView, id);
      if (ivMoneyBag == null) {
        break missingId;
      }

      id = R.id.redPackageIcon;
      ImageView redPackageIcon = ViewBindings.findChildViewById(rootView, id);
      if (redPackageIcon == null) {
        break missingId;
      }

      id = R.id.svgaLightView;
      // Declared type and found view must match; a view with this id of another class would fail
      // the generic assignment at runtime.
      UiKitSVGARecycledImageView svgaLightView = ViewBindings.findChildViewById(rootView, id);
      if (svgaLightView == null) {
        break missingId;
      }

      id = R.id.tvRedPackageAmount;
      TextView tvRedPackageAmount = ViewBindings.findChildViewById(rootView, id);
      if (tvRedPackageAmount == null) {
        break missingId;
      }

      // handSvg is checked last. If it and an earlier view are both missing, the earlier one is
      // reported.
      id = R.id.handSvg;

      UiKitSVGARecycledImageView handSvg = ViewBindings.findChildViewById(rootView, id);

      if (handSvg == null) {

        break missingId;

      }


      // Reached only with all seven views found. The cast requires a LinearLayout root.
      return new DialogMiningUpgradeBinding((LinearLayout) rootView, animationView, ivIcon, ivMoneyBag, redPackageIcon, svgaLightView, tvRedPackageAmount, handSvg);
    }
    // For example, a layout lacking svgaLightView but having the four views before it produces a
    // name of the form package:id/svgaLightView.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
