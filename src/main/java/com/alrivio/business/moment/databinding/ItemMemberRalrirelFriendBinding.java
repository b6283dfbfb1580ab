/*
 * Binds the item_member_ralrirel_friend layout: a LinearLayout root with seven required children.
 * They are three ImageViews, a FrameLayout, a LottieAnimationView, a UiKitSVGAImageView and a
 * TextView. bind looks the seven ids up in alphabetical order and builds the binding only if all
 * are found. Otherwise it throws a NullPointerException naming the first absent id. Both inflate
 * overloads hand the inflated root straight to bind, so the public fields are never null on a
 * returned instance.
 */
package com.alrivio.business.moment.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.airbnb.lottie.LottieAnimationView;
import com.alrivio.core.uikit.view.UiKitSVGAImageView;
import com.cydanix.R;

/**
 * Binds R.layout.item_member_ralrirel_friend: each field is a view of that layout, looked up by id once in bind.
 */
public final class ItemMemberRalrirelFriendBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Typed as ImageView; the view under this id must be an ImageView or a subclass for the lookup
   * to succeed.
   */
  @NonNull
  public final ImageView clRadius;

  @NonNull
  public final FrameLayout flRalrirelFriend;

  @NonNull
  public final ImageView ivAvatar;

  @NonNull
  public final ImageView ivLevelBadge;

  /**
   * lottiePlayerHead and svgPlayerHead use two different animation view classes,
   * LottieAnimationView and UiKitSVGAImageView. Each id must resolve to its own class, or the
   * assignment in bind throws ClassCastException.
   */
  @NonNull
  public final LottieAnimationView lottiePlayerHead;

  @NonNull
  public final UiKitSVGAImageView svgPlayerHead;

  @NonNull
  public final TextView tvRalrirelName;

  /**
   * Parameters follow the alphabetical lookup order in bind, which is the only caller.
   */
  private ItemMemberRalrirelFriendBinding(@NonNull LinearLayout rootView, @NonNull ImageView clRadius, @NonNull FrameLayout flRalrirelFriend, @NonNull ImageView ivAvatar, @NonNull ImageView ivLevelBadge, @NonNull LottieAnimationView lottiePlayerHead, @NonNull UiKitSVGAImageView svgPlayerHead, @NonNull TextView tvRalrirelName) {
    this.rootView = rootView;
    this.clRadius = clRadius;
    this.flRalrirelFriend = flRalrirelFriend;
    this.ivAvatar = ivAvatar;
    this.ivLevelBadge = ivLevelBadge;
    this.lottiePlayerHead = lottiePlayerHead;
    this.svgPlayerHead = svgPlayerHead;
    this.tvRalrirelName = tvRalrirelName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Returns a detached item root; no parent is used to build its layout params.
   */
  @NonNull
  public static ItemMemberRalrirelFriendBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemMemberRalrirelFriendBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so that bind receives the item root, not parent.
    View root = inflater.inflate(R.layout.item_member_ralrirel_friend, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemMemberRalrirelFriendBinding bind(@NonNull View rootView) {
    // The id of the view being looked up; the first one not found is named in the exception.
    int id;
    // Example: if lottiePlayerHead is missing, clRadius through ivLevelBadge are found and id
    // becomes R.id.lottiePlayerHead. svgPlayerHead and tvRalrirelName are then never looked up.
    missingId: {
      id = R.id.clRadius;
      ImageView clRadius = ViewBindings.findChildViewById(rootView, id);
      if (clRadius == null) {
        break missingId;
      }

      id = R.id.flRalrirelFriend;
      FrameLayout flRalrirelFriend = ViewBindings.findChildViewById(rootView, id);
      if (flRalrirelFriend == null) {
        break missingId;
      }

      id = R.id.ivAvatar;
      ImageView ivAvatar = ViewBindings.findChildViewById(rootView, id);
      if (ivAvatar == null) {
        break missingId;
      }

      id = R.id.ivLevelBadge;
      ImageView ivLevelBadge = ViewBindings.findChildViewById(rootView, id);
      if (ivLevelBadge == null) {
        break missingId;
      }

      id = R.id.lottiePlayerHead;
      LottieAnimationView lottiePlayerHead = ViewBindings.findChildViewById(rootView, id);
      if (lottiePlayerHead == null) {
        break missingId;
      }

      id = R.id.svgPlayerHead;
      UiKitSVGAImageView svgPlayerHead = ViewBindings.findChildViewById(rootView, id);
      if (svgPlayerHead == null) {
        break missingId;
      }

      id = R.id.tvRalrirelName;
      TextView tvRalrirelName = ViewBindings.findChildViewById(rootView, id);
      if (tvRalrirelName == null) {
        break missingId;
      }

      // All seven lookups succeeded. The root is cast, so a root that is not a LinearLayout throws
      // ClassCastException here.
      return new ItemMemberRalrirelFriendBinding((LinearLayout) rootView, clRadius, flRalrirelFriend, ivAvatar, ivLevelBadge, lottiePlayerHead, svgPlayerHead, tvRalrirelName);
    }
    // Converts the failing id to its resource name so the message names the view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
