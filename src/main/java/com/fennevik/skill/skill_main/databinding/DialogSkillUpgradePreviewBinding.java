/*
 * Holds typed references to the views of the skill upgrade preview dialog, including a nested
 * binding for an included layout. inflate creates the layout and hands its root to bind, which
 * looks up thirty child views in a fixed order. The first of them is passed to
 * SkillUpgradeSuccessAnimationBinding.bind before the rest are searched. Only when every lookup
 * succeeds does bind call the private constructor, so each field is set once and is non-null.
 * Otherwise bind throws, naming the first id it could not find.
 */
package com.fennevik.skill.skill_main.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.alrivio.core.uikit.view.UiKitSVGAImageView;
import com.cydanix.R;

/**
 * Binds R.layout.dialog_skill_upgrade_preview: each field is a view of that layout, looked up by id once in bind.
 */
public final class DialogSkillUpgradePreviewBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Not a view but another binding, made from the view found under R.id.animationView; the
   * included layout's views are reached through its fields.
   */
  @NonNull
  public final SkillUpgradeSuccessAnimationBinding animationView;

  /**
   * A view class from the ui kit rather than the platform; bind returns it already typed, so
   * callers use it without a cast.
   */
  @NonNull
  public final UiKitSVGAImageView bgSvga;

  @NonNull
  public final TextView btnUpgrade;

  @NonNull
  public final ConstraintLayout clAttackRoot;

  @NonNull
  public final ConstraintLayout clHpRoot;

  @NonNull
  public final ConstraintLayout clSkillStoneRoot;

  @NonNull
  public final ConstraintLayout clUpgradeCostRoot;

  @NonNull
  public final ConstraintLayout coinRoot;

  @NonNull
  public final ConstraintLayout familyCoinRoot;

  @NonNull
  public final ImageView ivAddArrow1;

  @NonNull
  public final ImageView ivAddArrow2;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final ImageView ivCoinSelect;

  @NonNull
  public final ImageView ivFamilyCoinSelect;

  @NonNull
  public final ImageView ivSkillItem;

  @NonNull
  public final ImageView ivSkillStoneSelect;

  @NonNull
  public final RecyclerView skillListView;

  @NonNull
  public final TextView tvAddAttack;

  @NonNull
  public final TextView tvAddHp;

  @NonNull
  public final TextView tvContentGold;

  @NonNull
  public final TextView tvContentPiggy;

  @NonNull
  public final TextView tvContentSkillStone;

  @NonNull
  public final TextView tvCurrentAttack;

  @NonNull
  public final TextView tvCurrentHp;

  @NonNull
  public final TextView tvNeedCoin;

  @NonNull
  public final TextView tvNeedFamilyCoinCount;

  @NonNull
  public final TextView tvNeedSkillStoneCount;

  @NonNull
  public final TextView tvSkillDescription;

  @NonNull
  public final TextView tvSkillMaxLevel;

  @NonNull
  public final TextView tvSkillMaxName;

  /**
   * Parameters follow the order of the fields and of the lookups in bind; with thirty-one
   * arguments of few types, swapping two of the same type still compiles, so the call in bind must
   * keep this order.
   */
  private DialogSkillUpgradePreviewBinding(@NonNull LinearLayout rootView, @NonNull SkillUpgradeSuccessAnimationBinding animationView, @NonNull UiKitSVGAImageView bgSvga, @NonNull TextView btnUpgrade, @NonNull ConstraintLayout clAttackRoot, @NonNull ConstraintLayout clHpRoot, @NonNull ConstraintLayout clSkillStoneRoot, @NonNull ConstraintLayout clUpgradeCostRoot, @NonNull ConstraintLayout coinRoot, @NonNull ConstraintLayout familyCoinRoot, @NonNull ImageView ivAddArrow1, @NonNull ImageView ivAddArrow2, @NonNull ImageView ivClose, @NonNull ImageView ivCoinSelect, @NonNull ImageView ivFamilyCoinSelect, @NonNull ImageView ivSkillItem, @NonNull ImageView ivSkillStoneSelect, @NonNull RecyclerView skillListView, @NonNull TextView tvAddAttack, @NonNull TextView tvAddHp, @NonNull TextView tvContentGold, @NonNull TextView tvContentPiggy, @NonNull TextView tvContentSkillStone, @NonNull TextView tvCurrentAttack, @NonNull TextView tvCurrentHp, @NonNull TextView tvNeedCoin, @NonNull TextView tvNeedFamilyCoinCount, @NonNull TextView tvNeedSkillStoneCount, @NonNull TextView tvSkillDescription, @NonNull TextView tvSkillMaxLevel, @NonNull TextView tvSkillMaxName) {
    this.rootView = rootView;
    this.animationView = animationView;
    this.bgSvga = bgSvga;
    this.btnUpgrade = btnUpgrade;
    this.clAttackRoot = clAttackRoot;
    this.clHpRoot = clHpRoot;
    this.clSkillStoneRoot = clSkillStoneRoot;
    this.clUpgradeCostRoot = clUpgradeCostRoot;
    this.coinRoot = coinRoot;
    this.familyCoinRoot = familyCoinRoot;
    this.ivAddArrow1 = ivAddArrow1;
    this.ivAddArrow2 = ivAddArrow2;
    this.ivClose = ivClose;
    this.ivCoinSelect = ivCoinSelect;
    this.ivFamilyCoinSelect = ivFamilyCoinSelect;
    this.ivSkillItem = ivSkillItem;
    this.ivSkillStoneSelect = ivSkillStoneSelect;
    this.skillListView = skillListView;
    this.tvAddAttack = tvAddAttack;
    this.tvAddHp = tvAddHp;
    this.tvContentGold = tvContentGold;
    this.tvContentPiggy = tvContentPiggy;
    this.tvContentSkillStone = tvContentSkillStone;
    this.tvCurrentAttack = tvCurrentAttack;
    this.tvCurrentHp = tvCurrentHp;
    this.tvNeedCoin = tvNeedCoin;
    this.tvNeedFamilyCoinCount = tvNeedFamilyCoinCount;
    this.tvNeedSkillStoneCount = tvNeedSkillStoneCount;
    this.tvSkillDescription = tvSkillDescription;
    this.tvSkillMaxLevel = tvSkillMaxLevel;
    this.tvSkillMaxName = tvSkillMaxName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    // Narrows the View return type of ViewBinding.getRoot to LinearLayout, matching the cast made
    // in bind.
    return rootView;
  }

  @NonNull
  public static DialogSkillUpgradePreviewBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent: the root's layout params are not resolved against a container, and the view is
    // returned detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogSkillUpgradePreviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching even when attachToParent is true, so bind always gets the
    // inflated root, not the parent the inflater returns when it attaches.
    View root = inflater.inflate(R.layout.dialog_skill_upgrade_preview, parent, false);
    if (attachToParent) {
      // parent is dereferenced only here; a caller asking to attach must pass one.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogSkillUpgradePreviewBinding bind(@NonNull View rootView) {
    // The id of the view being looked up; the first one not found is named in the exception.
    int id;
    // Lookups run top to bottom and stop at the first missing id, which id still holds when break
    // leaves the block; the exception therefore names one id even if more are absent.
    missingId: {
      id = R.id.animationView;
      // Kept as a plain View; its type is left to the nested binding, which receives it next.
      View animationView_ = ViewBindings.findChildViewById(rootView, id);
      if (animationView_ == null) {
        break missingId;
      }
      // Runs the nested binding's bind before any of the remaining ids here are searched; an
      // exception from it is not caught, so it leaves this bind unchanged and the message below is
      // not built.
      SkillUpgradeSuccessAnimationBinding animationView = SkillUpgradeSuccessAnimationBinding.bind(animationView_);

      id = R.id.bgSvga;
      // The generic lookup infers UiKitSVGAImageView from this variable; a different class under
      // this id throws ClassCastException here.
      UiKitSVGAImageView bgSvga = ViewBindings.findChildViewById(rootView, id);
      if (bgSvga == null) {
        break missingId;
      }

      id = R.id.btnUpgrade;
      TextView btnUpgrade = ViewBindings.findChildViewById(rootView, id);
      if (btnUpgrade == null) {
        break missingId;
      }

      id = R.id.clAttackRoot;
      // clAttackRoot through familyCoinRoot are all typed ConstraintLayout; changing one of them
      // in the layout means changing its local type, field and constructor parameter together.
      ConstraintLayout clAttackRoot = ViewBindings.findChildViewById(rootView, id);
      if (clAttackRoot == null) {
        break missingId;
      }

      id = R.id.clHpRoot;
      ConstraintLayout clHpRoot = ViewBindings.findChildViewById(rootView, id);
      if (clHpRoot == null) {
        break missingId;
      }

      id = R.id.clSkillStoneRoot;
      ConstraintLayout clSkillStoneRoot = ViewBindings.findChildViewById(rootView, id);
      if (clSkillStoneRoot == null) {
        break missingId;
      }

      id = R.id.clUpgradeCostRoot;
      ConstraintLayout clUpgradeCostRoot = ViewBindings.findChildViewById(rootView, id);
      if (clUpgradeCostRoot == null) {
        break missingId;
      }

      id = R.id.coinRoot;
      ConstraintLayout coinRoot = ViewBindings.findChildViewById(rootView, id);
      if (coinRoot == null) {
        break missingId;
      }

      id = R.id.familyCoinRoot;
      ConstraintLayout familyCoinRoot = ViewBindings.findChildViewById(rootView, id);
      if (familyCoinRoot == null) {
        break missingId;
      }

      id = R.id.ivAddArrow1;
      // ivAddArrow1 and ivAddArrow2 share a type, so only their ids tell them apart; lookup goes
      // by id alone.
      ImageView ivAddArrow1 = ViewBindings.findChildViewById(rootView, id);
      if (ivAddArrow1 == null) {
        break missingId;
      }

      id = R.id.ivAddArrow2;
      ImageView ivAddArrow2 = ViewBindings.findChildViewById(rootView, id);
      if (ivAddArrow2 == null) {
        break missingId;
      }

      id = R.id.ivClose;
      ImageView ivClose = ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.ivCoinSelect;
      ImageView ivCoinSelect = ViewBindings.findChildViewById(rootView, id);
      if (ivCoinSelect == null) {
        break missingId;
      }

      id = R.id.ivFamilyCoinSelect;
      ImageView ivFamilyCoinSelect = ViewBindings.findChildViewById(rootView, id);
      if (ivFamilyCoinSelect == null) {
        break missingId;
      }

      id = R.id.ivSkillItem;
      ImageView ivSkillItem = ViewBindings.findChildViewById(rootView, id);
      if (ivSkillItem == null) {
        break missingId;
      }

      id = R.id.ivSkillStoneSelect;
      ImageView ivSkillStoneSelect = ViewBindings.findChildViewById(rootView, id);
      if (ivSkillStoneSelect == null) {
        break missingId;
      }

      id = R.id.skillListView;
      // The RecyclerView is found but not configured; setting its layout manager and adapter is
      // left to the code that uses this binding.
      RecyclerView skillListView = ViewBindings.findChildViewById(rootView, id);
      if (skillListView == null) {
        break missingId;
      }

      id = R.id.tvAddAttack;
      TextView tvAddAttack = ViewBindings.findChildViewById(rootView, id);
      if (tvAddAttack == null) {
        break missingId;
      }

      id = R.id.tvAddHp;
      TextView tvAddHp = ViewBindings.findChildViewById(rootView, id);
      if (tvAddHp == null) {
        break missingId;
      }

      id = R.id.tvContentGold;
      TextView tvContentGold = ViewBindings.findChildViewById(rootView, id);
      if (tvContentGold == null) {
        break missingId;
      }

      id = R.id.tvContentPiggy;
      TextView tvContentPiggy = ViewBindings.findChildViewById(rootView, id);
      if (tvContentPiggy == null) {
        break missingId;
      }

      id = R.id.tvContentSkillStone;
      TextView tvContentSkillStone = ViewBindings.findChildViewById(rootView, id);
      if (tvContentSkillStone == null) {
        break missingId;
      }

      id = R.id.tvCurrentAttack;
      TextView tvCurrentAttack = ViewBindings.findChildViewById(rootView, id);
      if (tvCurrentAttack == null) {
        break missingId;
      }

      id = R.id.tvCurrentHp;
      TextView tvCurrentHp = ViewBindings.findChildViewById(rootView, id);
      if (tvCurrentHp == null) {
        break missingId;
      }

      id = R.id.tvNeedCoin;
      TextView tvNeedCoin = ViewBindings.findChildViewById(rootView, id);
      if (tvNeedCoin == null) {
        break missingId;
      }

      id = R.id.tvNeedFamilyCoinCount;
      TextView tvNeedFamilyCoinCount = ViewBindings.findChildViewById(rootView, id);
      if (tvNeedFamilyCoinCount == null) {
        break missingId;
      }

      id = R.id.tvNeedSkillStoneCount;
      TextView tvNeedSkillStoneCount = ViewBindings.findChildViewById(rootView, id);
      if (tvNeedSkillStoneCount == null) {
        break missingId;
      }

      id = R.id.tvSkillDescription;
      TextView tvSkillDescription = ViewBindings.findChildViewById(rootView, id);
      if (tvSkillDescription == null) {
        break missingId;
      }

      id = R.id.tvSkillMaxLevel;
      TextView tvSkillMaxLevel = ViewBindings.findChildViewById(rootView, id);
      if (tvSkillMaxLevel == null) {
        break missingId;
      }

      id = R.id.tvSkillMaxName;
      // This is the last lookup, so reaching the return below means all thirty views were found.
      TextView tvSkillMaxName = ViewBindings.findChildViewById(rootView, id);
      if (tvSkillMaxName == null) {
        break missingId;
      }

      // The root is cast to LinearLayout with no check; a root of another class throws
      // ClassCastException instead of the missing-view exception.
      return new DialogSkillUpgradePreviewBinding((LinearLayout) rootView, animationView, bgSvga, btnUpgrade, clAttackRoot, clHpRoot, clSkillStoneRoot, clUpgradeCostRoot, coinRoot, familyCoinRoot, ivAddArrow1, ivAddArrow2, ivClose, ivCoinSelect, ivFamilyCoinSelect, ivSkillItem, ivSkillStoneSelect, skillListView, tvAddAttack, tvAddHp, tvContentGold, tvContentPiggy, tvContentSkillStone, tvCurrentAttack, tvCurrentHp, tvNeedCoin, tvNeedFamilyCoinCount, tvNeedSkillStoneCount, tvSkillDescription, tvSkillMaxLevel, tvSkillMaxName);
    }
    // Reached only through a break; getResourceName gives the id's full package:type/name form, so
    // the message names the view as the layout declares it.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
