/*
 * Inflates or wraps float_view_cp_achievement and keeps seven child views under a root typed only
 * as View. The views are three images, a LinearLayout container and three text views. The root is
 * stored without a cast, so bind accepts a layout with any root class, and getRoot returns a plain
 * View. A missing child still aborts bind, with the first missing id named in the exception.
 */
package com.cydanix.msg.msg_api.databinding;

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
 * Binds R.layout.float_view_cp_achievement: each field is a view of that layout, looked up by id once in bind.
 */
public final class FloatViewCpAchievementBinding implements ViewBinding {
  /**
   * Typed as View, so callers that need container methods on the root must cast it themselves.
   */
  @NonNull
  private final View rootView;

  @NonNull
  public final ImageView ivBackground;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final ImageView ivIcon;

  /**
   * Kept as a LinearLayout so callers can add or remove children in this row directly.
   */
  @NonNull
  public final LinearLayout llReward;

  @NonNull
  public final TextView tvCountdown;

  @NonNull
  public final TextView tvReceive;

  @NonNull
  public final TextView tvTitle;

  private FloatViewCpAchievementBinding(@NonNull View rootView, @NonNull ImageView ivBackground, @NonNull ImageView ivClose, @NonNull ImageView ivIcon, @NonNull LinearLayout llReward, @NonNull TextView tvCountdown, @NonNull TextView tvReceive, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.ivBackground = ivBackground;
    this.ivClose = ivClose;
    this.ivIcon = ivIcon;
    this.llReward = llReward;
    this.tvCountdown = tvCountdown;
    this.tvReceive = tvReceive;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static FloatViewCpAchievementBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FloatViewCpAchievementBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // When a parent is given, it only shapes layout params here. addView runs solely for
    // attachToParent true, which then needs a non-null parent.
    View root = inflater.inflate(R.layout.float_view_cp_achievement, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FloatViewCpAchievementBinding bind(@NonNull View rootView) {
    // The id of the view being looked up; the first one not found is named in the exception.
    int id;
    // The lookups search only below rootView. If the root is not a ViewGroup, it has no children,
    // so the first lookup, ivBackground, fails and is the id named.
    missingId: {
      id = R.id.ivBackground;
      ImageView ivBackground = ViewBindings.findChildViewById(rootView, id);
      if (ivBackground == null) {
        break missingId;
      }

      id = R.id.ivClose;
      ImageView ivClose = ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.ivIcon;
      ImageView ivIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivIcon == null) {
        break missingId;
      }

      // The assignment casts to LinearLayout, so another container class under llReward throws
      // ClassCastException instead of being reported missing.
      id = R.id.llReward;
      LinearLayout llReward = ViewBindings.findChildViewById(rootView, id);
      if (llReward == null) {
        break missingId;
      }

      id = R.id.tvCountdown;
      TextView tvCountdown = ViewBindings.findChildViewById(rootView, id);
      if (tvCountdown == null) {
        break missingId;
      }

      id = R.id.tvReceive;
      TextView tvReceive = ViewBindings.findChildViewById(rootView, id);
      if (tvReceive == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // rootView is passed on uncast, so no ClassCastException can arise from the root here,
      // unlike the child lookups above.
      return new FloatViewCpAchievementBinding(rootView, ivBackground, ivClose, ivIcon, llReward, tvCountdown, tvReceive, tvTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // The message is built only after a failed lookup, since getResourceName needs the id that was
    // current when the block was left.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
