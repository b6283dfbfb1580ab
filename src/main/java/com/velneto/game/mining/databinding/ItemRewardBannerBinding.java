/*
 * Binds a banner whose FrameLayout root holds an icon under reward_banner_icon and a reward text
 * under reward_banner_text. Both inflate overloads end in bind, which checks the icon first, then
 * the text, and throws with the resource name of the first missing id.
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

public final class ItemRewardBannerBinding implements ViewBinding {
  @NonNull
  public final FrameLayout rootView;

  @NonNull
  public final ImageView icon;

  @NonNull
  public final ArtisticTextViewV2 rewardText;

  public ItemRewardBannerBinding(@NonNull FrameLayout rootView, @NonNull ImageView icon,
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

  /**
   * With a null parent and no attaching, the root's layout attributes are not turned into layout
   * params, so the caller supplies them when adding the view to a container.
   */
  @NonNull
  public static ItemRewardBannerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemRewardBannerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is used here only to build the root's layout params; attaching happens separately
    // below, so the returned root is the inflated FrameLayout, not parent.
    View root = inflater.inflate(ImageRes.item_reward_banner, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemRewardBannerBinding bind(@NonNull View rootView) {
    // Stops at the first required child that is missing and reports its resource name.
    int id;
    // id always holds the id being searched, so after a break it names the child that was not
    // found.
    missingId: {
      id = ResIdHolderR.reward_banner_icon;
      ImageView icon = ViewBindings.findChildViewById(rootView, id);
      if (icon == null) {
        break missingId;
      }

      id = ResIdHolderR.reward_banner_text;
      ArtisticTextViewV2 rewardText = ViewBindings.findChildViewById(rootView, id);
      if (rewardText == null) {
        break missingId;
      }

      return new ItemRewardBannerBinding((FrameLayout) rootView, icon, rewardText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
