/*
 * Inflates or wraps the msg_item_holder_chat_invite_game_right layout and exposes its LinearLayout
 * root plus five child views: clickArea, ivGame, ivLock, tvGameName and tvStatus. Both inflate
 * overloads end in bind, which looks the views up in that order and throws with the resource name
 * of the first id it cannot find. Unlike the left-side binding it has clickArea and ivGame instead
 * of btnGame and ivGameIcon, so code serving both sides cannot share field access for those views.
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
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.cydanix.R;

/**
 * Binds R.layout.msg_item_holder_chat_invite_game_right: each field is a view of that layout, looked up by id once in bind.
 */
public final class MsgItemHolderChatInviteGameRightBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * A ConstraintLayout rather than a TextView, so click or layout handling on it goes through the
   * container, not a text widget.
   */
  @NonNull
  public final ConstraintLayout clickArea;

  @NonNull
  public final ImageView ivGame;

  @NonNull
  public final ImageView ivLock;

  @NonNull
  public final TextView tvGameName;

  @NonNull
  public final TextView tvStatus;

  private MsgItemHolderChatInviteGameRightBinding(@NonNull LinearLayout rootView, @NonNull ConstraintLayout clickArea, @NonNull ImageView ivGame, @NonNull ImageView ivLock, @NonNull TextView tvGameName, @NonNull TextView tvStatus) {
    this.rootView = rootView;
    this.clickArea = clickArea;
    this.ivGame = ivGame;
    this.ivLock = ivLock;
    this.tvGameName = tvGameName;
    this.tvStatus = tvStatus;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MsgItemHolderChatInviteGameRightBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent and no attachment, so layout_ attributes on the root are not applied as
    // LayoutParams.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MsgItemHolderChatInviteGameRightBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the item root itself is returned and bound; parent only supplies
    // LayoutParams.
    View root = inflater.inflate(R.layout.msg_item_holder_chat_invite_game_right, parent, false);
    if (attachToParent) {
      // parent must be non-null whenever attachToParent is true.
      parent.addView(root);
    }
    // bind runs after any attachment; its lookups search only below root, so the result is the
    // same either way.
    return bind(root);
  }

  @NonNull
  public static MsgItemHolderChatInviteGameRightBinding bind(@NonNull View rootView) {
    // The id of the view being looked up; the first one not found is named in the exception.
    int id;
    // Each failed lookup breaks out of this labelled block; the lookup order decides the reported
    // id, so if both ivGame and tvStatus were absent, ivGame would be named.
    missingId: {
      id = R.id.clickArea;
      ConstraintLayout clickArea = ViewBindings.findChildViewById(rootView, id);
      if (clickArea == null) {
        break missingId;
      }

      id = R.id.ivGame;
      ImageView ivGame = ViewBindings.findChildViewById(rootView, id);
      if (ivGame == null) {
        break missingId;
      }

      id = R.id.ivLock;
      ImageView ivLock = ViewBindings.findChildViewById(rootView, id);
      if (ivLock == null) {
        break missingId;
      }

      id = R.id.tvGameName;
      TextView tvGameName = ViewBindings.findChildViewById(rootView, id);
      if (tvGameName == null) {
        break missingId;
      }

      id = R.id.tvStatus;
      TextView tvStatus = ViewBindings.findChildViewById(rootView, id);
      if (tvStatus == null) {
        break missingId;
      }

      // The cast requires the root to be a LinearLayout, otherwise ClassCastException is thrown.
      return new MsgItemHolderChatInviteGameRightBinding((LinearLayout) rootView, clickArea, ivGame, ivLock, tvGameName, tvStatus);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // The message is the fixed prefix followed by the resource name of the first id not found.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
