/*
 * Binds a reward-claim dialog layout, holding a claim text, a close view, a reward text and two
 * images found under its root. Inflate builds the tree, may attach it, and passes it to bind. Bind
 * resolves five ids in order and throws a NullPointerException naming the first absent one.
 */
package com.com.wepartytt.check_in.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.ImageView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.cydanix.R;

/**
 * Binds R.layout.dialog_daily_check_in_get_reward: each field is a view of that layout, looked up by id once in bind.
 */
public final class DialogDailyCheckInGetRewardBinding implements ViewBinding {
  /**
   * The root passed to bind, cast to LinearLayout and returned by getRoot.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView btnClaim;

  /**
   * close is declared as plain View, so any view class at R.id.close is accepted without a
   * ClassCastException.
   */
  @NonNull
  public final View close;

  @NonNull
  public final TextView rewardText;

  @NonNull
  public final ImageView bg;

  @NonNull
  public final ImageView reward;

  /**
   * Only bind calls this, passing the root and then the five views in lookup order.
   */
  private DialogDailyCheckInGetRewardBinding(@NonNull LinearLayout rootView, @NonNull TextView btnClaim, @NonNull View close, @NonNull TextView rewardText, @NonNull ImageView bg, @NonNull ImageView reward) {
    this.rootView = rootView;
    this.btnClaim = btnClaim;
    this.close = close;
    this.rewardText = rewardText;
    this.bg = bg;
    this.reward = reward;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogDailyCheckInGetRewardBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogDailyCheckInGetRewardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated with attachToRoot false so the call returns the dialog root. Attaching happens by
    // hand next and needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.dialog_daily_check_in_get_reward, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogDailyCheckInGetRewardBinding bind(@NonNull View rootView) {
    // The id of the view being looked up; the first one not found is named in the exception.
    int id;
    // Lookups run btnClaim, close, rewardText, bg, reward, which is also the constructor's
    // argument order. For example, a missing bg is reported only after the first three are found.
    missingId: {
      id = R.id.btnClaim;
      TextView btnClaim = ViewBindings.findChildViewById(rootView, id);
      if (btnClaim == null) {
        break missingId;
      }

      id = R.id.close;
      View close = ViewBindings.findChildViewById(rootView, id);
      if (close == null) {
        break missingId;
      }

      id = R.id.rewardText;
      TextView rewardText = ViewBindings.findChildViewById(rootView, id);
      if (rewardText == null) {
        break missingId;
      }

      id = R.id.bg;
      ImageView bg = ViewBindings.findChildViewById(rootView, id);
      if (bg == null) {
        break missingId;
      }

      id = R.id.reward;
      ImageView reward = ViewBindings.findChildViewById(rootView, id);
      if (reward == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the layout root is not a LinearLayout.
      return new DialogDailyCheckInGetRewardBinding((LinearLayout) rootView, btnClaim, close, rewardText, bg, reward);
    }
    // Reached only through a break. getResourceName gives the full resource name of the id that
    // failed.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
