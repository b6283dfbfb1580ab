/*
 * Holds typed references to the twenty views of the dialog_caravan_battle_vs layout, each in a
 * final field that is assigned once. Either inflate overload creates the tree and hands its root
 * to bind. bind looks up the ids in the order the fields are declared and stops at the first
 * absent one. Only when all twenty are found does it call the private constructor. A binding
 * therefore always reflects the one tree it was built from, and a newly inflated tree needs a new
 * binding.
 */
package com.velneto.feature.game_caravan.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.cydanix.R;

/**
 * Binds R.layout.dialog_caravan_battle_vs: each field is a view of that layout, looked up by id once in bind.
 */
public final class DialogCaravanBattleVsBinding implements ViewBinding {
  /**
   * Kept as LinearLayout so that getRoot can return the narrower type. It is the same object that
   * was passed to bind, cast once there.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivBackground;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final ImageView ivDefenderAvatar;

  @NonNull
  public final ImageView ivDefenderSex;

  @NonNull
  public final ImageView ivPredatorAvatar;

  @NonNull
  public final ImageView ivPredatorSex;

  @NonNull
  public final ImageView ivVs;

  @NonNull
  public final ConstraintLayout layoutDefenderButtons;

  @NonNull
  public final LinearLayout llFight;

  @NonNull
  public final LinearLayout llHelp;

  @NonNull
  public final TextView tvCountDown;

  @NonNull
  public final TextView tvDefenderBattlePower;

  @NonNull
  public final TextView tvDefenderCountry;

  @NonNull
  public final TextView tvDefenderFamilyName;

  @NonNull
  public final TextView tvDefenderNickname;

  @NonNull
  public final TextView tvPredatorBattlePower;

  @NonNull
  public final TextView tvPredatorCountry;

  @NonNull
  public final TextView tvPredatorFamilyName;

  @NonNull
  public final TextView tvPredatorNickname;

  @NonNull
  public final TextView tvPredatorTip;

  /**
   * The constructor is private, so bind is the only way to get an instance. Every argument has
   * passed its null check in bind before it arrives, and the constructor adds no checks of its
   * own.
   */
  private DialogCaravanBattleVsBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivBackground, @NonNull ImageView ivClose, @NonNull ImageView ivDefenderAvatar, @NonNull ImageView ivDefenderSex, @NonNull ImageView ivPredatorAvatar, @NonNull ImageView ivPredatorSex, @NonNull ImageView ivVs, @NonNull ConstraintLayout layoutDefenderButtons, @NonNull LinearLayout llFight, @NonNull LinearLayout llHelp, @NonNull TextView tvCountDown, @NonNull TextView tvDefenderBattlePower, @NonNull TextView tvDefenderCountry, @NonNull TextView tvDefenderFamilyName, @NonNull TextView tvDefenderNickname, @NonNull TextView tvPredatorBattlePower, @NonNull TextView tvPredatorCountry, @NonNull TextView tvPredatorFamilyName, @NonNull TextView tvPredatorNickname, @NonNull TextView tvPredatorTip) {
    this.rootView = rootView;
    this.ivBackground = ivBackground;
    this.ivClose = ivClose;
    this.ivDefenderAvatar = ivDefenderAvatar;
    this.ivDefenderSex = ivDefenderSex;
    this.ivPredatorAvatar = ivPredatorAvatar;
    this.ivPredatorSex = ivPredatorSex;
    this.ivVs = ivVs;
    this.layoutDefenderButtons = layoutDefenderButtons;
    this.llFight = llFight;
    this.llHelp = llHelp;
    this.tvCountDown = tvCountDown;
    this.tvDefenderBattlePower = tvDefenderBattlePower;
    this.tvDefenderCountry = tvDefenderCountry;
    this.tvDefenderFamilyName = tvDefenderFamilyName;
    this.tvDefenderNickname = tvDefenderNickname;
    this.tvPredatorBattlePower = tvPredatorBattlePower;
    this.tvPredatorCountry = tvPredatorCountry;
    this.tvPredatorFamilyName = tvPredatorFamilyName;
    this.tvPredatorNickname = tvPredatorNickname;
    this.tvPredatorTip = tvPredatorTip;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogCaravanBattleVsBinding inflate(@NonNull LayoutInflater inflater) {
    // Shortcut for a detached root: no parent is used for layout params, and nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogCaravanBattleVsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The false argument keeps the inflater from attaching the root. Parent, when given, only
    // shapes the root's layout params.
    View root = inflater.inflate(R.layout.dialog_caravan_battle_vs, parent, false);
    // When attachToParent is true, addView appends the root as parent's last child. A null parent
    // with true throws a NullPointerException here.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Accepts any View, but only a LinearLayout whose descendants carry all twenty ids gets past
   * both the lookups and the final cast.
   */
  @NonNull
  public static DialogCaravanBattleVsBinding bind(@NonNull View rootView) {
    // The id of the view being looked up; the first one not found is named in the exception.
    int id;
    // A failed lookup breaks out of this block and skips the return. Reaching the code after the
    // block therefore always means id holds an id that was not found.
    missingId: {
      // Lookups run in declaration order. If ivClose and tvPredatorTip are both absent, the
      // exception names ivClose, because the search stops at the first failure.
      id = R.id.ivBackground;
      ImageView ivBackground = ViewBindings.findChildViewById(rootView, id);
      if (ivBackground == null) {
        break missingId;
      }

      id = R.id.ivClose;
      ImageView ivClose = ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.ivDefenderAvatar;
      ImageView ivDefenderAvatar = ViewBindings.findChildViewById(rootView, id);
      if (ivDefenderAvatar == null) {
        break missingId;
      }

      id = R.id.ivDefenderSex;
      ImageView ivDefenderSex = ViewBindings.findChildViewById(rootView, id);
      if (ivDefenderSex == null) {
        break missingId;
      }

      id = R.id.ivPredatorAvatar;
      ImageView ivPredatorAvatar = ViewBindings.findChildViewById(rootView, id);
      if (ivPredatorAvatar == null) {
        break missingId;
      }

      id = R.id.ivPredatorSex;
      ImageView ivPredatorSex = ViewBindings.findChildViewById(rootView, id);
      if (ivPredatorSex == null) {
        break missingId;
      }

      id = R.id.ivVs;
      ImageView ivVs = ViewBindings.findChildViewById(rootView, id);
      if (ivVs == null) {
        break missingId;
      }

      id = R.id.layoutDefenderButtons;
      // findChildViewById is generic, so its result is cast to ConstraintLayout only at this
      // assignment. If the layout gives this id another view class, bind fails with
      // ClassCastException, not with the missing-view exception.
      ConstraintLayout layoutDefenderButtons = ViewBindings.findChildViewById(rootView, id);
      if (layoutDefenderButtons == null) {
        break missingId;
      }

      id = R.id.llFight;
      // The same implicit cast applies here: the view with this id must be a LinearLayout or a
      // subclass of it.
      LinearLayout llFight = ViewBindings.findChildViewById(rootView, id);
      if (llFight == null) {
        break missingId;
      }

      id = R.id.llHelp;
      LinearLayout llHelp = ViewBindings.findChildViewById(rootView, id);
      if (llHelp == null) {
        break missingId;
      }

      id = R.id.tvCountDown;
      TextView tvCountDown = ViewBindings.findChildViewById(rootView, id);
      if (tvCountDown == null) {
        break missingId;
      }

      id = R.id.tvDefenderBattlePower;
      TextView tvDefenderBattlePower = ViewBindings.findChildViewById(rootView, id);
      if (tvDefenderBattlePower == null) {
        break missingId;
      }

      id = R.id.tvDefenderCountry;
      TextView tvDefenderCountry = ViewBindings.findChildViewById(rootView, id);
      if (tvDefenderCountry == null) {
        break missingId;
      }

      id = R.id.tvDefenderFamilyName;
      TextView tvDefenderFamilyName = ViewBindings.findChildViewById(rootView, id);
      if (tvDefenderFamilyName == null) {
        break missingId;
      }

      id = R.id.tvDefenderNickname;
      TextView tvDefenderNickname = ViewBindings.findChildViewById(rootView, id);
      if (tvDefenderNickname == null) {
        break missingId;
      }

      id = R.id.tvPredatorBattlePower;
      TextView tvPredatorBattlePower = ViewBindings.findChildViewById(rootView, id);
      if (tvPredatorBattlePower == null) {
        break missingId;
      }

      id = R.id.tvPredatorCountry;
      TextView tvPredatorCountry = ViewBindings.findChildViewById(rootView, id);
      if (tvPredatorCountry == null) {
        break missingId;
      }

      id = R.id.tvPredatorFamilyName;
      TextView tvPredatorFamilyName = ViewBindings.findChildViewById(rootView, id);
      if (tvPredatorFamilyName == null) {
        break missingId;
      }

      id = R.id.tvPredatorNickname;
      TextView tvPredatorNickname = ViewBindings.findChildViewById(rootView, id);
      if (tvPredatorNickname == null) {
        break missingId;
      }

      id = R.id.tvPredatorTip;
      TextView tvPredatorTip = ViewBindings.findChildViewById(rootView, id);
      if (tvPredatorTip == null) {
        break missingId;
      }

      // The root is cast only at this point, after every child lookup has passed. A
      // non-LinearLayout root therefore fails with ClassCastException, not with the missing-view
      // message.
      return new DialogCaravanBattleVsBinding((LinearLayout) rootView, ivBackground, ivClose, ivDefenderAvatar, ivDefenderSex, ivPredatorAvatar, ivPredatorSex, ivVs, layoutDefenderButtons, llFight, llHelp, tvCountDown, tvDefenderBattlePower, tvDefenderCountry, tvDefenderFamilyName, tvDefenderNickname, tvPredatorBattlePower, tvPredatorCountry, tvPredatorFamilyName, tvPredatorNickname, tvPredatorTip);
    }
    // getResourceName turns the int id into its package:type/entry form. A missing tvCountDown
    // thus yields a message ending in :id/tvCountDown rather than a bare number.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing here instead of returning null means callers never hold a binding with an empty
    // field.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
