/*
 * Provides typed fields for the item_skill_boss_reward layout under a LinearLayout root. The
 * fields are three atvReward text views and three ivReward image views numbered 1 to 3, plus
 * ivRank and tvRank. An instance comes from inflate, which delegates to bind, or from bind run
 * directly on an existing tree. bind returns a binding only when all eight ids resolve; otherwise
 * it throws.
 */
package com.velneto.skill.boss.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.cydanix.R;

/**
 * Binds R.layout.item_skill_boss_reward: each field is a view of that layout, looked up by id once in bind.
 */
public final class ItemSkillBossRewardBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Declared as TextView; the layout may place any TextView subclass under this id, since the
   * lookup only casts to this type.
   */
  @NonNull
  public final TextView atvReward1;

  @NonNull
  public final TextView atvReward2;

  @NonNull
  public final TextView atvReward3;

  @NonNull
  public final ImageView ivRank;

  @NonNull
  public final ImageView ivReward1;

  @NonNull
  public final ImageView ivReward2;

  @NonNull
  public final ImageView ivReward3;

  @NonNull
  public final TextView tvRank;

  /**
   * Arguments arrive in alphabetical id order, the same order bind looks them up, not grouped by
   * reward slot.
   */
  private ItemSkillBossRewardBinding(@NonNull LinearLayout rootView, @NonNull TextView atvReward1, @NonNull TextView atvReward2, @NonNull TextView atvReward3, @NonNull ImageView ivRank, @NonNull ImageView ivReward1, @NonNull ImageView ivReward2, @NonNull ImageView ivReward3, @NonNull TextView tvRank) {
    this.rootView = rootView;
    this.atvReward1 = atvReward1;
    this.atvReward2 = atvReward2;
    this.atvReward3 = atvReward3;
    this.ivRank = ivRank;
    this.ivReward1 = ivReward1;
    this.ivReward2 = ivReward2;
    this.ivReward3 = ivReward3;
    this.tvRank = tvRank;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemSkillBossRewardBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemSkillBossRewardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is fixed at false so that the returned view is the inflated root bind needs;
    // when attachToParent is true the root is added afterwards, and a null parent then fails with
    // NullPointerException.
    View root = inflater.inflate(R.layout.item_skill_boss_reward, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSkillBossRewardBinding bind(@NonNull View rootView) {
    // The id of the view being looked up; the first one not found is named in the exception.
    int id;
    // Sequence is atvReward1 to atvReward3, then ivRank, ivReward1 to ivReward3 and tvRank; if
    // atvReward3 and ivReward1 are both absent, the exception names atvReward3.
    missingId: {
      id = R.id.atvReward1;
      TextView atvReward1 = ViewBindings.findChildViewById(rootView, id);
      if (atvReward1 == null) {
        break missingId;
      }

      id = R.id.atvReward2;
      TextView atvReward2 = ViewBindings.findChildViewById(rootView, id);
      if (atvReward2 == null) {
        break missingId;
      }

      id = R.id.atvReward3;
      TextView atvReward3 = ViewBindings.findChildViewById(rootView, id);
      if (atvReward3 == null) {
        break missingId;
      }

      id = R.id.ivRank;
      ImageView ivRank = ViewBindings.findChildViewById(rootView, id);
      if (ivRank == null) {
        break missingId;
      }

      id = R.id.ivReward1;
      ImageView ivReward1 = ViewBindings.findChildViewById(rootView, id);
      if (ivReward1 == null) {
        break missingId;
      }

      id = R.id.ivReward2;
      ImageView ivReward2 = ViewBindings.findChildViewById(rootView, id);
      if (ivReward2 == null) {
        break missingId;
      }

      id = R.id.ivReward3;
      ImageView ivReward3 = ViewBindings.findChildViewById(rootView, id);
      if (ivReward3 == null) {
        break missingId;
      }

      id = R.id.tvRank;
      TextView tvRank = ViewBindings.findChildViewById(rootView, id);
      if (tvRank == null) {
        break missingId;
      }

      // Every argument comes from a lookup that was checked for null, so a binding never exists
      // partly filled.
      return new ItemSkillBossRewardBinding((LinearLayout) rootView, atvReward1, atvReward2, atvReward3, ivRank, ivReward1, ivReward2, ivReward3, tvRank);
    }
    // The exception type is NullPointerException even though the cause is a missing view, so
    // callers catching by type must catch that class.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
