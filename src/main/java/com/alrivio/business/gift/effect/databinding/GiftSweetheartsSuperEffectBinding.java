/*
 * Wraps the inflated gift_sweethearts_super_effect layout, whose root is cast to LinearLayout, and
 * holds sixteen child views. These are six star ImageViews, two WelvaLioFlowerViews, a TextView, a
 * ConstraintLayout, three plain decoration Views and two GiftAvatarViews. Every entry point ends
 * in bind, which resolves each id from the root in alphabetical order and builds the binding only
 * if all sixteen are present. The first absent id in that order is named in a
 * NullPointerException, and no binding is returned.
 */
package com.alrivio.business.gift.effect.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.alrivio.business.gift.common.widget.GiftAvatarView;
import com.alrivio.business.gift.effect.view.WelvaLioFlowerView;
import com.cydanix.R;

/**
 * Binds R.layout.gift_sweethearts_super_effect: each field is a view of that layout, looked up by id once in bind.
 */
public final class GiftSweetheartsSuperEffectBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final android.widget.ImageView bottomStar;

  @NonNull
  public final View centerDecoration;

  @NonNull
  public final ConstraintLayout contentLayout;

  @NonNull
  public final TextView contentText;

  /**
   * defaultFlowerView and flowerView share a type but come from two distinct ids, so they are two
   * separate views in the tree.
   */
  @NonNull
  public final WelvaLioFlowerView defaultFlowerView;

  @NonNull
  public final WelvaLioFlowerView flowerView;

  /**
   * The side stars are numbered per side: three on the left (giftLeftStar1 to 3) and two on the
   * right (giftRightStar1 and 2). Each has its own id and lookup in bind.
   */
  @NonNull
  public final android.widget.ImageView giftLeftStar1;

  @NonNull
  public final android.widget.ImageView giftLeftStar2;

  @NonNull
  public final android.widget.ImageView giftLeftStar3;

  @NonNull
  public final android.widget.ImageView giftRightStar1;

  @NonNull
  public final android.widget.ImageView giftRightStar2;

  @NonNull
  public final android.widget.ImageView giftTopStar;

  @NonNull
  public final View leftDecoration;

  @NonNull
  public final GiftAvatarView memberAvatar;

  @NonNull
  public final View rightDecoration;

  @NonNull
  public final GiftAvatarView targetAvatar;

  /**
   * Private, so instances come only from bind, after every view has been found. Each field is
   * therefore set once and is never null.
   */
  private GiftSweetheartsSuperEffectBinding(@NonNull LinearLayout rootView, @NonNull android.widget.ImageView bottomStar, @NonNull View centerDecoration, @NonNull ConstraintLayout contentLayout, @NonNull TextView contentText, @NonNull WelvaLioFlowerView defaultFlowerView, @NonNull WelvaLioFlowerView flowerView, @NonNull android.widget.ImageView giftLeftStar1, @NonNull android.widget.ImageView giftLeftStar2, @NonNull android.widget.ImageView giftLeftStar3, @NonNull android.widget.ImageView giftRightStar1, @NonNull android.widget.ImageView giftRightStar2, @NonNull android.widget.ImageView giftTopStar, @NonNull View leftDecoration, @NonNull GiftAvatarView memberAvatar, @NonNull View rightDecoration, @NonNull GiftAvatarView targetAvatar) {
    this.rootView = rootView;
    this.bottomStar = bottomStar;
    this.centerDecoration = centerDecoration;
    this.contentLayout = contentLayout;
    this.contentText = contentText;
    this.defaultFlowerView = defaultFlowerView;
    this.flowerView = flowerView;
    this.giftLeftStar1 = giftLeftStar1;
    this.giftLeftStar2 = giftLeftStar2;
    this.giftLeftStar3 = giftLeftStar3;
    this.giftRightStar1 = giftRightStar1;
    this.giftRightStar2 = giftRightStar2;
    this.giftTopStar = giftTopStar;
    this.leftDecoration = leftDecoration;
    this.memberAvatar = memberAvatar;
    this.rightDecoration = rightDecoration;
    this.targetAvatar = targetAvatar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static GiftSweetheartsSuperEffectBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static GiftSweetheartsSuperEffectBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is inflated detached and then attached only on request. Passing attachToParent true
    // with a null parent fails at addView.
    View root = inflater.inflate(R.layout.gift_sweethearts_super_effect, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static GiftSweetheartsSuperEffectBinding bind(@NonNull View rootView) {
    // The id of the view being looked up; the first one not found is named in the exception.
    int id;
    missingId: {
      // The order is alphabetical by id, which decides the reported id when several are absent.
      // For example, with contentText and giftTopStar both missing, contentText is reported.
      id = R.id.bottomStar;
      android.widget.ImageView bottomStar = ViewBindings.findChildViewById(rootView, id);
      if (bottomStar == null) {
        break missingId;
      }

      id = R.id.centerDecoration;
      View centerDecoration = ViewBindings.findChildViewById(rootView, id);
      if (centerDecoration == null) {
        break missingId;
      }

      id = R.id.contentLayout;
      ConstraintLayout contentLayout = ViewBindings.findChildViewById(rootView, id);
      if (contentLayout == null) {
        break missingId;
      }

      id = R.id.contentText;
      // Lookups search the whole tree under the root. contentText need not sit inside
      // contentLayout for this to succeed.
      TextView contentText = ViewBindings.findChildViewById(rootView, id);
      if (contentText == null) {
        break missingId;
      }

      id = R.id.defaultFlowerView;
      WelvaLioFlowerView defaultFlowerView = ViewBindings.findChildViewById(rootView, id);
      if (defaultFlowerView == null) {
        break missingId;
      }

      id = R.id.flowerView;
      WelvaLioFlowerView flowerView = ViewBindings.findChildViewById(rootView, id);
      if (flowerView == null) {
        break missingId;
      }

      id = R.id.giftLeftStar1;
      android.widget.ImageView giftLeftStar1 = ViewBindings.findChildViewById(rootView, id);
      if (giftLeftStar1 == null) {
        break missingId;
      }

      id = R.id.giftLeftStar2;
      android.widget.ImageView giftLeftStar2 = ViewBindings.findChildViewById(rootView, id);
      if (giftLeftStar2 == null) {
        break missingId;
      }

      id = R.id.giftLeftStar3;
      android.widget.ImageView giftLeftStar3 = ViewBindings.findChildViewById(rootView, id);
      if (giftLeftStar3 == null) {
        break missingId;
      }

      id = R.id.giftRightStar1;
      android.widget.ImageView giftRightStar1 = ViewBindings.findChildViewById(rootView, id);
      if (giftRightStar1 == null) {
        break missingId;
      }

      id = R.id.giftRightStar2;
      android.widget.ImageView giftRightStar2 = ViewBindings.findChildViewById(rootView, id);
      if (giftRightStar2 == null) {
        break missingId;
      }

      id = R.id.giftTopStar;
      android.widget.ImageView giftTopStar = ViewBindings.findChildViewById(rootView, id);
      if (giftTopStar == null) {
        break missingId;
      }

      id = R.id.leftDecoration;
      View leftDecoration = ViewBindings.findChildViewById(rootView, id);
      if (leftDecoration == null) {
        break missingId;
      }

      id = R.id.memberAvatar;
      GiftAvatarView memberAvatar = ViewBindings.findChildViewById(rootView, id);
      if (memberAvatar == null) {
        break missingId;
      }

      id = R.id.rightDecoration;
      View rightDecoration = ViewBindings.findChildViewById(rootView, id);
      if (rightDecoration == null) {
        break missingId;
      }

      id = R.id.targetAvatar;
      GiftAvatarView targetAvatar = ViewBindings.findChildViewById(rootView, id);
      if (targetAvatar == null) {
        break missingId;
      }

      // Reached only after all sixteen checks passed. The root cast throws ClassCastException if
      // the layout's root is not a LinearLayout.
      return new GiftSweetheartsSuperEffectBinding((LinearLayout) rootView, bottomStar, centerDecoration, contentLayout, contentText, defaultFlowerView, flowerView, giftLeftStar1, giftLeftStar2, giftLeftStar3, giftRightStar1, giftRightStar2, giftTopStar, leftDecoration, memberAvatar, rightDecoration, targetAvatar);
    }
    // id still holds the value from the failed lookup, because each break leaves before id is
    // reassigned.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
