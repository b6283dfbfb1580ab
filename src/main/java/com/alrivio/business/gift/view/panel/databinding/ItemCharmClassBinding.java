/*
 * Wraps the charm class item layout, keeping references to its ten required views: a constraint
 * container, a progress bar, three images and five text views. Callers inflate through either
 * overload or call bind on an existing root. bind checks the ids in declaration order and either
 * builds an immutable binding or throws at the first gap, so every public field is non-null once
 * an instance exists.
 */
package com.alrivio.business.gift.view.panel.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.cydanix.R;

/**
 * Binds R.layout.item_charm_class: each field is a view of that layout, looked up by id once in bind.
 */
public final class ItemCharmClassBinding implements ViewBinding {
  /**
   * Handed out by getRoot; it is the same view passed to bind, which must be a LinearLayout for
   * the cast there to succeed.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ConstraintLayout clProgress;

  @NonNull
  public final ImageView ivAvatar;

  @NonNull
  public final ImageView ivBadge;

  @NonNull
  public final ImageView ivLevelBg;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final TextView tvLevel;

  @NonNull
  public final TextView tvLockTip;

  @NonNull
  public final TextView tvNickname;

  @NonNull
  public final TextView tvProgress;

  @NonNull
  public final TextView tvProgressLevel;

  /**
   * Private, so no instance skips the null checks in bind.
   */
  private ItemCharmClassBinding(@NonNull LinearLayout rootView, @NonNull ConstraintLayout clProgress, @NonNull ImageView ivAvatar, @NonNull ImageView ivBadge, @NonNull ImageView ivLevelBg, @NonNull ProgressBar progressBar, @NonNull TextView tvLevel, @NonNull TextView tvLockTip, @NonNull TextView tvNickname, @NonNull TextView tvProgress, @NonNull TextView tvProgressLevel) {
    this.rootView = rootView;
    this.clProgress = clProgress;
    this.ivAvatar = ivAvatar;
    this.ivBadge = ivBadge;
    this.ivLevelBg = ivLevelBg;
    this.progressBar = progressBar;
    this.tvLevel = tvLevel;
    this.tvLockTip = tvLockTip;
    this.tvNickname = tvNickname;
    this.tvProgress = tvProgress;
    this.tvProgressLevel = tvProgressLevel;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemCharmClassBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent, so the root's layout_ attributes from the XML are not turned into
    // layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemCharmClassBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // When the parent is a RecyclerView, calling the three-argument overload with false keeps the
    // parent's layout params without adding the row, which the RecyclerView does itself.
    View root = inflater.inflate(R.layout.item_charm_class, parent, false);
    // A null parent with attachToParent true throws NullPointerException at addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemCharmClassBinding bind(@NonNull View rootView) {
    // The id of the view being looked up; the first one not found is named in the exception.
    int id;
    // Example: if clProgress through tvLockTip are found but tvNickname is not, id is
    // R.id.tvNickname at the break, tvProgress and tvProgressLevel are never searched, and the
    // message names tvNickname.
    missingId: {
      id = R.id.clProgress;
      ConstraintLayout clProgress = ViewBindings.findChildViewById(rootView, id);
      if (clProgress == null) {
        break missingId;
      }

      id = R.id.ivAvatar;
      ImageView ivAvatar = ViewBindings.findChildViewById(rootView, id);
      if (ivAvatar == null) {
        break missingId;
      }

      id = R.id.ivBadge;
      ImageView ivBadge = ViewBindings.findChildViewById(rootView, id);
      if (ivBadge == null) {
        break missingId;
      }

      id = R.id.ivLevelBg;
      ImageView ivLevelBg = ViewBindings.findChildViewById(rootView, id);
      if (ivLevelBg == null) {
        break missingId;
      }

      id = R.id.progressBar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.tvLevel;
      TextView tvLevel = ViewBindings.findChildViewById(rootView, id);
      if (tvLevel == null) {
        break missingId;
      }

      id = R.id.tvLockTip;
      TextView tvLockTip = ViewBindings.findChildViewById(rootView, id);
      if (tvLockTip == null) {
        break missingId;
      }

      id = R.id.tvNickname;
      TextView tvNickname = ViewBindings.findChildViewById(rootView, id);
      if (tvNickname == null) {
        break missingId;
      }

      id = R.id.tvProgress;
      TextView tvProgress = ViewBindings.findChildViewById(rootView, id);
      if (tvProgress == null) {
        break missingId;
      }

      id = R.id.tvProgressLevel;
      TextView tvProgressLevel = ViewBindings.findChildViewById(rootView, id);
      if (tvProgressLevel == null) {
        break missingId;
      }

      // Argument order must match the constructor; the five TextViews share a type, so a swap
      // among them would compile and bind the wrong views.
      return new ItemCharmClassBinding((LinearLayout) rootView, clProgress, ivAvatar, ivBadge, ivLevelBg, progressBar, tvLevel, tvLockTip, tvNickname, tvProgress, tvProgressLevel);
    }
    // Only reached after a break, with id naming the missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
