/*
 * Holds typed references to the three views of dialog_vip_v2_level_up_reward_layout. The inflate
 * overloads inflate that layout and pass its root to bind. bind finds each child by id, stops at
 * the first missing one and throws with that id's resource name, or else returns an immutable
 * instance around the LinearLayout root.
 */
package com.cydanix.member.common.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.helper.widget.Flow;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.cydanix.R;

/**
 * Binds R.layout.dialog_vip_v2_level_up_reward_layout: each field is a view of that layout, looked up by id once in bind.
 */
public final class DialogVipV2LevelUpRewardLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * A ConstraintLayout Flow here, though the other level-up binding maps the id flowRewards to a
   * Group.
   */
  @NonNull
  public final Flow flowRewards;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final ConstraintLayout layoutRewards;

  /**
   * Reached only from bind, once all three views are found.
   */
  private DialogVipV2LevelUpRewardLayoutBinding(@NonNull LinearLayout rootView, @NonNull Flow flowRewards, @NonNull ImageView ivClose, @NonNull ConstraintLayout layoutRewards) {
    this.rootView = rootView;
    this.flowRewards = flowRewards;
    this.ivClose = ivClose;
    this.layoutRewards = layoutRewards;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogVipV2LevelUpRewardLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogVipV2LevelUpRewardLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so that bind gets the layout root; attaching by hand afterwards keeps
    // the parent's layout params without returning the parent.
    View root = inflater.inflate(R.layout.dialog_vip_v2_level_up_reward_layout, parent, false);
    // Needs a non-null parent when true, or addView throws.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogVipV2LevelUpRewardLayoutBinding bind(@NonNull View rootView) {
    // The id of the view being looked up; the first one not found is named in the exception.
    int id;
    missingId: {
      // Lookups run in declaration order, so when several views are missing the exception names
      // flowRewards before ivClose and layoutRewards.
      id = R.id.flowRewards;
      Flow flowRewards = ViewBindings.findChildViewById(rootView, id);
      if (flowRewards == null) {
        break missingId;
      }

      id = R.id.ivClose;
      ImageView ivClose = ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.layoutRewards;
      ConstraintLayout layoutRewards = ViewBindings.findChildViewById(rootView, id);
      if (layoutRewards == null) {
        break missingId;
      }

      // Throws ClassCastException if the root is not a LinearLayout.
      return new DialogVipV2LevelUpRewardLayoutBinding((LinearLayout) rootView, flowRewards, ivClose, layoutRewards);
    }
    // Turns the int id into a readable resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
