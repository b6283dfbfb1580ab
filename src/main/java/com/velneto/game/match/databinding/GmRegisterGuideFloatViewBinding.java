/*
 * Inflates or wraps gm_register_guide_float_view and exposes its LinearLayout root with two
 * TextViews and one ImageView. bind checks countdownView, iconView and rewardGoldView in that
 * order and builds the binding only when all three exist.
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
 * Binds R.layout.gm_register_guide_float_view: each field is a view of that layout, looked up by id once in bind.
 */
public final class GmRegisterGuideFloatViewBinding implements ViewBinding {
  /**
   * The root passed to bind; getRoot returns it so the whole tree can be placed into a container.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView countdownView;

  @NonNull
  public final ImageView iconView;

  @NonNull
  public final TextView rewardGoldView;

  private GmRegisterGuideFloatViewBinding(@NonNull LinearLayout rootView, @NonNull TextView countdownView, @NonNull ImageView iconView, @NonNull TextView rewardGoldView) {
    this.rootView = rootView;
    this.countdownView = countdownView;
    this.iconView = iconView;
    this.rewardGoldView = rewardGoldView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static GmRegisterGuideFloatViewBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so no container's layout params apply and nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static GmRegisterGuideFloatViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attachment is left to addView below; attachToParent true with a null parent reaches addView
    // on null and throws NullPointerException.
    View root = inflater.inflate(R.layout.gm_register_guide_float_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static GmRegisterGuideFloatViewBinding bind(@NonNull View rootView) {
    // The id of the view being looked up; the first one not found is named in the exception.
    int id;
    // If only iconView is missing, countdownView is found first, the second check breaks, and
    // rewardGoldView is never looked up.
    missingId: {
      id = R.id.countdownView;
      TextView countdownView = ViewBindings.findChildViewById(rootView, id);
      if (countdownView == null) {
        break missingId;
      }

      id = R.id.iconView;
      ImageView iconView = ViewBindings.findChildViewById(rootView, id);
      if (iconView == null) {
        break missingId;
      }

      id = R.id.rewardGoldView;
      TextView rewardGoldView = ViewBindings.findChildViewById(rootView, id);
      if (rewardGoldView == null) {
        break missingId;
      }

      // Casting to LinearLayout throws ClassCastException if the root is another view class, after
      // all three children were found.
      return new GmRegisterGuideFloatViewBinding((LinearLayout) rootView, countdownView, iconView, rewardGoldView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
