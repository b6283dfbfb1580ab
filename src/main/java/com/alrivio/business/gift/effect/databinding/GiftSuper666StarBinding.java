/*
 * Inflates or wraps the gift_super666_star layout and exposes six child views under a LinearLayout
 * root. Four of them, the revolve star views, are typed as plain View, so any view class with
 * those ids is accepted. linearStar and starContainer must be a LinearLayout and a
 * ConstraintLayout. bind checks all six ids before building a binding, and it throws with the
 * first missing id's name.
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
 * Binds R.layout.gift_super666_star: each field is a view of that layout, looked up by id once in bind.
 */
public final class GiftSuper666StarBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout linearStar;

  /**
   * Typed as View, so the lookup only has to find some view with this id; no class check applies.
   * The same holds for the other three revolve star fields.
   */
  @NonNull
  public final View revolveLeftStar1;

  @NonNull
  public final View revolveLeftStar2;

  @NonNull
  public final View revolveRightStar1;

  @NonNull
  public final View revolveRightStar2;

  @NonNull
  public final ConstraintLayout starContainer;

  /**
   * Only bind constructs a binding, and it does so only once all six lookups have returned views,
   * so every field is set.
   */
  private GiftSuper666StarBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout linearStar, @NonNull View revolveLeftStar1, @NonNull View revolveLeftStar2, @NonNull View revolveRightStar1, @NonNull View revolveRightStar2, @NonNull ConstraintLayout starContainer) {
    this.rootView = rootView;
    this.linearStar = linearStar;
    this.revolveLeftStar1 = revolveLeftStar1;
    this.revolveLeftStar2 = revolveLeftStar2;
    this.revolveRightStar1 = revolveRightStar1;
    this.revolveRightStar2 = revolveRightStar2;
    this.starContainer = starContainer;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static GiftSuper666StarBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root's layout_ attributes from XML are ignored, and the caller
    // must give it layout params when adding it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static GiftSuper666StarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Never attached by the inflater, so root is the layout's own top view. The addView below
    // needs a non-null parent whenever attachToParent is true.
    View root = inflater.inflate(R.layout.gift_super666_star, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static GiftSuper666StarBinding bind(@NonNull View rootView) {
    // The id of the view being looked up; the first one not found is named in the exception.
    int id;
    // Lookups follow field order; the first null leaves the block, skipping the return. If both
    // linearStar and starContainer are absent, only linearStar is named.
    missingId: {
      id = R.id.linearStar;
      // Assigning the lookup result casts it to LinearLayout, so a view of another class here
      // throws ClassCastException.
      LinearLayout linearStar = ViewBindings.findChildViewById(rootView, id);
      if (linearStar == null) {
        break missingId;
      }

      id = R.id.revolveLeftStar1;
      View revolveLeftStar1 = ViewBindings.findChildViewById(rootView, id);
      if (revolveLeftStar1 == null) {
        break missingId;
      }

      id = R.id.revolveLeftStar2;
      View revolveLeftStar2 = ViewBindings.findChildViewById(rootView, id);
      if (revolveLeftStar2 == null) {
        break missingId;
      }

      id = R.id.revolveRightStar1;
      View revolveRightStar1 = ViewBindings.findChildViewById(rootView, id);
      if (revolveRightStar1 == null) {
        break missingId;
      }

      id = R.id.revolveRightStar2;
      View revolveRightStar2 = ViewBindings.findChildViewById(rootView, id);
      if (revolveRightStar2 == null) {
        break missingId;
      }

      id = R.id.starContainer;
      ConstraintLayout starContainer = ViewBindings.findChildViewById(rootView, id);
      if (starContainer == null) {
        break missingId;
      }

      // Reached only with all six views found; the root must be a LinearLayout for this cast.
      return new GiftSuper666StarBinding((LinearLayout) rootView, linearStar, revolveLeftStar1, revolveLeftStar2, revolveRightStar1, revolveRightStar2, starContainer);
    }
    // Example: with R.id.revolveRightStar2 absent, the message ends with
    // "<package>:id/revolveRightStar2", the package:type/entry name getResourceName gives.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
