/*
 * Inflates or wraps the gift_super_effect666 layout and exposes four child views under a
 * LinearLayout root. These are a WelvaLioStarView, a GiftPeriscopeLayout called favor, an
 * ImageView called icon and a RelativeLayout called layoutHeart. Both inflate overloads pass the
 * new root to bind. bind finds each id in field order and builds a binding only when all four
 * exist; otherwise it throws with the first missing id's name.
 */
package com.alrivio.business.gift.effect.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.alrivio.business.gift.common.widget.GiftPeriscopeLayout;
import com.alrivio.core.uikit.view.effect.EffectView;
import com.cydanix.R;

/**
 * Binds R.layout.gift_super_effect666: each field is a view of that layout, looked up by id once in bind.
 */
public final class GiftSuperEffect666Binding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Declared with its fully qualified class. bind casts the lookup result to WelvaLioStarView, so
   * another view class under R.id.effectView throws ClassCastException.
   */
  @NonNull
  public final com.alrivio.business.gift.effect.view.WelvaLioStarView effectView;

  /**
   * The floating-heart container. addHeart reads its current width and height, so hearts are only
   * spread across it once it has been measured.
   */
  @NonNull
  public final GiftPeriscopeLayout favor;

  @NonNull
  public final ImageView icon;

  @NonNull
  public final RelativeLayout layoutHeart;

  /**
   * Only bind constructs a binding, after all four lookups returned views, so each field is
   * non-null.
   */
  private GiftSuperEffect666Binding(@NonNull LinearLayout rootView, @NonNull com.alrivio.business.gift.effect.view.WelvaLioStarView effectView, @NonNull GiftPeriscopeLayout favor, @NonNull ImageView icon, @NonNull RelativeLayout layoutHeart) {
    this.rootView = rootView;
    this.effectView = effectView;
    this.favor = favor;
    this.icon = icon;
    this.layoutHeart = layoutHeart;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static GiftSuperEffect666Binding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the inflater has no parent to derive layout params from, so the root's
    // XML layout_ attributes are dropped.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static GiftSuperEffect666Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, so root is the layout's own top view and bind receives
    // it. The addView below requires a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.gift_super_effect666, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static GiftSuperEffect666Binding bind(@NonNull View rootView) {
    // The id of the view being looked up; the first one not found is named in the exception.
    int id;
    // Any null lookup breaks to the throw after this block, so when several ids are absent, the
    // earliest in field order is the one named.
    missingId: {
      id = R.id.effectView;
      com.alrivio.business.gift.effect.view.WelvaLioStarView effectView = ViewBindings.findChildViewById(rootView, id);
      if (effectView == null) {
        break missingId;
      }

      id = R.id.favor;
      GiftPeriscopeLayout favor = ViewBindings.findChildViewById(rootView, id);
      if (favor == null) {
        break missingId;
      }

      id = R.id.icon;
      ImageView icon = ViewBindings.findChildViewById(rootView, id);
      if (icon == null) {
        break missingId;
      }

      id = R.id.layoutHeart;
      RelativeLayout layoutHeart = ViewBindings.findChildViewById(rootView, id);
      if (layoutHeart == null) {
        break missingId;
      }

      // Reached only with all four views found; the root cast throws ClassCastException unless the
      // top element is a LinearLayout.
      return new GiftSuperEffect666Binding((LinearLayout) rootView, effectView, favor, icon, layoutHeart);
    }
    // Example: if R.id.layoutHeart is absent, the message reads "Missing required view with ID:
    // <package>:id/layoutHeart".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
