/*
 * Turns the view_game_caravan_info_expand layout into a holder of twenty typed child views and its
 * LinearLayout root. inflate produces the tree and bind finds each child by id in field order.
 * bind builds the holder through the private constructor only after every lookup succeeds; the
 * first miss throws a NullPointerException with that id's name. All five ConstraintLayout panels
 * and all three animation views are looked up whether or not they are visible. bind sets no text,
 * visibility or animation state, so each view starts as the layout defines it.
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
import com.airbnb.lottie.LottieAnimationView;
import com.cydanix.R;

/**
 * Binds R.layout.view_game_caravan_info_expand: each field is a view of that layout, looked up by id once in bind.
 */
public final class ViewGameCaravanInfoExpandBinding implements ViewBinding {
  /**
   * The bound root; getRoot returns this object unchanged.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * Typed TextView; the lookup casts to that class, so the layout must declare a TextView or a
   * subclass under this id.
   */
  @NonNull
  public final TextView iconPowerValue;

  @NonNull
  public final ImageView imgUserAvatar;

  @NonNull
  public final ImageView ivHide;

  @NonNull
  public final ImageView ivRecord;

  @NonNull
  public final ConstraintLayout layoutBtnRob;

  @NonNull
  public final ConstraintLayout layoutBtnStart;

  @NonNull
  public final ConstraintLayout layoutPrepare;

  @NonNull
  public final ConstraintLayout layoutQueue;

  @NonNull
  public final ConstraintLayout layoutRun;

  /**
   * Typed ImageView; the lookup casts to that class, so this id must belong to an ImageView or a
   * subclass in the layout.
   */
  @NonNull
  public final ImageView layoutTopNameAvatar;

  /**
   * Holding the view does not start it: bind sets no composition and calls no play method on this
   * or the other two LottieAnimationView fields.
   */
  @NonNull
  public final LottieAnimationView lotCamel;

  @NonNull
  public final LottieAnimationView lotCat;

  @NonNull
  public final LottieAnimationView lotScene;

  @NonNull
  public final TextView tvBattleValue;

  @NonNull
  public final TextView tvCurrency;

  @NonNull
  public final TextView tvPowerValue;

  @NonNull
  public final TextView tvTimer;

  @NonNull
  public final TextView tvUseEnergy1;

  @NonNull
  public final TextView tvUseEnergy2;

  @NonNull
  public final TextView tvUserName;

  /**
   * Private and called only from bind with views already checked for null, so every field is final
   * and non-null from construction on.
   */
  private ViewGameCaravanInfoExpandBinding(@NonNull LinearLayout rootView, @NonNull TextView iconPowerValue, @NonNull ImageView imgUserAvatar, @NonNull ImageView ivHide, @NonNull ImageView ivRecord, @NonNull ConstraintLayout layoutBtnRob, @NonNull ConstraintLayout layoutBtnStart, @NonNull ConstraintLayout layoutPrepare, @NonNull ConstraintLayout layoutQueue, @NonNull ConstraintLayout layoutRun, @NonNull ImageView layoutTopNameAvatar, @NonNull LottieAnimationView lotCamel, @NonNull LottieAnimationView lotCat, @NonNull LottieAnimationView lotScene, @NonNull TextView tvBattleValue, @NonNull TextView tvCurrency, @NonNull TextView tvPowerValue, @NonNull TextView tvTimer, @NonNull TextView tvUseEnergy1, @NonNull TextView tvUseEnergy2, @NonNull TextView tvUserName) {
    this.rootView = rootView;
    this.iconPowerValue = iconPowerValue;
    this.imgUserAvatar = imgUserAvatar;
    this.ivHide = ivHide;
    this.ivRecord = ivRecord;
    this.layoutBtnRob = layoutBtnRob;
    this.layoutBtnStart = layoutBtnStart;
    this.layoutPrepare = layoutPrepare;
    this.layoutQueue = layoutQueue;
    this.layoutRun = layoutRun;
    this.layoutTopNameAvatar = layoutTopNameAvatar;
    this.lotCamel = lotCamel;
    this.lotCat = lotCat;
    this.lotScene = lotScene;
    this.tvBattleValue = tvBattleValue;
    this.tvCurrency = tvCurrency;
    this.tvPowerValue = tvPowerValue;
    this.tvTimer = tvTimer;
    this.tvUseEnergy1 = tvUseEnergy1;
    this.tvUseEnergy2 = tvUseEnergy2;
    this.tvUserName = tvUserName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewGameCaravanInfoExpandBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent leaves the root without LayoutParams from any container until a caller adds it
    // somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewGameCaravanInfoExpandBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false so the call returns the inflated root for bind. The parent
    // argument only shapes the LayoutParams, and attaching is done by hand below.
    View root = inflater.inflate(R.layout.view_game_caravan_info_expand, parent, false);
    if (attachToParent) {
      // Needs a non-null parent when attachToParent is true; otherwise this throws
      // NullPointerException and no binding is made.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewGameCaravanInfoExpandBinding bind(@NonNull View rootView) {
    // The id of the view being looked up; the first one not found is named in the exception.
    int id;
    // Worked case: if lotCat is missing, the eleven lookups from iconPowerValue through lotCamel
    // succeed and id stays at R.id.lotCat. The eight lookups from lotScene to tvUserName never
    // run.
    missingId: {
      id = R.id.iconPowerValue;
      // findChildViewById returns null if rootView is not a ViewGroup and otherwise searches only
      // its descendants. Each result is cast to the declared type, so a wrong view class fails
      // with ClassCastException.
      TextView iconPowerValue = ViewBindings.findChildViewById(rootView, id);
      if (iconPowerValue == null) {
        break missingId;
      }

      id = R.id.imgUserAvatar;
      ImageView imgUserAvatar = ViewBindings.findChildViewById(rootView, id);
      if (imgUserAvatar == null) {
        break missingId;
      }

      id = R.id.ivHide;
      ImageView ivHide = ViewBindings.findChildViewById(rootView, id);
      if (ivHide == null) {
        break missingId;
      }

      id = R.id.ivRecord;
      ImageView ivRecord = ViewBindings.findChildViewById(rootView, id);
      if (ivRecord == null) {
        break missingId;
      }

      id = R.id.layoutBtnRob;
      ConstraintLayout layoutBtnRob = ViewBindings.findChildViewById(rootView, id);
      if (layoutBtnRob == null) {
        break missingId;
      }

      id = R.id.layoutBtnStart;
      ConstraintLayout layoutBtnStart = ViewBindings.findChildViewById(rootView, id);
      if (layoutBtnStart == null) {
        break missingId;
      }

      id = R.id.layoutPrepare;
      // findViewById matches views whatever their visibility, so a panel marked gone in the layout
      // still passes this check; only its absence from the tree fails it.
      ConstraintLayout layoutPrepare = ViewBindings.findChildViewById(rootView, id);
      if (layoutPrepare == null) {
        break missingId;
      }

      id = R.id.layoutQueue;
      ConstraintLayout layoutQueue = ViewBindings.findChildViewById(rootView, id);
      if (layoutQueue == null) {
        break missingId;
      }

      id = R.id.layoutRun;
      ConstraintLayout layoutRun = ViewBindings.findChildViewById(rootView, id);
      if (layoutRun == null) {
        break missingId;
      }

      id = R.id.layoutTopNameAvatar;
      ImageView layoutTopNameAvatar = ViewBindings.findChildViewById(rootView, id);
      if (layoutTopNameAvatar == null) {
        break missingId;
      }

      id = R.id.lotCamel;
      LottieAnimationView lotCamel = ViewBindings.findChildViewById(rootView, id);
      if (lotCamel == null) {
        break missingId;
      }

      id = R.id.lotCat;
      LottieAnimationView lotCat = ViewBindings.findChildViewById(rootView, id);
      if (lotCat == null) {
        break missingId;
      }

      id = R.id.lotScene;
      LottieAnimationView lotScene = ViewBindings.findChildViewById(rootView, id);
      if (lotScene == null) {
        break missingId;
      }

      id = R.id.tvBattleValue;
      TextView tvBattleValue = ViewBindings.findChildViewById(rootView, id);
      if (tvBattleValue == null) {
        break missingId;
      }

      id = R.id.tvCurrency;
      TextView tvCurrency = ViewBindings.findChildViewById(rootView, id);
      if (tvCurrency == null) {
        break missingId;
      }

      id = R.id.tvPowerValue;
      TextView tvPowerValue = ViewBindings.findChildViewById(rootView, id);
      if (tvPowerValue == null) {
        break missingId;
      }

      id = R.id.tvTimer;
      TextView tvTimer = ViewBindings.findChildViewById(rootView, id);
      if (tvTimer == null) {
        break missingId;
      }

      id = R.id.tvUseEnergy1;
      // tvUseEnergy1 and tvUseEnergy2 have separate ids, and both are required.
      TextView tvUseEnergy1 = ViewBindings.findChildViewById(rootView, id);
      if (tvUseEnergy1 == null) {
        break missingId;
      }

      id = R.id.tvUseEnergy2;
      TextView tvUseEnergy2 = ViewBindings.findChildViewById(rootView, id);
      if (tvUseEnergy2 == null) {
        break missingId;
      }

      id = R.id.tvUserName;
      TextView tvUserName = ViewBindings.findChildViewById(rootView, id);
      if (tvUserName == null) {
        break missingId;
      }

      // Reached only when all twenty lookups found a view; the cast throws ClassCastException if
      // the root element is not a LinearLayout.
      return new ViewGameCaravanInfoExpandBinding((LinearLayout) rootView, iconPowerValue, imgUserAvatar, ivHide, ivRecord, layoutBtnRob, layoutBtnStart, layoutPrepare, layoutQueue, layoutRun, layoutTopNameAvatar, lotCamel, lotCat, lotScene, tvBattleValue, tvCurrency, tvPowerValue, tvTimer, tvUseEnergy1, tvUseEnergy2, tvUserName);
    }
    // Turns the failed id into its package:type/entry resource name for the message; an id these
    // resources lack makes getResourceName throw Resources.NotFoundException.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
