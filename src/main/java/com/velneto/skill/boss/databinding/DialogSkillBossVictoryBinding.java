/*
 * Holds the fourteen views of the dialog_skill_boss_victory layout under one LinearLayout root:
 * seven ImageViews and seven TextViews. They include two parallel groups of four whose names start
 * with KillUser and MostDamageUser, two reward images, and the tvCountdown, tvDamage and
 * tvGoldRain text views. inflate creates the tree and delegates to bind. bind resolves every id in
 * a fixed sequence and builds the object only when all fourteen are present, so code holding an
 * instance can use any field without a null check.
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
 * Binds R.layout.dialog_skill_boss_victory: each field is a view of that layout, looked up by id once in bind.
 */
public final class DialogSkillBossVictoryBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Fields are public final: callers may change the views themselves but cannot swap which view a
   * field refers to.
   */
  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final ImageView ivKillUserAvatar;

  @NonNull
  public final ImageView ivKillUserGender;

  @NonNull
  public final ImageView ivMostDamageUserAvatar;

  @NonNull
  public final ImageView ivMostDamageUserGender;

  @NonNull
  public final ImageView ivReward1;

  @NonNull
  public final ImageView ivReward2;

  @NonNull
  public final TextView tvCountdown;

  @NonNull
  public final TextView tvDamage;

  @NonNull
  public final TextView tvGoldRain;

  @NonNull
  public final TextView tvKillUserIcon;

  @NonNull
  public final TextView tvKillUserNickname;

  @NonNull
  public final TextView tvMostDamageUserIcon;

  @NonNull
  public final TextView tvMostDamageUserNickname;

  /**
   * Private, so that only bind builds an instance. The parameter order matches both the field
   * order and the lookup order in bind, and a new view needs a field, a parameter, an assignment
   * and a lookup step.
   */
  private DialogSkillBossVictoryBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivClose, @NonNull ImageView ivKillUserAvatar, @NonNull ImageView ivKillUserGender, @NonNull ImageView ivMostDamageUserAvatar, @NonNull ImageView ivMostDamageUserGender, @NonNull ImageView ivReward1, @NonNull ImageView ivReward2, @NonNull TextView tvCountdown, @NonNull TextView tvDamage, @NonNull TextView tvGoldRain, @NonNull TextView tvKillUserIcon, @NonNull TextView tvKillUserNickname, @NonNull TextView tvMostDamageUserIcon, @NonNull TextView tvMostDamageUserNickname) {
    this.rootView = rootView;
    this.ivClose = ivClose;
    this.ivKillUserAvatar = ivKillUserAvatar;
    this.ivKillUserGender = ivKillUserGender;
    this.ivMostDamageUserAvatar = ivMostDamageUserAvatar;
    this.ivMostDamageUserGender = ivMostDamageUserGender;
    this.ivReward1 = ivReward1;
    this.ivReward2 = ivReward2;
    this.tvCountdown = tvCountdown;
    this.tvDamage = tvDamage;
    this.tvGoldRain = tvGoldRain;
    this.tvKillUserIcon = tvKillUserIcon;
    this.tvKillUserNickname = tvKillUserNickname;
    this.tvMostDamageUserIcon = tvMostDamageUserIcon;
    this.tvMostDamageUserNickname = tvMostDamageUserNickname;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogSkillBossVictoryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogSkillBossVictoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false is always passed for attachToRoot, since true would make inflate return parent and
    // bind would look for these ids under the parent; the parent, when given, only shapes the
    // root's layout params.
    View root = inflater.inflate(R.layout.dialog_skill_boss_victory, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogSkillBossVictoryBinding bind(@NonNull View rootView) {
    // The id of the view being looked up; the first one not found is named in the exception.
    int id;
    // Lookup order runs from ivClose to tvMostDamageUserNickname; with several ids missing, the
    // message names whichever comes first in this sequence, for example ivReward1 before tvDamage.
    missingId: {
      id = R.id.ivClose;
      ImageView ivClose = ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }

      // Each findChildViewById result is cast to the declared variable type on assignment, so a
      // view with the right id but an incompatible class throws ClassCastException instead of
      // yielding null.
      id = R.id.ivKillUserAvatar;
      ImageView ivKillUserAvatar = ViewBindings.findChildViewById(rootView, id);
      if (ivKillUserAvatar == null) {
        break missingId;
      }

      id = R.id.ivKillUserGender;
      ImageView ivKillUserGender = ViewBindings.findChildViewById(rootView, id);
      if (ivKillUserGender == null) {
        break missingId;
      }

      id = R.id.ivMostDamageUserAvatar;
      ImageView ivMostDamageUserAvatar = ViewBindings.findChildViewById(rootView, id);
      if (ivMostDamageUserAvatar == null) {
        break missingId;
      }

      id = R.id.ivMostDamageUserGender;
      ImageView ivMostDamageUserGender = ViewBindings.findChildViewById(rootView, id);
      if (ivMostDamageUserGender == null) {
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

      id = R.id.tvCountdown;
      TextView tvCountdown = ViewBindings.findChildViewById(rootView, id);
      if (tvCountdown == null) {
        break missingId;
      }

      id = R.id.tvDamage;
      TextView tvDamage = ViewBindings.findChildViewById(rootView, id);
      if (tvDamage == null) {
        break missingId;
      }

      id = R.id.tvGoldRain;
      TextView tvGoldRain = ViewBindings.findChildViewById(rootView, id);
      if (tvGoldRain == null) {
        break missingId;
      }

      id = R.id.tvKillUserIcon;
      TextView tvKillUserIcon = ViewBindings.findChildViewById(rootView, id);
      if (tvKillUserIcon == null) {
        break missingId;
      }

      id = R.id.tvKillUserNickname;
      TextView tvKillUserNickname = ViewBindings.findChildViewById(rootView, id);
      if (tvKillUserNickname == null) {
        break missingId;
      }

      id = R.id.tvMostDamageUserIcon;
      TextView tvMostDamageUserIcon = ViewBindings.findChildViewById(rootView, id);
      if (tvMostDamageUserIcon == null) {
        break missingId;
      }

      id = R.id.tvMostDamageUserNickname;
      TextView tvMostDamageUserNickname = ViewBindings.findChildViewById(rootView, id);
      if (tvMostDamageUserNickname == null) {
        break missingId;
      }

      // All fourteen lookups succeeded; the root cast is the last check and fails for a root that
      // is not a LinearLayout.
      return new DialogSkillBossVictoryBinding((LinearLayout) rootView, ivClose, ivKillUserAvatar, ivKillUserGender, ivMostDamageUserAvatar, ivMostDamageUserGender, ivReward1, ivReward2, tvCountdown, tvDamage, tvGoldRain, tvKillUserIcon, tvKillUserNickname, tvMostDamageUserIcon, tvMostDamageUserNickname);
    }
    // id still holds the value set just before the failed lookup, because every step assigns id
    // before calling findChildViewById.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
