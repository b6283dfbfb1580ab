/*
 * Holds typed references to the views of dialog_vip_v2_level_up_layout, so callers need no
 * repeated findViewById calls. Both inflate overloads inflate that layout and hand its root to
 * bind. bind looks up nine child views in a fixed order and wraps them, with the LinearLayout
 * root, in an immutable instance. The first id it cannot find ends the lookup, and its resource
 * name goes into the thrown NullPointerException.
 */
package com.cydanix.member.common.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.cydanix.R;

/**
 * Binds R.layout.dialog_vip_v2_level_up_layout: each field is a view of that layout, looked up by id once in bind.
 */
public final class DialogVipV2LevelUpLayoutBinding implements ViewBinding {
  /**
   * The view passed to bind, cast to LinearLayout and returned by getRoot; no id lookup is done
   * for it.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * Typed as a ConstraintLayout Group here, while DialogVipV2LevelUpRewardLayoutBinding binds the
   * same id flowRewards as a Flow; each class casts the view by the type in its own layout.
   */
  @NonNull
  public final Group flowRewards;

  @NonNull
  public final ImageView ivBg;

  @NonNull
  public final ImageView ivCardIcon;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final ImageView ivSelfPrivilegeBg;

  @NonNull
  public final ImageView ivUpTips;

  @NonNull
  public final ConstraintLayout layoutRewards;

  @NonNull
  public final TextView tvBtn;

  @NonNull
  public final TextView tvPrivilege;

  private DialogVipV2LevelUpLayoutBinding(@NonNull LinearLayout rootView, @NonNull Group flowRewards, @NonNull ImageView ivBg, @NonNull ImageView ivCardIcon, @NonNull ImageView ivClose, @NonNull ImageView ivSelfPrivilegeBg, @NonNull ImageView ivUpTips, @NonNull ConstraintLayout layoutRewards, @NonNull TextView tvBtn, @NonNull TextView tvPrivilege) {
    this.rootView = rootView;
    this.flowRewards = flowRewards;
    this.ivBg = ivBg;
    this.ivCardIcon = ivCardIcon;
    this.ivClose = ivClose;
    this.ivSelfPrivilegeBg = ivSelfPrivilegeBg;
    this.ivUpTips = ivUpTips;
    this.layoutRewards = layoutRewards;
    this.tvBtn = tvBtn;
    this.tvPrivilege = tvPrivilege;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogVipV2LevelUpLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root's layout_width and layout_height cannot be resolved against a
    // container, and nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogVipV2LevelUpLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed so the root's layout params are built for it, but attaching is left to
    // addView below, because inflating with attach true would return the parent rather than the
    // layout root that bind needs.
    View root = inflater.inflate(R.layout.dialog_vip_v2_level_up_layout, parent, false);
    // A true flag requires a non-null parent; with null, the addView call throws.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogVipV2LevelUpLayoutBinding bind(@NonNull View rootView) {
    // The id of the view being looked up; the first one not found is named in the exception.
    int id;
    // Each failed lookup breaks out of this labeled block to the exception code after it; the
    // block is left normally only through the return.
    missingId: {
      id = R.id.flowRewards;
      Group flowRewards = ViewBindings.findChildViewById(rootView, id);
      if (flowRewards == null) {
        break missingId;
      }

      id = R.id.ivBg;
      ImageView ivBg = ViewBindings.findChildViewById(rootView, id);
      if (ivBg == null) {
        break missingId;
      }

      id = R.id.ivCardIcon;
      ImageView ivCardIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivCardIcon == null) {
        break missingId;
      }

      id = R.id.ivClose;
      ImageView ivClose = ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.ivSelfPrivilegeBg;
      ImageView ivSelfPrivilegeBg = ViewBindings.findChildViewById(rootView, id);
      if (ivSelfPrivilegeBg == null) {
        break missingId;
      }

      id = R.id.ivUpTips;
      ImageView ivUpTips = ViewBindings.findChildViewById(rootView, id);
      if (ivUpTips == null) {
        break missingId;
      }

      id = R.id.layoutRewards;
      ConstraintLayout layoutRewards = ViewBindings.findChildViewById(rootView, id);
      if (layoutRewards == null) {
        break missingId;
      }

      id = R.id.tvBtn;
      TextView tvBtn = ViewBindings.findChildViewById(rootView, id);
      if (tvBtn == null) {
        break missingId;
      }

      id = R.id.tvPrivilege;
      TextView tvPrivilege = ViewBindings.findChildViewById(rootView, id);
      if (tvPrivilege == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the view given to bind is not a LinearLayout, even
      // when all nine children were found.
      return new DialogVipV2LevelUpLayoutBinding((LinearLayout) rootView, flowRewards, ivBg, ivCardIcon, ivClose, ivSelfPrivilegeBg, ivUpTips, layoutRewards, tvBtn, tvPrivilege);
    }
    // id still holds the failing lookup. If ivBg and ivClose are both missing, ivBg is checked
    // first, so the message names ivBg in the package:id/name form that getResourceName returns.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
