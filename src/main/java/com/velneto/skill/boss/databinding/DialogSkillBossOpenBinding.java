/*
 * Gives typed access to the twelve views of dialog_skill_boss_open. inflate builds the tree and
 * passes its root to bind; bind can also take a tree built elsewhere. bind looks up each required
 * view in a fixed order, stops at the first absent one and throws, so the private constructor only
 * ever receives a complete, non-null set.
 */
package com.velneto.skill.boss.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.alrivio.core.uikit.view.ArtisticTextViewV2;
import com.cydanix.R;

/**
 * Binds R.layout.dialog_skill_boss_open: each field is a view of that layout, looked up by id once in bind.
 */
public final class DialogSkillBossOpenBinding implements ViewBinding {
  /**
   * getRoot returns this with its LinearLayout type.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * Typed as plain View, so bind accepts any view class under this id and callers get only View
   * methods from it without a cast.
   */
  @NonNull
  public final View atvChance;

  @NonNull
  public final FrameLayout flPersonalRanking;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final ImageView ivHelp;

  /**
   * ivLastKillReward1 and ivLastKillReward2 are separate ids, and bind requires both.
   */
  @NonNull
  public final ImageView ivLastKillReward1;

  @NonNull
  public final ImageView ivLastKillReward2;

  @NonNull
  public final ImageView ivRank;

  @NonNull
  public final TextView tvCostValue;

  @NonNull
  public final TextView tvGetCoins;

  /**
   * Declared as ArtisticTextViewV2, so the view under this id must be of that class; another class
   * fails in bind with ClassCastException when the lookup is assigned.
   */
  @NonNull
  public final ArtisticTextViewV2 tvRankValue;

  @NonNull
  public final TextView tvSummonBtnBg;

  @NonNull
  public final TextView tvTitle;

  private DialogSkillBossOpenBinding(@NonNull LinearLayout rootView, @NonNull View atvChance, @NonNull FrameLayout flPersonalRanking, @NonNull ImageView ivClose, @NonNull ImageView ivHelp, @NonNull ImageView ivLastKillReward1, @NonNull ImageView ivLastKillReward2, @NonNull ImageView ivRank, @NonNull TextView tvCostValue, @NonNull TextView tvGetCoins, @NonNull ArtisticTextViewV2 tvRankValue, @NonNull TextView tvSummonBtnBg, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.atvChance = atvChance;
    this.flPersonalRanking = flPersonalRanking;
    this.ivClose = ivClose;
    this.ivHelp = ivHelp;
    this.ivLastKillReward1 = ivLastKillReward1;
    this.ivLastKillReward2 = ivLastKillReward2;
    this.ivRank = ivRank;
    this.tvCostValue = tvCostValue;
    this.tvGetCoins = tvGetCoins;
    this.tvRankValue = tvRankValue;
    this.tvSummonBtnBg = tvSummonBtnBg;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Delegates with no parent, so the root's layout_ attributes go unused until it is added to a
   * container.
   */
  @NonNull
  public static DialogSkillBossOpenBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflating with attachToRoot false makes inflate return the layout's root, not parent, which
   * bind needs; attaching is then manual and needs a non-null parent when attachToParent is true.
   */
  @NonNull
  public static DialogSkillBossOpenBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dialog_skill_boss_open, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogSkillBossOpenBinding bind(@NonNull View rootView) {
    // The id of the view being looked up; the first one not found is named in the exception.
    int id;
    // A failed lookup leaves the block by the break with id still naming that lookup: if the first
    // five views are found and ivLastKillReward2 is not, id is R.id.ivLastKillReward2 and the
    // message names it.
    missingId: {
      id = R.id.atvChance;
      View atvChance = ViewBindings.findChildViewById(rootView, id);
      if (atvChance == null) {
        break missingId;
      }

      id = R.id.flPersonalRanking;
      FrameLayout flPersonalRanking = ViewBindings.findChildViewById(rootView, id);
      if (flPersonalRanking == null) {
        break missingId;
      }

      id = R.id.ivClose;
      ImageView ivClose = ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.ivHelp;
      ImageView ivHelp = ViewBindings.findChildViewById(rootView, id);
      if (ivHelp == null) {
        break missingId;
      }

      id = R.id.ivLastKillReward1;
      ImageView ivLastKillReward1 = ViewBindings.findChildViewById(rootView, id);
      if (ivLastKillReward1 == null) {
        break missingId;
      }

      id = R.id.ivLastKillReward2;
      ImageView ivLastKillReward2 = ViewBindings.findChildViewById(rootView, id);
      if (ivLastKillReward2 == null) {
        break missingId;
      }

      id = R.id.ivRank;
      ImageView ivRank = ViewBindings.findChildViewById(rootView, id);
      if (ivRank == null) {
        break missingId;
      }

      id = R.id.tvCostValue;
      TextView tvCostValue = ViewBindings.findChildViewById(rootView, id);
      if (tvCostValue == null) {
        break missingId;
      }

      id = R.id.tvGetCoins;
      TextView tvGetCoins = ViewBindings.findChildViewById(rootView, id);
      if (tvGetCoins == null) {
        break missingId;
      }

      id = R.id.tvRankValue;
      ArtisticTextViewV2 tvRankValue = ViewBindings.findChildViewById(rootView, id);
      if (tvRankValue == null) {
        break missingId;
      }

      id = R.id.tvSummonBtnBg;
      TextView tvSummonBtnBg = ViewBindings.findChildViewById(rootView, id);
      if (tvSummonBtnBg == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // The argument order must match the constructor's parameters; many are TextView or
      // ImageView, so two swapped views of one type would still compile. The cast requires a
      // LinearLayout root.
      return new DialogSkillBossOpenBinding((LinearLayout) rootView, atvChance, flPersonalRanking, ivClose, ivHelp, ivLastKillReward1, ivLastKillReward2, ivRank, tvCostValue, tvGetCoins, tvRankValue, tvSummonBtnBg, tvTitle);
    }
    // getResourceName turns the numeric id back into its package:type/name form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
