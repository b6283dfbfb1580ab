/*
 * Inflates or wraps the gift_pk_score_rose_effect layout, whose LinearLayout root must contain a
 * ConstraintLayout with id roseWrapper. Both inflate overloads hand the new root to bind. bind
 * either returns a binding with both views set or throws, naming roseWrapper, when that id is
 * absent.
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
import com.cydanix.R;

/**
 * Binds R.layout.gift_pk_score_rose_effect: each field is a view of that layout, looked up by id once in bind.
 */
public final class GiftPkScoreRoseEffectBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ConstraintLayout roseWrapper;

  /**
   * Private, so instances come only from bind, and roseWrapper is never null in one.
   */
  private GiftPkScoreRoseEffectBinding(@NonNull LinearLayout rootView, @NonNull ConstraintLayout roseWrapper) {
    this.rootView = rootView;
    this.roseWrapper = roseWrapper;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static GiftPkScoreRoseEffectBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent means the root's layout_ attributes from XML are not applied, so the caller
    // supplies layout params when adding it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static GiftPkScoreRoseEffectBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated without attaching so the return value is the layout root rather than parent. The
    // addView below then attaches it and needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.gift_pk_score_rose_effect, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static GiftPkScoreRoseEffectBinding bind(@NonNull View rootView) {
    // The id of the view being looked up; the first one not found is named in the exception.
    int id;
    missingId: {
      id = R.id.roseWrapper;
      ConstraintLayout roseWrapper = ViewBindings.findChildViewById(rootView, id);
      if (roseWrapper == null) {
        break missingId;
      }

      // The cast requires the layout's top element to be a LinearLayout; any other class throws
      // ClassCastException here.
      return new GiftPkScoreRoseEffectBinding((LinearLayout) rootView, roseWrapper);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
