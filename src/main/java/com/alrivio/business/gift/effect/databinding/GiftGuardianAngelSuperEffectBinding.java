/*
 * Inflates or wraps the gift_guardian_angel_super_effect layout and exposes its LinearLayout root
 * plus fourteen child views as typed fields. Both inflate overloads pass the new root to bind.
 * bind looks up every required id in turn and builds an instance only when all of them are found.
 * A caller holding a binding can therefore use any field without a null check. The layout's top
 * element must be a LinearLayout, because bind casts the root to that class.
 */
package com.alrivio.business.gift.effect.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.alrivio.business.gift.effect.view.WelvaLioFlowerView;
import com.cydanix.R;

/**
 * Binds R.layout.gift_guardian_angel_super_effect: each field is a view of that layout, looked up by id once in bind.
 */
public final class GiftGuardianAngelSuperEffectBinding implements ViewBinding {
  /**
   * Kept private and reached through getRoot; it is the same view that was passed to bind.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ConstraintLayout angelLayout;

  @NonNull
  public final ConstraintLayout effectContainer;

  /**
   * The lookup result is cast to WelvaLioFlowerView. A view of another class under R.id.flowerView
   * fails with ClassCastException in bind instead of taking the missing-id path.
   */
  @NonNull
  public final WelvaLioFlowerView flowerView;

  @NonNull
  public final ImageView ivBottomGlow;

  @NonNull
  public final ImageView ivHalo;

  @NonNull
  public final ImageView ivHeart;

  @NonNull
  public final android.widget.ImageView ivMemberAvatar;

  @NonNull
  public final ImageView ivStar1;

  @NonNull
  public final ImageView ivStar2;

  @NonNull
  public final ImageView ivStar3;

  @NonNull
  public final ImageView ivStar4;

  @NonNull
  public final ImageView ivStarFlash;

  @NonNull
  public final android.widget.ImageView ivTargetAvatar;

  @NonNull
  public final ImageView ivTopGlow;

  /**
   * Private, so bind is the only caller, and it runs only after every lookup has succeeded. As a
   * result, no field of a constructed binding is ever null.
   */
  private GiftGuardianAngelSuperEffectBinding(@NonNull LinearLayout rootView, @NonNull ConstraintLayout angelLayout, @NonNull ConstraintLayout effectContainer, @NonNull WelvaLioFlowerView flowerView, @NonNull ImageView ivBottomGlow, @NonNull ImageView ivHalo, @NonNull ImageView ivHeart, @NonNull android.widget.ImageView ivMemberAvatar, @NonNull ImageView ivStar1, @NonNull ImageView ivStar2, @NonNull ImageView ivStar3, @NonNull ImageView ivStar4, @NonNull ImageView ivStarFlash, @NonNull android.widget.ImageView ivTargetAvatar, @NonNull ImageView ivTopGlow) {
    this.rootView = rootView;
    this.angelLayout = angelLayout;
    this.effectContainer = effectContainer;
    this.flowerView = flowerView;
    this.ivBottomGlow = ivBottomGlow;
    this.ivHalo = ivHalo;
    this.ivHeart = ivHeart;
    this.ivMemberAvatar = ivMemberAvatar;
    this.ivStar1 = ivStar1;
    this.ivStar2 = ivStar2;
    this.ivStar3 = ivStar3;
    this.ivStar4 = ivStar4;
    this.ivStarFlash = ivStarFlash;
    this.ivTargetAvatar = ivTargetAvatar;
    this.ivTopGlow = ivTopGlow;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static GiftGuardianAngelSuperEffectBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflater has nothing to build layout params from, so the root's layout_
    // attributes from XML are dropped. The caller must set params when it adds the root somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static GiftGuardianAngelSuperEffectBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach. That way it returns the layout's own root, not
    // parent, and bind receives that root whichever way the caller asked. Attaching is then done
    // by hand below.
    View root = inflater.inflate(R.layout.gift_guardian_angel_super_effect, parent, false);
    // attachToParent set to true requires a non-null parent, since addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static GiftGuardianAngelSuperEffectBinding bind(@NonNull View rootView) {
    // The id of the view being looked up; the first one not found is named in the exception.
    int id;
    // Lookups run in field order, and any null result jumps past the return to the throw below.
    // When several ids are absent, only the first in this order is reported.
    missingId: {
      id = R.id.angelLayout;
      // findChildViewById searches the views under rootView, and the assignment casts the result
      // to the local's type. For example, an ImageView carrying R.id.angelLayout would throw
      // ClassCastException here.
      ConstraintLayout angelLayout = ViewBindings.findChildViewById(rootView, id);
      if (angelLayout == null) {
        break missingId;
      }

      id = R.id.effectContainer;
      ConstraintLayout effectContainer = ViewBindings.findChildViewById(rootView, id);
      if (effectContainer == null) {
        break missingId;
      }

      id = R.id.flowerView;
      WelvaLioFlowerView flowerView = ViewBindings.findChildViewById(rootView, id);
      if (flowerView == null) {
        break missingId;
      }

      id = R.id.ivBottomGlow;
      ImageView ivBottomGlow = ViewBindings.findChildViewById(rootView, id);
      if (ivBottomGlow == null) {
        break missingId;
      }

      id = R.id.ivHalo;
      ImageView ivHalo = ViewBindings.findChildViewById(rootView, id);
      if (ivHalo == null) {
        break missingId;
      }

      id = R.id.ivHeart;
      ImageView ivHeart = ViewBindings.findChildViewById(rootView, id);
      if (ivHeart == null) {
        break missingId;
      }

      id = R.id.ivMemberAvatar;
      android.widget.ImageView ivMemberAvatar = ViewBindings.findChildViewById(rootView, id);
      if (ivMemberAvatar == null) {
        break missingId;
      }

      id = R.id.ivStar1;
      ImageView ivStar1 = ViewBindings.findChildViewById(rootView, id);
      if (ivStar1 == null) {
        break missingId;
      }

      id = R.id.ivStar2;
      ImageView ivStar2 = ViewBindings.findChildViewById(rootView, id);
      if (ivStar2 == null) {
        break missingId;
      }

      id = R.id.ivStar3;
      ImageView ivStar3 = ViewBindings.findChildViewById(rootView, id);
      if (ivStar3 == null) {
        break missingId;
      }

      id = R.id.ivStar4;
      ImageView ivStar4 = ViewBindings.findChildViewById(rootView, id);
      if (ivStar4 == null) {
        break missingId;
      }

      id = R.id.ivStarFlash;
      ImageView ivStarFlash = ViewBindings.findChildViewById(rootView, id);
      if (ivStarFlash == null) {
        break missingId;
      }

      id = R.id.ivTargetAvatar;
      android.widget.ImageView ivTargetAvatar = ViewBindings.findChildViewById(rootView, id);
      if (ivTargetAvatar == null) {
        break missingId;
      }

      id = R.id.ivTopGlow;
      ImageView ivTopGlow = ViewBindings.findChildViewById(rootView, id);
      if (ivTopGlow == null) {
        break missingId;
      }

      // Reached only when all fourteen lookups returned a view. The root cast throws
      // ClassCastException if the inflated top element is not a LinearLayout.
      return new GiftGuardianAngelSuperEffectBinding((LinearLayout) rootView, angelLayout, effectContainer, flowerView, ivBottomGlow, ivHalo, ivHeart, ivMemberAvatar, ivStar1, ivStar2, ivStar3, ivStar4, ivStarFlash, ivTargetAvatar, ivTopGlow);
    }
    // Example: if R.id.ivHalo is absent, the message reads "Missing required view with ID:
    // <package>:id/ivHalo", in the package:type/entry form that getResourceName returns.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
