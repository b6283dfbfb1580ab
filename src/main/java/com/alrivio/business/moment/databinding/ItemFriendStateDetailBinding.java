/*
 * Binds the item_friend_state_detail layout: a LinearLayout root and fourteen required children.
 * They are two AvatarCircleView instances, five ImageViews, six TextViews (btnPublish among them)
 * and a plain View, publishDivider. Inflation always goes through bind, which looks the fourteen
 * ids up one by one in alphabetical order. An instance exists only if all fourteen were found;
 * otherwise the first absent id is reported in a NullPointerException. The fields are final, so
 * the references stay fixed for the life of the binding.
 */
package com.alrivio.business.moment.databinding;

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
import com.alrivio.feature.moment.friend.ui.view.AvatarCircleView;
import com.cydanix.R;

/**
 * Binds R.layout.item_friend_state_detail: each field is a view of that layout, looked up by id once in bind.
 */
public final class ItemFriendStateDetailBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * avatarRing and likeFill share the AvatarCircleView class from the friend UI view package. Each
   * id must resolve to that class or a subclass, or the lookup in bind throws ClassCastException.
   */
  @NonNull
  public final AvatarCircleView avatarRing;

  /**
   * Typed as TextView, so a TextView or any subclass of it, such as Button, satisfies the lookup.
   */
  @NonNull
  public final TextView btnPublish;

  @NonNull
  public final ImageView ivAvatar;

  @NonNull
  public final ImageView ivLike;

  @NonNull
  public final ImageView ivStateBg;

  @NonNull
  public final ImageView ivStateIcon;

  @NonNull
  public final ImageView ivStateIconSmall;

  @NonNull
  public final AvatarCircleView likeFill;

  /**
   * Plain View; the lookup accepts a view of any class under this id.
   */
  @NonNull
  public final View publishDivider;

  @NonNull
  public final TextView tvContent;

  @NonNull
  public final TextView tvLikeCount;

  @NonNull
  public final TextView tvNickName;

  @NonNull
  public final TextView tvStateName;

  @NonNull
  public final TextView tvTime;

  /**
   * Takes the root plus fourteen children, in the same order bind looks them up; only bind calls
   * this.
   */
  private ItemFriendStateDetailBinding(@NonNull LinearLayout rootView, @NonNull AvatarCircleView avatarRing, @NonNull TextView btnPublish, @NonNull ImageView ivAvatar, @NonNull ImageView ivLike, @NonNull ImageView ivStateBg, @NonNull ImageView ivStateIcon, @NonNull ImageView ivStateIconSmall, @NonNull AvatarCircleView likeFill, @NonNull View publishDivider, @NonNull TextView tvContent, @NonNull TextView tvLikeCount, @NonNull TextView tvNickName, @NonNull TextView tvStateName, @NonNull TextView tvTime) {
    this.rootView = rootView;
    this.avatarRing = avatarRing;
    this.btnPublish = btnPublish;
    this.ivAvatar = ivAvatar;
    this.ivLike = ivLike;
    this.ivStateBg = ivStateBg;
    this.ivStateIcon = ivStateIcon;
    this.ivStateIconSmall = ivStateIconSmall;
    this.likeFill = likeFill;
    this.publishDivider = publishDivider;
    this.tvContent = tvContent;
    this.tvLikeCount = tvLikeCount;
    this.tvNickName = tvNickName;
    this.tvStateName = tvStateName;
    this.tvTime = tvTime;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Uses a null parent, so the item root is returned detached.
   */
  @NonNull
  public static ItemFriendStateDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemFriendStateDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the result is the item root rather than parent.
    View root = inflater.inflate(R.layout.item_friend_state_detail, parent, false);
    // When this is true, parent must be non-null, because addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemFriendStateDetailBinding bind(@NonNull View rootView) {
    // The id of the view being looked up; the first one not found is named in the exception.
    int id;
    // If ivStateBg is absent, the four views before it were found and id is R.id.ivStateBg. The
    // block breaks there, and the nine lookups after it are skipped.
    missingId: {
      id = R.id.avatarRing;
      AvatarCircleView avatarRing = ViewBindings.findChildViewById(rootView, id);
      if (avatarRing == null) {
        break missingId;
      }

      id = R.id.btnPublish;
      TextView btnPublish = ViewBindings.findChildViewById(rootView, id);
      if (btnPublish == null) {
        break missingId;
      }

      id = R.id.ivAvatar;
      ImageView ivAvatar = ViewBindings.findChildViewById(rootView, id);
      if (ivAvatar == null) {
        break missingId;
      }

      id = R.id.ivLike;
      ImageView ivLike = ViewBindings.findChildViewById(rootView, id);
      if (ivLike == null) {
        break missingId;
      }

      id = R.id.ivStateBg;
      ImageView ivStateBg = ViewBindings.findChildViewById(rootView, id);
      if (ivStateBg == null) {
        break missingId;
      }

      id = R.id.ivStateIcon;
      ImageView ivStateIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivStateIcon == null) {
        break missingId;
      }

      id = R.id.ivStateIconSmall;
      ImageView ivStateIconSmall = ViewBindings.findChildViewById(rootView, id);
      if (ivStateIconSmall == null) {
        break missingId;
      }

      id = R.id.likeFill;
      AvatarCircleView likeFill = ViewBindings.findChildViewById(rootView, id);
      if (likeFill == null) {
        break missingId;
      }

      id = R.id.publishDivider;
      View publishDivider = ViewBindings.findChildViewById(rootView, id);
      if (publishDivider == null) {
        break missingId;
      }

      id = R.id.tvContent;
      TextView tvContent = ViewBindings.findChildViewById(rootView, id);
      if (tvContent == null) {
        break missingId;
      }

      id = R.id.tvLikeCount;
      TextView tvLikeCount = ViewBindings.findChildViewById(rootView, id);
      if (tvLikeCount == null) {
        break missingId;
      }

      id = R.id.tvNickName;
      TextView tvNickName = ViewBindings.findChildViewById(rootView, id);
      if (tvNickName == null) {
        break missingId;
      }

      id = R.id.tvStateName;
      TextView tvStateName = ViewBindings.findChildViewById(rootView, id);
      if (tvStateName == null) {
        break missingId;
      }

      id = R.id.tvTime;
      TextView tvTime = ViewBindings.findChildViewById(rootView, id);
      if (tvTime == null) {
        break missingId;
      }

      // The root is cast to LinearLayout here; a root of any other class throws ClassCastException
      // even when all fourteen children were found.
      return new ItemFriendStateDetailBinding((LinearLayout) rootView, avatarRing, btnPublish, ivAvatar, ivLike, ivStateBg, ivStateIcon, ivStateIconSmall, likeFill, publishDivider, tvContent, tvLikeCount, tvNickName, tvStateName, tvTime);
    }
    // Reached only through a break. getResourceName gives the id's package:type/entry name for the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
