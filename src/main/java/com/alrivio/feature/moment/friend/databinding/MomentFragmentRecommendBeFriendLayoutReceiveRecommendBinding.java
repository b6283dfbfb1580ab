/*
 * Wraps the receive-recommend section: a LinearLayout root holding eleven views, namely three
 * ConstraintLayouts, two images, a list and five texts. The recommend page's binding calls bind on
 * the view at layoutReceiveRecommend. bind walks the eleven ids in order and, only when all are
 * found, casts the root and builds the binding, so every field of a returned binding is non-null.
 */
package com.alrivio.feature.moment.friend.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.cydanix.R;

/**
 * Binds R.layout.moment_fragment_recommend_be_friend_layout_receive_recommend: each field is a view of that layout, looked up by id once in bind.
 */
public final class MomentFragmentRecommendBeFriendLayoutReceiveRecommendBinding implements ViewBinding {
  /**
   * Returned by getRoot. It is cast from the view passed to bind, so the layout's root must be a
   * LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ConstraintLayout animateArea0;

  @NonNull
  public final TextView btnUnlike;

  @NonNull
  public final ImageView ivMiddleAvatar;

  @NonNull
  public final ImageView ivTargetAvatar;

  @NonNull
  public final ConstraintLayout layoutAnimate1;

  @NonNull
  public final ConstraintLayout layoutAnimate2;

  @NonNull
  public final RecyclerView rvCommonFriend;

  @NonNull
  public final TextView tvApply;

  @NonNull
  public final TextView tvFriendListTip;

  @NonNull
  public final TextView tvTargetName;

  @NonNull
  public final TextView tvTips;

  /**
   * Private, so instances come only from bind, which checks every view argument for null first.
   */
  private MomentFragmentRecommendBeFriendLayoutReceiveRecommendBinding(@NonNull LinearLayout rootView, @NonNull ConstraintLayout animateArea0, @NonNull TextView btnUnlike, @NonNull ImageView ivMiddleAvatar, @NonNull ImageView ivTargetAvatar, @NonNull ConstraintLayout layoutAnimate1, @NonNull ConstraintLayout layoutAnimate2, @NonNull RecyclerView rvCommonFriend, @NonNull TextView tvApply, @NonNull TextView tvFriendListTip, @NonNull TextView tvTargetName, @NonNull TextView tvTips) {
    this.rootView = rootView;
    this.animateArea0 = animateArea0;
    this.btnUnlike = btnUnlike;
    this.ivMiddleAvatar = ivMiddleAvatar;
    this.ivTargetAvatar = ivTargetAvatar;
    this.layoutAnimate1 = layoutAnimate1;
    this.layoutAnimate2 = layoutAnimate2;
    this.rvCommonFriend = rvCommonFriend;
    this.tvApply = tvApply;
    this.tvFriendListTip = tvFriendListTip;
    this.tvTargetName = tvTargetName;
    this.tvTips = tvTips;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MomentFragmentRecommendBeFriendLayoutReceiveRecommendBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MomentFragmentRecommendBeFriendLayoutReceiveRecommendBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is passed but attach is false, and the root is then added with addView. This keeps
    // bind working on the layout's own root while still applying its layout params. If
    // attachToParent is true and parent is null, addView throws.
    View root = inflater.inflate(R.layout.moment_fragment_recommend_be_friend_layout_receive_recommend, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MomentFragmentRecommendBeFriendLayoutReceiveRecommendBinding bind(@NonNull View rootView) {
    // The id of the view being looked up; the first one not found is named in the exception.
    int id;
    // Each step sets id before searching, so at the break id holds the first missing view. With
    // the first six found and rvCommonFriend absent, the message names rvCommonFriend's id, and
    // the last four ids are never searched.
    missingId: {
      id = R.id.animateArea0;
      ConstraintLayout animateArea0 = ViewBindings.findChildViewById(rootView, id);
      if (animateArea0 == null) {
        break missingId;
      }

      id = R.id.btnUnlike;
      TextView btnUnlike = ViewBindings.findChildViewById(rootView, id);
      if (btnUnlike == null) {
        break missingId;
      }

      id = R.id.ivMiddleAvatar;
      ImageView ivMiddleAvatar = ViewBindings.findChildViewById(rootView, id);
      if (ivMiddleAvatar == null) {
        break missingId;
      }

      id = R.id.ivTargetAvatar;
      ImageView ivTargetAvatar = ViewBindings.findChildViewById(rootView, id);
      if (ivTargetAvatar == null) {
        break missingId;
      }

      id = R.id.layoutAnimate1;
      ConstraintLayout layoutAnimate1 = ViewBindings.findChildViewById(rootView, id);
      if (layoutAnimate1 == null) {
        break missingId;
      }

      id = R.id.layoutAnimate2;
      ConstraintLayout layoutAnimate2 = ViewBindings.findChildViewById(rootView, id);
      if (layoutAnimate2 == null) {
        break missingId;
      }

      id = R.id.rvCommonFriend;
      RecyclerView rvCommonFriend = ViewBindings.findChildViewById(rootView, id);
      if (rvCommonFriend == null) {
        break missingId;
      }

      id = R.id.tvApply;
      TextView tvApply = ViewBindings.findChildViewById(rootView, id);
      if (tvApply == null) {
        break missingId;
      }

      id = R.id.tvFriendListTip;
      TextView tvFriendListTip = ViewBindings.findChildViewById(rootView, id);
      if (tvFriendListTip == null) {
        break missingId;
      }

      id = R.id.tvTargetName;
      TextView tvTargetName = ViewBindings.findChildViewById(rootView, id);
      if (tvTargetName == null) {
        break missingId;
      }

      id = R.id.tvTips;
      TextView tvTips = ViewBindings.findChildViewById(rootView, id);
      if (tvTips == null) {
        break missingId;
      }

      // Reached only after all eleven lookups succeed; the cast here is the last check, on the
      // root's type.
      return new MomentFragmentRecommendBeFriendLayoutReceiveRecommendBinding((LinearLayout) rootView, animateArea0, btnUnlike, ivMiddleAvatar, ivTargetAvatar, layoutAnimate1, layoutAnimate2, rvCommonFriend, tvApply, tvFriendListTip, tvTargetName, tvTips);
    }
    // getResourceName turns the numeric id into its package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
