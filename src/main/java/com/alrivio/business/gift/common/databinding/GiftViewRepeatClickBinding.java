/*
 * Wraps the gift_view_repeat_click layout: an ImageView, a ConstraintLayout and a
 * CircleProgressBar under a LinearLayout root. Bind looks the three up in that order and either
 * returns a binding with all of them set or throws naming the first missing id.
 */
package com.alrivio.business.gift.common.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import com.alrivio.business.gift.common.widget.CircleProgressBar;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.cydanix.R;

/**
 * Binds R.layout.gift_view_repeat_click: each field is a view of that layout, looked up by id once in bind.
 */
public final class GiftViewRepeatClickBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView circleImage;

  @NonNull
  public final ConstraintLayout numberContainer;

  /**
   * Unlike the other fields, this one is not named after its id: bind fills it from
   * R.id.repeatClickProgressBar.
   */
  @NonNull
  public final CircleProgressBar progressBar;

  private GiftViewRepeatClickBinding(@NonNull LinearLayout rootView, @NonNull ImageView circleImage, @NonNull ConstraintLayout numberContainer, @NonNull CircleProgressBar progressBar) {
    this.rootView = rootView;
    this.circleImage = circleImage;
    this.numberContainer = numberContainer;
    this.progressBar = progressBar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * No parent is given, so the root is unattached and gets no layout params from a parent.
   */
  @NonNull
  public static GiftViewRepeatClickBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static GiftViewRepeatClickBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.gift_view_repeat_click, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static GiftViewRepeatClickBinding bind(@NonNull View rootView) {
    // The id of the view being looked up; the first one not found is named in the exception.
    int id;
    missingId: {
      id = R.id.circleImage;
      ImageView circleImage = ViewBindings.findChildViewById(rootView, id);
      if (circleImage == null) {
        break missingId;
      }

      id = R.id.numberContainer;
      ConstraintLayout numberContainer = ViewBindings.findChildViewById(rootView, id);
      if (numberContainer == null) {
        break missingId;
      }

      // Renaming this field does not change the id searched; the exception for a missing bar names
      // repeatClickProgressBar, not progressBar.
      id = R.id.repeatClickProgressBar;
      // The view under this id must be a CircleProgressBar or subclass; any other view type fails
      // here with ClassCastException.
      CircleProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      return new GiftViewRepeatClickBinding((LinearLayout) rootView, circleImage, numberContainer, progressBar);
    }
    // e.g. with circleImage found and numberContainer missing, id is R.id.numberContainer and the
    // bar is never looked up.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
