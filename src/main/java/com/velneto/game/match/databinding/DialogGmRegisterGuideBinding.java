/*
 * Inflates or wraps dialog_gm_register_guide and exposes its LinearLayout root plus five child
 * views as final fields. Inflation ends in bind, which looks up btnNotNow, btnPlay, ivGuide,
 * tvCountDown and tvRewardGold in that order and builds the binding only when all are found.
 */
package com.velneto.game.match.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.cydanix.R;

/**
 * Binds R.layout.dialog_gm_register_guide: each field is a view of that layout, looked up by id once in bind.
 */
public final class DialogGmRegisterGuideBinding implements ViewBinding {
  /**
   * Same object as passed to bind and returned unchanged by getRoot.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView btnNotNow;

  @NonNull
  public final TextView btnPlay;

  @NonNull
  public final ImageView ivGuide;

  @NonNull
  public final TextView tvCountDown;

  @NonNull
  public final TextView tvRewardGold;

  private DialogGmRegisterGuideBinding(@NonNull LinearLayout rootView, @NonNull TextView btnNotNow, @NonNull TextView btnPlay, @NonNull ImageView ivGuide, @NonNull TextView tvCountDown, @NonNull TextView tvRewardGold) {
    this.rootView = rootView;
    this.btnNotNow = btnNotNow;
    this.btnPlay = btnPlay;
    this.ivGuide = ivGuide;
    this.tvCountDown = tvCountDown;
    this.tvRewardGold = tvRewardGold;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogGmRegisterGuideBinding inflate(@NonNull LayoutInflater inflater) {
    // Equivalent to inflating with no parent and no attachment; getRoot must then be added to a
    // container by the caller.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogGmRegisterGuideBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach stays false because inflating with true returns the parent rather than the new root,
    // and bind must receive the root; addView below attaches it once instead.
    View root = inflater.inflate(R.layout.dialog_gm_register_guide, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogGmRegisterGuideBinding bind(@NonNull View rootView) {
    // The id of the view being looked up; the first one not found is named in the exception.
    int id;
    // Lookups stop at the first null; for instance, a missing ivGuide leaves id at R.id.ivGuide,
    // and tvCountDown and tvRewardGold are never searched.
    missingId: {
      id = R.id.btnNotNow;
      TextView btnNotNow = ViewBindings.findChildViewById(rootView, id);
      if (btnNotNow == null) {
        break missingId;
      }

      id = R.id.btnPlay;
      TextView btnPlay = ViewBindings.findChildViewById(rootView, id);
      if (btnPlay == null) {
        break missingId;
      }

      id = R.id.ivGuide;
      ImageView ivGuide = ViewBindings.findChildViewById(rootView, id);
      if (ivGuide == null) {
        break missingId;
      }

      id = R.id.tvCountDown;
      TextView tvCountDown = ViewBindings.findChildViewById(rootView, id);
      if (tvCountDown == null) {
        break missingId;
      }

      id = R.id.tvRewardGold;
      TextView tvRewardGold = ViewBindings.findChildViewById(rootView, id);
      if (tvRewardGold == null) {
        break missingId;
      }

      // A root that is not a LinearLayout gives ClassCastException here rather than the
      // missing-view message.
      return new DialogGmRegisterGuideBinding((LinearLayout) rootView, btnNotNow, btnPlay, ivGuide, tvCountDown, tvRewardGold);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // A layout lacking a required id surfaces to callers as a NullPointerException.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
