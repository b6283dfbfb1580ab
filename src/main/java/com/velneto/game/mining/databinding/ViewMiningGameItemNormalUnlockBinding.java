/*
 * Holds the three Lottie animation views of the view_mining_game_item_normal_unlock layout under
 * its LinearLayout root. Callers either inflate the layout through one of the two inflate methods
 * or hand an already inflated root to bind. Both paths end in bind, which searches for
 * lottieLight, lottieProgress and redPacketView in that order and throws as soon as one is absent.
 */
package com.velneto.game.mining.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.airbnb.lottie.LottieAnimationView;
import com.cydanix.R;

/**
 * Binds R.layout.view_mining_game_item_normal_unlock: each field is a view of that layout, looked up by id once in bind.
 */
public final class ViewMiningGameItemNormalUnlockBinding implements ViewBinding {
  /**
   * The layout's top view. bind casts it to LinearLayout only after all three lookups succeed, so
   * a root of another type fails with a ClassCastException rather than the missing-view message.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LottieAnimationView lottieLight;

  @NonNull
  public final LottieAnimationView lottieProgress;

  @NonNull
  public final LottieAnimationView redPacketView;

  private ViewMiningGameItemNormalUnlockBinding(@NonNull LinearLayout rootView, @NonNull LottieAnimationView lottieLight, @NonNull LottieAnimationView lottieProgress, @NonNull LottieAnimationView redPacketView) {
    this.rootView = rootView;
    this.lottieLight = lottieLight;
    this.lottieProgress = lottieProgress;
    this.redPacketView = redPacketView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewMiningGameItemNormalUnlockBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflater does not turn the root's layout_ attributes into LayoutParams,
    // so the caller sets them when it adds the view.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewMiningGameItemNormalUnlockBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The third argument is always false, so the call returns the layout's own root and not the
    // parent; bind needs that root. The view is then added by hand, which needs a non-null parent
    // whenever attachToParent is true.
    View root = inflater.inflate(R.layout.view_mining_game_item_normal_unlock, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewMiningGameItemNormalUnlockBinding bind(@NonNull View rootView) {
    // The id of the view being looked up; the first one not found is named in the exception.
    int id;
    // Each failed lookup breaks out of this block to the exception below. The return is reached
    // only when all three ids are found.
    missingId: {
      id = R.id.lottieLight;
      LottieAnimationView lottieLight = ViewBindings.findChildViewById(rootView, id);
      if (lottieLight == null) {
        break missingId;
      }

      id = R.id.lottieProgress;
      LottieAnimationView lottieProgress = ViewBindings.findChildViewById(rootView, id);
      if (lottieProgress == null) {
        break missingId;
      }

      id = R.id.redPacketView;
      LottieAnimationView redPacketView = ViewBindings.findChildViewById(rootView, id);
      if (redPacketView == null) {
        break missingId;
      }

      return new ViewMiningGameItemNormalUnlockBinding((LinearLayout) rootView, lottieLight, lottieProgress, redPacketView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
