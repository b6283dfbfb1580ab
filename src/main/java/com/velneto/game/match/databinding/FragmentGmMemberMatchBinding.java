/*
 * Inflates or wraps fragment_gm_member_match and exposes its LinearLayout root plus twelve
 * descendants: a ConstraintLayout, four ImageViews, a UiKitTitleBar, five TextViews and a plain
 * View. Both inflate overloads finish in bind, which resolves all twelve ids in declaration order
 * and builds the binding only if each one is found. The binding holds references and nothing else,
 * so text, images and listeners are all set by callers through the public fields.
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
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.alrivio.core.uikit.view.UiKitTitleBar;
import com.cydanix.R;

/**
 * Binds R.layout.fragment_gm_member_match: each field is a view of that layout, looked up by id once in bind.
 */
public final class FragmentGmMemberMatchBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Unlike in FragmentGmMatchSelectBinding, clContainer here is a child found by id, not the root;
   * the root is a separate LinearLayout.
   */
  @NonNull
  public final ConstraintLayout clContainer;

  @NonNull
  public final ImageView ivBackground;

  @NonNull
  public final ImageView ivGameMatchingAnim;

  @NonNull
  public final ImageView ivMatchingIcon;

  @NonNull
  public final ImageView ivTimeBg;

  @NonNull
  public final UiKitTitleBar titleBar;

  @NonNull
  public final TextView tvInviteFriend;

  @NonNull
  public final TextView tvMatchAvgTime;

  @NonNull
  public final TextView tvMatchTime;

  @NonNull
  public final TextView tvMatching;

  @NonNull
  public final TextView tvQuickStart;

  /**
   * Declared as plain View, so the lookup accepts any view class carrying this id.
   */
  @NonNull
  public final View vStatusBar;

  private FragmentGmMemberMatchBinding(@NonNull LinearLayout rootView, @NonNull ConstraintLayout clContainer, @NonNull ImageView ivBackground, @NonNull ImageView ivGameMatchingAnim, @NonNull ImageView ivMatchingIcon, @NonNull ImageView ivTimeBg, @NonNull UiKitTitleBar titleBar, @NonNull TextView tvInviteFriend, @NonNull TextView tvMatchAvgTime, @NonNull TextView tvMatchTime, @NonNull TextView tvMatching, @NonNull TextView tvQuickStart, @NonNull View vStatusBar) {
    this.rootView = rootView;
    this.clContainer = clContainer;
    this.ivBackground = ivBackground;
    this.ivGameMatchingAnim = ivGameMatchingAnim;
    this.ivMatchingIcon = ivMatchingIcon;
    this.ivTimeBg = ivTimeBg;
    this.titleBar = titleBar;
    this.tvInviteFriend = tvInviteFriend;
    this.tvMatchAvgTime = tvMatchAvgTime;
    this.tvMatchTime = tvMatchTime;
    this.tvMatching = tvMatching;
    this.tvQuickStart = tvQuickStart;
    this.vStatusBar = vStatusBar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentGmMemberMatchBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attachment; callers that need the root in a container
    // add getRoot themselves.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentGmMemberMatchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent lets layout params match that container, while attachment happens only
    // through addView, so the view bound is always the inflated root.
    View root = inflater.inflate(R.layout.fragment_gm_member_match, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentGmMemberMatchBinding bind(@NonNull View rootView) {
    // The id of the view being looked up; the first one not found is named in the exception.
    int id;
    // Twelve checks in order; for example, with the first nine found and tvMatching absent, id
    // holds R.id.tvMatching, and tvQuickStart and vStatusBar are never searched.
    missingId: {
      id = R.id.clContainer;
      // The lookup result is cast to ConstraintLayout; a view with this id of another class throws
      // ClassCastException rather than the missing-view exception.
      ConstraintLayout clContainer = ViewBindings.findChildViewById(rootView, id);
      if (clContainer == null) {
        break missingId;
      }

      id = R.id.ivBackground;
      ImageView ivBackground = ViewBindings.findChildViewById(rootView, id);
      if (ivBackground == null) {
        break missingId;
      }

      id = R.id.ivGameMatchingAnim;
      ImageView ivGameMatchingAnim = ViewBindings.findChildViewById(rootView, id);
      if (ivGameMatchingAnim == null) {
        break missingId;
      }

      id = R.id.ivMatchingIcon;
      ImageView ivMatchingIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivMatchingIcon == null) {
        break missingId;
      }

      id = R.id.ivTimeBg;
      ImageView ivTimeBg = ViewBindings.findChildViewById(rootView, id);
      if (ivTimeBg == null) {
        break missingId;
      }

      id = R.id.titleBar;
      UiKitTitleBar titleBar = ViewBindings.findChildViewById(rootView, id);
      if (titleBar == null) {
        break missingId;
      }

      id = R.id.tvInviteFriend;
      TextView tvInviteFriend = ViewBindings.findChildViewById(rootView, id);
      if (tvInviteFriend == null) {
        break missingId;
      }

      id = R.id.tvMatchAvgTime;
      TextView tvMatchAvgTime = ViewBindings.findChildViewById(rootView, id);
      if (tvMatchAvgTime == null) {
        break missingId;
      }

      id = R.id.tvMatchTime;
      TextView tvMatchTime = ViewBindings.findChildViewById(rootView, id);
      if (tvMatchTime == null) {
        break missingId;
      }

      id = R.id.tvMatching;
      TextView tvMatching = ViewBindings.findChildViewById(rootView, id);
      if (tvMatching == null) {
        break missingId;
      }

      id = R.id.tvQuickStart;
      TextView tvQuickStart = ViewBindings.findChildViewById(rootView, id);
      if (tvQuickStart == null) {
        break missingId;
      }

      id = R.id.vStatusBar;
      View vStatusBar = ViewBindings.findChildViewById(rootView, id);
      if (vStatusBar == null) {
        break missingId;
      }

      // All twelve locals are non-null here; the LinearLayout cast of the root is the last check
      // and can still throw ClassCastException.
      return new FragmentGmMemberMatchBinding((LinearLayout) rootView, clContainer, ivBackground, ivGameMatchingAnim, ivMatchingIcon, ivTimeBg, titleBar, tvInviteFriend, tvMatchAvgTime, tvMatchTime, tvMatching, tvQuickStart, vStatusBar);
    }
    // getResourceName turns the int into a name of the form package:id/entry, so the message shows
    // which view the layout lacks.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
