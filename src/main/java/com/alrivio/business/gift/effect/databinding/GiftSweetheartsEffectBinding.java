/*
 * Wraps the inflated gift_sweethearts_effect layout, whose root is cast to LinearLayout, and holds
 * nine child views: five plain decoration Views, a ConstraintLayout, a WelvaLioFlowerView and two
 * GiftAvatarViews. The single-argument inflate gives a detached tree, the three-argument inflate
 * lets the caller choose a parent, and bind wraps a tree inflated elsewhere; all three paths end
 * in bind. bind looks the children up in a fixed order and stops at the first absent id, so a
 * layout missing several ids reports only the earliest one in that order.
 */
package com.alrivio.business.gift.effect.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.alrivio.business.gift.common.widget.GiftAvatarView;
import com.alrivio.business.gift.effect.view.WelvaLioFlowerView;
import com.cydanix.R;

/**
 * Binds R.layout.gift_sweethearts_effect: each field is a view of that layout, looked up by id once in bind.
 */
public final class GiftSweetheartsEffectBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final View bottomDecoration;

  @NonNull
  public final View centerDecoration;

  @NonNull
  public final ConstraintLayout contentLayout;

  @NonNull
  public final WelvaLioFlowerView flowerView;

  @NonNull
  public final View leftDecoration;

  @NonNull
  public final GiftAvatarView memberAvatar;

  @NonNull
  public final View rightDecoration;

  @NonNull
  public final GiftAvatarView targetAvatar;

  @NonNull
  public final View topDecoration;

  private GiftSweetheartsEffectBinding(@NonNull LinearLayout rootView, @NonNull View bottomDecoration, @NonNull View centerDecoration, @NonNull ConstraintLayout contentLayout, @NonNull WelvaLioFlowerView flowerView, @NonNull View leftDecoration, @NonNull GiftAvatarView memberAvatar, @NonNull View rightDecoration, @NonNull GiftAvatarView targetAvatar, @NonNull View topDecoration) {
    this.rootView = rootView;
    this.bottomDecoration = bottomDecoration;
    this.centerDecoration = centerDecoration;
    this.contentLayout = contentLayout;
    this.flowerView = flowerView;
    this.leftDecoration = leftDecoration;
    this.memberAvatar = memberAvatar;
    this.rightDecoration = rightDecoration;
    this.targetAvatar = targetAvatar;
    this.topDecoration = topDecoration;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static GiftSweetheartsEffectBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the inflater creates no LayoutParams for the root, so it gets its params
    // only when some container later adds it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static GiftSweetheartsEffectBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here. When attachToParent is true, the root is added separately
    // by addView, which requires a non-null parent. The root keeps the LayoutParams generated from
    // parent during inflate.
    View root = inflater.inflate(R.layout.gift_sweethearts_effect, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static GiftSweetheartsEffectBinding bind(@NonNull View rootView) {
    // The id of the view being looked up; the first one not found is named in the exception.
    int id;
    missingId: {
      // Lookups run in alphabetical id order. For example, if both flowerView and topDecoration
      // are missing, the exception names flowerView because its check comes first.
      id = R.id.bottomDecoration;
      View bottomDecoration = ViewBindings.findChildViewById(rootView, id);
      if (bottomDecoration == null) {
        break missingId;
      }

      id = R.id.centerDecoration;
      View centerDecoration = ViewBindings.findChildViewById(rootView, id);
      if (centerDecoration == null) {
        break missingId;
      }

      id = R.id.contentLayout;
      // findChildViewById is generic, so the type check happens only at this assignment. A view
      // with this id but of another class throws ClassCastException rather than being reported as
      // missing.
      ConstraintLayout contentLayout = ViewBindings.findChildViewById(rootView, id);
      if (contentLayout == null) {
        break missingId;
      }

      id = R.id.flowerView;
      WelvaLioFlowerView flowerView = ViewBindings.findChildViewById(rootView, id);
      if (flowerView == null) {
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

      id = R.id.topDecoration;
      View topDecoration = ViewBindings.findChildViewById(rootView, id);
      if (topDecoration == null) {
        break missingId;
      }

      // Reached only when all nine lookups succeeded, so every argument is non-null as the
      // constructor's annotations require.
      return new GiftSweetheartsEffectBinding((LinearLayout) rootView, bottomDecoration, centerDecoration, contentLayout, flowerView, leftDecoration, memberAvatar, rightDecoration, targetAvatar, topDecoration);
    }
    // getResourceName turns the numeric id into its package:type/name form for the exception
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
