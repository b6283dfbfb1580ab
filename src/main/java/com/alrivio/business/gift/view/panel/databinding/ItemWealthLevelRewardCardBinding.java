/*
 * Wraps the reward card item layout, whose single required child is a WealthLevelRewardCardView.
 * The inflate overloads build the root and pass it to bind. bind finds the card by id and either
 * wraps it with the root or throws naming the missing id.
 */
package com.alrivio.business.gift.view.panel.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.cydanix.R;

/**
 * Binds R.layout.item_wealth_level_reward_card: each field is a view of that layout, looked up by id once in bind.
 */
public final class ItemWealthLevelRewardCardBinding implements ViewBinding {
  /**
   * getRoot returns this; bind casts the root, so the layout must start with a LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final com.alrivio.business.gift.view.panel.view.WealthLevelRewardCardView rewardCard;

  private ItemWealthLevelRewardCardBinding(@NonNull LinearLayout rootView, @NonNull com.alrivio.business.gift.view.panel.view.WealthLevelRewardCardView rewardCard) {
    this.rootView = rootView;
    this.rewardCard = rewardCard;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemWealthLevelRewardCardBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemWealthLevelRewardCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach stays false so the parent only supplies layout params; adding the view is done below
    // when asked.
    View root = inflater.inflate(R.layout.item_wealth_level_reward_card, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemWealthLevelRewardCardBinding bind(@NonNull View rootView) {
    // The id of the view being looked up; the first one not found is named in the exception.
    int id;
    // With a single lookup, a break here always leaves id as R.id.rewardCard.
    missingId: {
      id = R.id.rewardCard;
      // A view of another class under this id throws ClassCastException at this assignment, not
      // the missing-view exception.
      com.alrivio.business.gift.view.panel.view.WealthLevelRewardCardView rewardCard = ViewBindings.findChildViewById(rootView, id);
      if (rewardCard == null) {
        break missingId;
      }

      return new ItemWealthLevelRewardCardBinding((LinearLayout) rootView, rewardCard);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
