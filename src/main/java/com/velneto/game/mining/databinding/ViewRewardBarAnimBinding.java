/*
 * Inflates or binds a view_reward_bar_anim tree and holds its LinearLayout root together with
 * three child views found by id. inflate creates the tree, optionally adds it to parent, and then
 * calls bind, which checks each child before building the holder.
 */
package com.velneto.game.mining.databinding;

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
 * Binds R.layout.view_reward_bar_anim: each field is a view of that layout, looked up by id once in bind.
 */
public final class ViewRewardBarAnimBinding implements ViewBinding {
  /**
   * Unlike in the other bindings, this field is public, so callers can reach the same root that
   * getRoot returns; it is final, so it cannot be replaced.
   */
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final TextView countText;

  @NonNull
  public final View iconAnchor;

  @NonNull
  public final ImageView rewardIcon;

  private ViewRewardBarAnimBinding(@NonNull LinearLayout rootView, @NonNull TextView countText, @NonNull View iconAnchor, @NonNull ImageView rewardIcon) {
    this.rootView = rootView;
    this.countText = countText;
    this.iconAnchor = iconAnchor;
    this.rewardIcon = rewardIcon;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewRewardBarAnimBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewRewardBarAnimBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false even when attachToParent is true, so parent supplies layout params and
    // the explicit addView below does the attaching. A null parent with attachToParent true makes
    // addView throw NullPointerException.
    View root = inflater.inflate(R.layout.view_reward_bar_anim, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewRewardBarAnimBinding bind(@NonNull View rootView) {
    // The id of the view being looked up; the first one not found is named in the exception.
    int id;
    missingId: {
      id = R.id.countText;
      TextView countText = ViewBindings.findChildViewById(rootView, id);
      if (countText == null) {
        break missingId;
      }

      id = R.id.iconAnchor;
      View iconAnchor = ViewBindings.findChildViewById(rootView, id);
      if (iconAnchor == null) {
        break missingId;
      }

      id = R.id.rewardIcon;
      ImageView rewardIcon = ViewBindings.findChildViewById(rootView, id);
      if (rewardIcon == null) {
        break missingId;
      }

      // The root is cast only after countText, iconAnchor and rewardIcon were all found, so a
      // non-LinearLayout root throws ClassCastException rather than the missing-id exception.
      return new ViewRewardBarAnimBinding((LinearLayout) rootView, countText, iconAnchor, rewardIcon);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
