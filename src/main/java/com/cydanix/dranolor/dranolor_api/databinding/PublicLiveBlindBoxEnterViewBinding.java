/*
 * Wraps the blind-box enter layout in a binding that holds six child views, text views and
 * constraint layouts, each fetched once by id. inflate builds the view tree from the layout
 * resource and passes its root to bind. bind searches for the ids in the order the fields are
 * declared and stops at the first one missing, throwing a NullPointerException that names it.
 * Callers then reach the views through the public final fields and the root through getRoot.
 */
package com.cydanix.dranolor.dranolor_api.databinding;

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
import com.cydanix.R;

/**
 * Binds R.layout.public_live_blind_box_enter_view: each field is a view of that layout, looked up by id once in bind.
 */
public final class PublicLiveBlindBoxEnterViewBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView btnTry;

  @NonNull
  public final TextView layoutContent;

  @NonNull
  public final ConstraintLayout layoutNormalBox;

  @NonNull
  public final ConstraintLayout layoutSpecialBox;

  @NonNull
  public final TextView tvNormalContent;

  @NonNull
  public final TextView tvSpecialContent;

  private PublicLiveBlindBoxEnterViewBinding(@NonNull LinearLayout rootView, @NonNull TextView btnTry, @NonNull TextView layoutContent, @NonNull ConstraintLayout layoutNormalBox, @NonNull ConstraintLayout layoutSpecialBox, @NonNull TextView tvNormalContent, @NonNull TextView tvSpecialContent) {
    this.rootView = rootView;
    this.btnTry = btnTry;
    this.layoutContent = layoutContent;
    this.layoutNormalBox = layoutNormalBox;
    this.layoutSpecialBox = layoutSpecialBox;
    this.tvNormalContent = tvNormalContent;
    this.tvSpecialContent = tvSpecialContent;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * One-argument form: it inflates with no parent and no attaching, so the root gets no layout
   * params from a parent until someone adds it to one.
   */
  @NonNull
  public static PublicLiveBlindBoxEnterViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PublicLiveBlindBoxEnterViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The third argument stays false even when attachToParent is true. Attaching is done by
    // addView below, so the inflated root, and not parent, is what bind receives.
    View root = inflater.inflate(R.layout.public_live_blind_box_enter_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PublicLiveBlindBoxEnterViewBinding bind(@NonNull View rootView) {
    // The id of the view being looked up; the first one not found is named in the exception.
    int id;
    // Lookups run in field order, and a null result breaks here with id left at the missing view.
    // For example, if layoutNormalBox is missing, btnTry and layoutContent are found, the last
    // three are never searched, and the message names layoutNormalBox.
    missingId: {
      id = R.id.btnTry;
      TextView btnTry = ViewBindings.findChildViewById(rootView, id);
      if (btnTry == null) {
        break missingId;
      }

      id = R.id.layoutContent;
      TextView layoutContent = ViewBindings.findChildViewById(rootView, id);
      if (layoutContent == null) {
        break missingId;
      }

      id = R.id.layoutNormalBox;
      ConstraintLayout layoutNormalBox = ViewBindings.findChildViewById(rootView, id);
      if (layoutNormalBox == null) {
        break missingId;
      }

      id = R.id.layoutSpecialBox;
      ConstraintLayout layoutSpecialBox = ViewBindings.findChildViewById(rootView, id);
      if (layoutSpecialBox == null) {
        break missingId;
      }

      id = R.id.tvNormalContent;
      TextView tvNormalContent = ViewBindings.findChildViewById(rootView, id);
      if (tvNormalContent == null) {
        break missingId;
      }

      id = R.id.tvSpecialContent;
      TextView tvSpecialContent = ViewBindings.findChildViewById(rootView, id);
      if (tvSpecialContent == null) {
        break missingId;
      }

      // Only reached when all six lookups succeeded, so every view handed to the constructor is
      // non-null, as its annotations require.
      return new PublicLiveBlindBoxEnterViewBinding((LinearLayout) rootView, btnTry, layoutContent, layoutNormalBox, layoutSpecialBox, tvNormalContent, tvSpecialContent);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
