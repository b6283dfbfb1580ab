/*
 * Inflates or wraps the msg_item_holder_chat_invite_game_left layout and exposes its LinearLayout
 * root plus five child views: btnGame, ivGameIcon, ivLock, tvGameName and tvStatus. Both inflate
 * overloads funnel into bind, which finds the views in that order and throws with the resource
 * name of the first missing id. A returned binding therefore has all five fields non-null, each
 * fixed to the view found at bind time.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.cydanix.R;

/**
 * Binds R.layout.msg_item_holder_chat_invite_game_left: each field is a view of that layout, looked up by id once in bind.
 */
public final class MsgItemHolderChatInviteGameLeftBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * btnGame is bound as a TextView, so code using it gets TextView methods such as setText and
   * setOnClickListener.
   */
  @NonNull
  public final TextView btnGame;

  @NonNull
  public final ImageView ivGameIcon;

  @NonNull
  public final ImageView ivLock;

  @NonNull
  public final TextView tvGameName;

  @NonNull
  public final TextView tvStatus;

  private MsgItemHolderChatInviteGameLeftBinding(@NonNull LinearLayout rootView, @NonNull TextView btnGame, @NonNull ImageView ivGameIcon, @NonNull ImageView ivLock, @NonNull TextView tvGameName, @NonNull TextView tvStatus) {
    this.rootView = rootView;
    this.btnGame = btnGame;
    this.ivGameIcon = ivGameIcon;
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
  public static MsgItemHolderChatInviteGameLeftBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attachment, so layout_ attributes on the root are not turned
    // into LayoutParams.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MsgItemHolderChatInviteGameLeftBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so inflate returns the item root, which bind needs; parent only
    // supplies LayoutParams here.
    View root = inflater.inflate(R.layout.msg_item_holder_chat_invite_game_left, parent, false);
    if (attachToParent) {
      // parent must be non-null when attachToParent is true, since it is used directly.
      parent.addView(root);
    }
    // bind runs after any attachment; its lookups search only below root, so attaching does not
    // change the result.
    return bind(root);
  }

  @NonNull
  public static MsgItemHolderChatInviteGameLeftBinding bind(@NonNull View rootView) {
    // The id of the view being looked up; the first one not found is named in the exception.
    int id;
    // Each null lookup breaks to the error path; with id updated before every lookup, a missing
    // tvGameName with all earlier views present would be the id reported.
    missingId: {
      id = R.id.btnGame;
      TextView btnGame = ViewBindings.findChildViewById(rootView, id);
      if (btnGame == null) {
        break missingId;
      }

      id = R.id.ivGameIcon;
      ImageView ivGameIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivGameIcon == null) {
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
      return new MsgItemHolderChatInviteGameLeftBinding((LinearLayout) rootView, btnGame, ivGameIcon, ivLock, tvGameName, tvStatus);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // The message is the fixed prefix followed by the resource name of the id held at the break.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
