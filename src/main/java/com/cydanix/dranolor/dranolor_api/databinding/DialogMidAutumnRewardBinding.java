/*
 * Turns R.layout.dialog_mid_autumn_reward into an object with typed references to five ImageViews
 * and two TextViews from its tree. Either inflate overload creates the root and passes it to bind,
 * which resolves each id in a fixed order and then calls the private constructor; a missing view
 * stops it with an exception naming that id. Nothing is shared between instances, and no call
 * order is needed beyond creating the binding before reading fields.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.cydanix.R;

/**
 * Binds R.layout.dialog_mid_autumn_reward: each field is a view of that layout, looked up by id once in bind.
 */
public final class DialogMidAutumnRewardBinding implements ViewBinding {
  /**
   * The root as given to bind, kept as LinearLayout so getRoot can return that type without a
   * cast.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivBg;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final ImageView ivPriceIcon;

  @NonNull
  public final ImageView ivRewardIcon;

  @NonNull
  public final ImageView ivTitle;

  @NonNull
  public final TextView tvPrice;

  @NonNull
  public final TextView tvRewardName;

  /**
   * Reached only from bind after every lookup succeeded, so no field of an instance is ever null.
   */
  private DialogMidAutumnRewardBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivBg, @NonNull ImageView ivClose, @NonNull ImageView ivPriceIcon, @NonNull ImageView ivRewardIcon, @NonNull ImageView ivTitle, @NonNull TextView tvPrice, @NonNull TextView tvRewardName) {
    this.rootView = rootView;
    this.ivBg = ivBg;
    this.ivClose = ivClose;
    this.ivPriceIcon = ivPriceIcon;
    this.ivRewardIcon = ivRewardIcon;
    this.ivTitle = ivTitle;
    this.tvPrice = tvPrice;
    this.tvRewardName = tvRewardName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogMidAutumnRewardBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent: the root's layout attributes are not turned into LayoutParams, and nothing is
    // attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogMidAutumnRewardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is not passed through, so this call always returns the inflated root itself.
    View root = inflater.inflate(R.layout.dialog_mid_autumn_reward, parent, false);
    // Attaching by hand keeps the return value the new root; a true flag with a null parent throws
    // NullPointerException here.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogMidAutumnRewardBinding bind(@NonNull View rootView) {
    // The id of the view being looked up; the first one not found is named in the exception.
    int id;
    missingId: {
      // First id checked; its position decides which name the exception reports when several views
      // are absent.
      id = R.id.ivBg;
      // The assignment casts the generic result to ImageView, so a non-image view with this id
      // throws ClassCastException, not the missing-view exception.
      ImageView ivBg = ViewBindings.findChildViewById(rootView, id);
      if (ivBg == null) {
        break missingId;
      }

      id = R.id.ivClose;
      ImageView ivClose = ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.ivPriceIcon;
      ImageView ivPriceIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivPriceIcon == null) {
        break missingId;
      }

      id = R.id.ivRewardIcon;
      ImageView ivRewardIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivRewardIcon == null) {
        break missingId;
      }

      id = R.id.ivTitle;
      ImageView ivTitle = ViewBindings.findChildViewById(rootView, id);
      if (ivTitle == null) {
        break missingId;
      }

      id = R.id.tvPrice;
      TextView tvPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvPrice == null) {
        break missingId;
      }

      id = R.id.tvRewardName;
      TextView tvRewardName = ViewBindings.findChildViewById(rootView, id);
      if (tvRewardName == null) {
        break missingId;
      }

      // All seven views were found; only now is the root cast, so a root that is not a
      // LinearLayout fails here.
      return new DialogMidAutumnRewardBinding((LinearLayout) rootView, ivBg, ivClose, ivPriceIcon, ivRewardIcon, ivTitle, tvPrice, tvRewardName);
    }
    // Converts the id of the first missing view into its package:id/name form, which throws
    // Resources.NotFoundException if the id is unknown.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
