/*
 * Wraps the item_list_chat_invite_game_notify layout so callers reach its six child views through
 * typed fields instead of repeated id lookups. Both inflate overloads end in bind, and bind finds
 * every child by id in a fixed order before it calls the private constructor. A returned instance
 * therefore has no null fields. The layout root must be a LinearLayout, because bind casts it to
 * that type.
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
import com.cydanix.R;

/**
 * Binds R.layout.item_list_chat_invite_game_notify: each field is a view of that layout, looked up by id once in bind.
 */
public final class ItemListChatInviteGameNotifyBinding implements ViewBinding {
  /**
   * Kept private and exposed through getRoot, which is typed as LinearLayout so callers can use
   * layout methods on the root without a cast.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView btnAccept;

  @NonNull
  public final TextView btnMessage;

  @NonNull
  public final ImageView ivAvatar;

  @NonNull
  public final TextView tvCountdown;

  @NonNull
  public final TextView tvInviteContent;

  @NonNull
  public final TextView tvNickname;

  /**
   * Private, so bind is the only way to get an instance, and bind reaches this call only after all
   * six lookups have succeeded.
   */
  private ItemListChatInviteGameNotifyBinding(@NonNull LinearLayout rootView, @NonNull TextView btnAccept, @NonNull TextView btnMessage, @NonNull ImageView ivAvatar, @NonNull TextView tvCountdown, @NonNull TextView tvInviteContent, @NonNull TextView tvNickname) {
    this.rootView = rootView;
    this.btnAccept = btnAccept;
    this.btnMessage = btnMessage;
    this.ivAvatar = ivAvatar;
    this.tvCountdown = tvCountdown;
    this.tvInviteContent = tvInviteContent;
    this.tvNickname = tvNickname;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemListChatInviteGameNotifyBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root's XML layout params are not resolved against any
    // parent, and the view comes back detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemListChatInviteGameNotifyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false here makes inflate return the layout root rather than parent. When
    // attachToParent is true, the root is then added by hand, and parent must be non-null or
    // addView throws NullPointerException.
    View root = inflater.inflate(R.layout.item_list_chat_invite_game_notify, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemListChatInviteGameNotifyBinding bind(@NonNull View rootView) {
    // The id of the view being looked up; the first one not found is named in the exception.
    int id;
    // Each check breaks out of this block at the first missing view and skips every later lookup.
    // For example, if btnMessage is absent, id still holds R.id.btnMessage, and ivAvatar through
    // tvNickname are never searched.
    missingId: {
      id = R.id.btnAccept;
      TextView btnAccept = ViewBindings.findChildViewById(rootView, id);
      if (btnAccept == null) {
        break missingId;
      }

      id = R.id.btnMessage;
      TextView btnMessage = ViewBindings.findChildViewById(rootView, id);
      if (btnMessage == null) {
        break missingId;
      }

      id = R.id.ivAvatar;
      ImageView ivAvatar = ViewBindings.findChildViewById(rootView, id);
      if (ivAvatar == null) {
        break missingId;
      }

      id = R.id.tvCountdown;
      TextView tvCountdown = ViewBindings.findChildViewById(rootView, id);
      if (tvCountdown == null) {
        break missingId;
      }

      id = R.id.tvInviteContent;
      TextView tvInviteContent = ViewBindings.findChildViewById(rootView, id);
      if (tvInviteContent == null) {
        break missingId;
      }

      id = R.id.tvNickname;
      TextView tvNickname = ViewBindings.findChildViewById(rootView, id);
      if (tvNickname == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the view handed to bind is not a LinearLayout.
      return new ItemListChatInviteGameNotifyBinding((LinearLayout) rootView, btnAccept, btnMessage, ivAvatar, tvCountdown, tvInviteContent, tvNickname);
    }
    // getResourceName returns the full name in the form package:id/entry, so the exception message
    // names the missing view in readable form rather than as a raw integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
