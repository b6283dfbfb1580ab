/*
 * Binds a reward item whose FrameLayout root holds an icon and a reward text. inflate creates the
 * layout named by ImageRes.item_farm_task_reward and passes its root to bind. bind finds the icon
 * under task_reward_icon and the text under task_reward_text, and throws if either is absent.
 */
package com.velneto.game.mining.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.alrivio.core.uikit.view.ArtisticTextViewV2;
import com.velneto.game.mining.ImageRes;
import com.velneto.game.mining.ResIdHolderR;

public final class ItemFarmTaskRewardBinding implements ViewBinding {
  @NonNull
  public final FrameLayout rootView;

  @NonNull
  public final ImageView icon;

  @NonNull
  public final ArtisticTextViewV2 rewardText;

  public ItemFarmTaskRewardBinding(@NonNull FrameLayout rootView, @NonNull ImageView icon,
      @NonNull ArtisticTextViewV2 rewardText) {
    this.rootView = rootView;
    this.icon = icon;
    this.rewardText = rewardText;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemFarmTaskRewardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against parent without attaching lets parent supply the root's layout params,
    // while the returned view is the layout root itself.
    View root = inflater.inflate(ImageRes.item_farm_task_reward, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemFarmTaskRewardBinding bind(@NonNull View rootView) {
    // Stops at the first required child that is missing and reports its resource name.
    int id;
    missingId: {
      id = ResIdHolderR.task_reward_icon;
      ImageView icon = ViewBindings.findChildViewById(rootView, id);
      if (icon == null) {
        break missingId;
      }

      id = ResIdHolderR.task_reward_text;
      ArtisticTextViewV2 rewardText = ViewBindings.findChildViewById(rootView, id);
      if (rewardText == null) {
        break missingId;
      }

      // The FrameLayout cast runs only after both children are found, so a wrong root type
      // surfaces as ClassCastException, not as the missing-view error.
      return new ItemFarmTaskRewardBinding((FrameLayout) rootView, icon, rewardText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
