/*
 * Inflates or wraps dialog_member_play_game_info and exposes its LinearLayout root and ten
 * children, including a UiKitAvatarView, three ImageViews ivLastPlay1 to ivLastPlay3 and a nested
 * LinearLayout llAddFriend. Creation always passes through bind: both inflate overloads call it
 * after inflation, and the private constructor is reached only once every lookup has returned a
 * view. A missing id stops bind with a NullPointerException that names it, so a layout edit that
 * drops or renames a view fails at the first bind.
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
import com.alrivio.core.uikit.view.UiKitAvatarView;
import com.cydanix.R;

/**
 * Binds R.layout.dialog_member_play_game_info: each field is a view of that layout, looked up by id once in bind.
 */
public final class DialogMemberPlayGameInfoBinding implements ViewBinding {
  /**
   * The root view given to bind; distinct from llAddFriend, which is a LinearLayout found among
   * the root's descendants.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final UiKitAvatarView avatarView;

  @NonNull
  public final ImageView ivCurGameLogo;

  /**
   * ivLastPlay1, ivLastPlay2 and ivLastPlay3 are three separate ImageViews with their own ids; the
   * binding offers no list or index over them.
   */
  @NonNull
  public final ImageView ivLastPlay1;

  @NonNull
  public final ImageView ivLastPlay2;

  @NonNull
  public final ImageView ivLastPlay3;

  @NonNull
  public final LinearLayout llAddFriend;

  @NonNull
  public final TextView tvLastPlaysTitle;

  @NonNull
  public final TextView tvNickname;

  @NonNull
  public final TextView tvPlayCount;

  @NonNull
  public final TextView tvWinRate;

  private DialogMemberPlayGameInfoBinding(@NonNull LinearLayout rootView, @NonNull UiKitAvatarView avatarView, @NonNull ImageView ivCurGameLogo, @NonNull ImageView ivLastPlay1, @NonNull ImageView ivLastPlay2, @NonNull ImageView ivLastPlay3, @NonNull LinearLayout llAddFriend, @NonNull TextView tvLastPlaysTitle, @NonNull TextView tvNickname, @NonNull TextView tvPlayCount, @NonNull TextView tvWinRate) {
    this.rootView = rootView;
    this.avatarView = avatarView;
    this.ivCurGameLogo = ivCurGameLogo;
    this.ivLastPlay1 = ivLastPlay1;
    this.ivLastPlay2 = ivLastPlay2;
    this.ivLastPlay3 = ivLastPlay3;
    this.llAddFriend = llAddFriend;
    this.tvLastPlaysTitle = tvLastPlaysTitle;
    this.tvNickname = tvNickname;
    this.tvPlayCount = tvPlayCount;
    this.tvWinRate = tvWinRate;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogMemberPlayGameInfoBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as inflate(inflater, null, false): no parent, nothing attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogMemberPlayGameInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is never passed to the inflater; when true, addView below does the attaching,
    // which requires a non-null parent.
    View root = inflater.inflate(R.layout.dialog_member_play_game_info, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogMemberPlayGameInfoBinding bind(@NonNull View rootView) {
    // The id of the view being looked up; the first one not found is named in the exception.
    int id;
    // Ten lookups in order; if ivLastPlay2 is absent, avatarView, ivCurGameLogo and ivLastPlay1
    // are found, the fourth check breaks, and the exception names ivLastPlay2 while later ids are
    // not checked.
    missingId: {
      id = R.id.avatarView;
      UiKitAvatarView avatarView = ViewBindings.findChildViewById(rootView, id);
      if (avatarView == null) {
        break missingId;
      }

      id = R.id.ivCurGameLogo;
      ImageView ivCurGameLogo = ViewBindings.findChildViewById(rootView, id);
      if (ivCurGameLogo == null) {
        break missingId;
      }

      id = R.id.ivLastPlay1;
      ImageView ivLastPlay1 = ViewBindings.findChildViewById(rootView, id);
      if (ivLastPlay1 == null) {
        break missingId;
      }

      id = R.id.ivLastPlay2;
      ImageView ivLastPlay2 = ViewBindings.findChildViewById(rootView, id);
      if (ivLastPlay2 == null) {
        break missingId;
      }

      id = R.id.ivLastPlay3;
      ImageView ivLastPlay3 = ViewBindings.findChildViewById(rootView, id);
      if (ivLastPlay3 == null) {
        break missingId;
      }

      id = R.id.llAddFriend;
      // The lookup result is cast to the declared type; a view with this id that is not a
      // LinearLayout throws ClassCastException here instead of the missing-view exception.
      LinearLayout llAddFriend = ViewBindings.findChildViewById(rootView, id);
      if (llAddFriend == null) {
        break missingId;
      }

      id = R.id.tvLastPlaysTitle;
      TextView tvLastPlaysTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvLastPlaysTitle == null) {
        break missingId;
      }

      id = R.id.tvNickname;
      TextView tvNickname = ViewBindings.findChildViewById(rootView, id);
      if (tvNickname == null) {
        break missingId;
      }

      id = R.id.tvPlayCount;
      TextView tvPlayCount = ViewBindings.findChildViewById(rootView, id);
      if (tvPlayCount == null) {
        break missingId;
      }

      id = R.id.tvWinRate;
      TextView tvWinRate = ViewBindings.findChildViewById(rootView, id);
      if (tvWinRate == null) {
        break missingId;
      }

      // Reached only when none of the ten locals is null.
      return new DialogMemberPlayGameInfoBinding((LinearLayout) rootView, avatarView, ivCurGameLogo, ivLastPlay1, ivLastPlay2, ivLastPlay3, llAddFriend, tvLastPlaysTitle, tvNickname, tvPlayCount, tvWinRate);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
