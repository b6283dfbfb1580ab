/*
 * Wraps the quick-match reward layout: a background image, a content TextView and a red-envelope
 * container with its own TextView. Inflation and binding work as a pair; bind resolves the four
 * ids in order and the constructor only stores what bind found, so the fields cannot be reassigned
 * or left null.
 */
package com.cydanix.dranolor.dranolor_api.databinding;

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
import com.cydanix.R;

/**
 * Binds R.layout.heart_quick_match_reward_view: each field is a view of that layout, looked up by id once in bind.
 */
public final class HeartQuickMatchRewardViewBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivBackground;

  /**
   * Typed TextView, so the view carrying this id in the layout must be a TextView or bind throws
   * ClassCastException.
   */
  @NonNull
  public final TextView layoutContent;

  /**
   * A ConstraintLayout; tvRedEnvelope is looked up from the root, not from this container, so bind
   * accepts it anywhere below the root.
   */
  @NonNull
  public final ConstraintLayout layoutRedEnvelope;

  @NonNull
  public final TextView tvRedEnvelope;

  private HeartQuickMatchRewardViewBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivBackground, @NonNull TextView layoutContent, @NonNull ConstraintLayout layoutRedEnvelope, @NonNull TextView tvRedEnvelope) {
    this.rootView = rootView;
    this.ivBackground = ivBackground;
    this.layoutContent = layoutContent;
    this.layoutRedEnvelope = layoutRedEnvelope;
    this.tvRedEnvelope = tvRedEnvelope;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HeartQuickMatchRewardViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HeartQuickMatchRewardViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only supplies layout params here; the view is added on the next lines when asked, so
    // a null parent with attachToParent true throws.
    View root = inflater.inflate(R.layout.heart_quick_match_reward_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HeartQuickMatchRewardViewBinding bind(@NonNull View rootView) {
    // The id of the view being looked up; the first one not found is named in the exception.
    int id;
    // Each step sets id before its lookup, so when a lookup yields null the id left in place is
    // the one reported; a layout lacking both layoutContent and tvRedEnvelope names only
    // layoutContent.
    missingId: {
      id = R.id.ivBackground;
      ImageView ivBackground = ViewBindings.findChildViewById(rootView, id);
      if (ivBackground == null) {
        break missingId;
      }

      id = R.id.layoutContent;
      TextView layoutContent = ViewBindings.findChildViewById(rootView, id);
      if (layoutContent == null) {
        break missingId;
      }

      id = R.id.layoutRedEnvelope;
      ConstraintLayout layoutRedEnvelope = ViewBindings.findChildViewById(rootView, id);
      if (layoutRedEnvelope == null) {
        break missingId;
      }

      id = R.id.tvRedEnvelope;
      TextView tvRedEnvelope = ViewBindings.findChildViewById(rootView, id);
      if (tvRedEnvelope == null) {
        break missingId;
      }

      return new HeartQuickMatchRewardViewBinding((LinearLayout) rootView, ivBackground, layoutContent, layoutRedEnvelope, tvRedEnvelope);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
