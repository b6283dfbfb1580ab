/*
 * Holds typed references to seven views of the cp lock layout under a LinearLayout root: a Lottie
 * animation view, an SVGA image view, a ConstraintLayout Group and plain widgets. Either inflate
 * overload reads the layout and calls bind. bind checks the ids in field order and returns the
 * binding only when all seven are present; otherwise it throws with the name of the first missing
 * id.
 */
package com.velneto.game.mining.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import com.alrivio.core.uikit.view.UiKitSVGARecycledImageView;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Group;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.airbnb.lottie.LottieAnimationView;
import com.alrivio.core.uikit.view.UiKitSVGAImageView;
import com.cydanix.R;

/**
 * Binds R.layout.view_mining_game_item_cp_lock: each field is a view of that layout, looked up by id once in bind.
 */
public final class ViewMiningGameItemCpLockBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final FrameLayout flCpClick;

  /**
   * A ConstraintLayout Group; changing its visibility applies to every view it references.
   */
  @NonNull
  public final Group groupHighLevel;

  @NonNull
  public final ImageView ivMyAvatar;

  /**
   * Declared as a plain View, so the lookup accepts any widget class that has this id.
   */
  @NonNull
  public final View lockScaleView;

  /**
   * The binding only exposes this view; no animation is loaded or started here.
   */
  @NonNull
  public final LottieAnimationView lottieLockAnim;

  /**
   * The lookup's generic cast requires the view with this id to be a UiKitSVGARecycledImageView or
   * a subclass of it.
   */
  @NonNull
  public final UiKitSVGARecycledImageView svgaLock;

  @NonNull
  public final TextView tvCpAddRate;

  private ViewMiningGameItemCpLockBinding(@NonNull LinearLayout rootView, @NonNull FrameLayout flCpClick, @NonNull Group groupHighLevel, @NonNull ImageView ivMyAvatar, @NonNull View lockScaleView, @NonNull LottieAnimationView lottieLockAnim, @NonNull UiKitSVGARecycledImageView svgaLock, @NonNull TextView tvCpAddRate) {
    this.rootView = rootView;
    this.flCpClick = flCpClick;
    this.groupHighLevel = groupHighLevel;
    this.ivMyAvatar = ivMyAvatar;
    this.lockScaleView = lockScaleView;
    this.lottieLockAnim = lottieLockAnim;
    this.svgaLock = svgaLock;
    this.tvCpAddRate = tvCpAddRate;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * With no parent, the root's layout attributes from the layout file are not turned into layout
   * params while inflating.
   */
  @NonNull
  public static ViewMiningGameItemCpLockBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewMiningGameItemCpLockBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching separately keeps the returned view as the inflated LinearLayout, whereas inflate
    // with attach set to true would return parent.
    View root = inflater.inflate(R.layout.view_mining_game_item_cp_lock, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewMiningGameItemCpLockBinding bind(@NonNull View rootView) {
    // The id of the view being looked up; the first one not found is named in the exception.
    int id;
    // If every lookup succeeds, control returns from inside the block and never reaches the
    // exception below.
    missingId: {
      id = R.id.flCpClick;
      FrameLayout flCpClick = ViewBindings.findChildViewById(rootView, id);
      if (flCpClick == null) {
        break missingId;
      }

      id = R.id.groupHighLevel;
      Group groupHighLevel = ViewBindings.findChildViewById(rootView, id);
      if (groupHighLevel == null) {
        break missingId;
      }

      id = R.id.ivMyAvatar;
      ImageView ivMyAvatar = ViewBindings.findChildViewById(rootView, id);
      if (ivMyAvatar == null) {
        break missingId;
      }

      id = R.id.lockScaleView;
      View lockScaleView = ViewBindings.findChildViewById(rootView, id);
      if (lockScaleView == null) {
        break missingId;
      }

      id = R.id.lottieLockAnim;
      LottieAnimationView lottieLockAnim = ViewBindings.findChildViewById(rootView, id);
      if (lottieLockAnim == null) {
        break missingId;
      }

      id = R.id.svgaLock;
      UiKitSVGARecycledImageView svgaLock = ViewBindings.findChildViewById(rootView, id);
      if (svgaLock == null) {
        break missingId;
      }

      id = R.id.tvCpAddRate;
      TextView tvCpAddRate = ViewBindings.findChildViewById(rootView, id);
      if (tvCpAddRate == null) {
        break missingId;
      }

      // The seven views are passed in field order; lockScaleView goes in as a View, matching its
      // constructor parameter.
      return new ViewMiningGameItemCpLockBinding((LinearLayout) rootView, flCpClick, groupHighLevel, ivMyAvatar, lockScaleView, lottieLockAnim, svgaLock, tvCpAddRate);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
