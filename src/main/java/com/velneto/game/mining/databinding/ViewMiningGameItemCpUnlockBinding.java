/*
 * Holds typed references to six views of the cp unlock layout, rooted at a LinearLayout: a Group,
 * two ImageViews, two Lottie views and a TextView. The inflate overloads read the layout and pass
 * its root to bind. bind looks up each id in field order and builds the binding only when all six
 * exist.
 */
package com.velneto.game.mining.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Group;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.airbnb.lottie.LottieAnimationView;
import com.cydanix.R;

/**
 * Binds R.layout.view_mining_game_item_cp_unlock: each field is a view of that layout, looked up by id once in bind.
 */
public final class ViewMiningGameItemCpUnlockBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Group groupHighLevel;

  @NonNull
  public final ImageView ivCpAvatar;

  /**
   * ivMyAvatar, groupHighLevel, lottieLockAnim and tvCpAddRate share ids with the lock binding;
   * each bind searches only under the root it is given, so copies of those ids elsewhere are not
   * picked up.
   */
  @NonNull
  public final ImageView ivMyAvatar;

  @NonNull
  public final LottieAnimationView lottieLockAnim;

  /**
   * Both Lottie views are required, and the binding itself starts neither animation.
   */
  @NonNull
  public final LottieAnimationView lottieUnlockAnim;

  @NonNull
  public final TextView tvCpAddRate;

  private ViewMiningGameItemCpUnlockBinding(@NonNull LinearLayout rootView, @NonNull Group groupHighLevel, @NonNull ImageView ivCpAvatar, @NonNull ImageView ivMyAvatar, @NonNull LottieAnimationView lottieLockAnim, @NonNull LottieAnimationView lottieUnlockAnim, @NonNull TextView tvCpAddRate) {
    this.rootView = rootView;
    this.groupHighLevel = groupHighLevel;
    this.ivCpAvatar = ivCpAvatar;
    this.ivMyAvatar = ivMyAvatar;
    this.lottieLockAnim = lottieLockAnim;
    this.lottieUnlockAnim = lottieUnlockAnim;
    this.tvCpAddRate = tvCpAddRate;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Returns a detached root; the caller must add getRoot() to a container itself.
   */
  @NonNull
  public static ViewMiningGameItemCpUnlockBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewMiningGameItemCpUnlockBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only supplies layout params here; the view is added in the next step, only when
    // attachToParent is true, and that case requires a non-null parent.
    View root = inflater.inflate(R.layout.view_mining_game_item_cp_unlock, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewMiningGameItemCpUnlockBinding bind(@NonNull View rootView) {
    // The id of the view being looked up; the first one not found is named in the exception.
    int id;
    // A view with a correct id but the wrong class is not caught by these null checks; it fails as
    // a ClassCastException on assignment instead.
    missingId: {
      id = R.id.groupHighLevel;
      Group groupHighLevel = ViewBindings.findChildViewById(rootView, id);
      if (groupHighLevel == null) {
        break missingId;
      }

      id = R.id.ivCpAvatar;
      ImageView ivCpAvatar = ViewBindings.findChildViewById(rootView, id);
      if (ivCpAvatar == null) {
        break missingId;
      }

      id = R.id.ivMyAvatar;
      ImageView ivMyAvatar = ViewBindings.findChildViewById(rootView, id);
      if (ivMyAvatar == null) {
        break missingId;
      }

      id = R.id.lottieLockAnim;
      LottieAnimationView lottieLockAnim = ViewBindings.findChildViewById(rootView, id);
      if (lottieLockAnim == null) {
        break missingId;
      }

      id = R.id.lottieUnlockAnim;
      LottieAnimationView lottieUnlockAnim = ViewBindings.findChildViewById(rootView, id);
      if (lottieUnlockAnim == null) {
        break missingId;
      }

      id = R.id.tvCpAddRate;
      TextView tvCpAddRate = ViewBindings.findChildViewById(rootView, id);
      if (tvCpAddRate == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a LinearLayout, matching the return type of
      // getRoot.
      return new ViewMiningGameItemCpUnlockBinding((LinearLayout) rootView, groupHighLevel, ivCpAvatar, ivMyAvatar, lottieLockAnim, lottieUnlockAnim, tvCpAddRate);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
