/*
 * Binds a reward entry made of an icon and a text. inflate builds item_view_skill_reward without
 * attaching it and adds it to parent on request. bind resolves reward_icon_view and then
 * reward_text, throwing with the name of the first one missing.
 */
package com.fennevik.skill.skill_main.databinding;

import resources.ViewIds;
import resources.LayoutIds;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ItemViewSkillRewardBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootLayout;

  /**
   * Looked up by ViewIds.reward_icon_view, not icon_view as in the skill item binding.
   */
  @NonNull
  public final ImageView iconView;

  @NonNull
  public final TextView rewardText;

  public ItemViewSkillRewardBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView iconView, @NonNull TextView rewardText) {
    this.rootLayout = rootView;
    this.iconView = iconView;
    this.rewardText = rewardText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootLayout;
  }

  /**
   * attachToParent true needs a non-null parent, since addView is called on it.
   */
  @NonNull
  public static ItemViewSkillRewardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(LayoutIds.item_view_skill_reward, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemViewSkillRewardBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = ViewIds.reward_icon_view;
      ImageView iconView = ViewBindings.findChildViewById(rootView, id);
      if (iconView == null) {
        break missingId;
      }

      id = ViewIds.reward_text;
      TextView rewardText = ViewBindings.findChildViewById(rootView, id);
      if (rewardText == null) {
        break missingId;
      }

      // The root is cast only after both children are found, and a root that is not a
      // ConstraintLayout then throws ClassCastException.
      return new ItemViewSkillRewardBinding((ConstraintLayout) rootView, iconView, rewardText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
