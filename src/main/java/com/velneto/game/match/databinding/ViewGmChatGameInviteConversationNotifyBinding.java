/*
 * Binds the view_gm_chat_game_invite_conversation_notify layout, exposing a content TextView, a
 * game icon ImageView and three TextViews named for accept, cancel and reject. Both inflate
 * overloads end in bind. bind finds the five children by id in declaration order and builds the
 * instance only when every one exists. Otherwise it throws, naming the first id it could not find.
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
 * Binds R.layout.view_gm_chat_game_invite_conversation_notify: each field is a view of that layout, looked up by id once in bind.
 */
public final class ViewGmChatGameInviteConversationNotifyBinding implements ViewBinding {
  /**
   * Returned by getRoot, and must be a LinearLayout to survive the cast in bind.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView contentTv;

  @NonNull
  public final ImageView gameIconIv;

  @NonNull
  public final TextView tvAccept;

  @NonNull
  public final TextView tvCancel;

  @NonNull
  public final TextView tvReject;

  /**
   * Private; the only caller is bind, once all five lookups have returned views.
   */
  private ViewGmChatGameInviteConversationNotifyBinding(@NonNull LinearLayout rootView, @NonNull TextView contentTv, @NonNull ImageView gameIconIv, @NonNull TextView tvAccept, @NonNull TextView tvCancel, @NonNull TextView tvReject) {
    this.rootView = rootView;
    this.contentTv = contentTv;
    this.gameIconIv = gameIconIv;
    this.tvAccept = tvAccept;
    this.tvCancel = tvCancel;
    this.tvReject = tvReject;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewGmChatGameInviteConversationNotifyBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root stays detached and its XML layout params are not
    // resolved.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewGmChatGameInviteConversationNotifyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // inflate is given false, so the root of this layout is what comes back. When attachToParent
    // is true it is attached manually, and parent must then be non-null.
    View root = inflater.inflate(R.layout.view_gm_chat_game_invite_conversation_notify, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewGmChatGameInviteConversationNotifyBinding bind(@NonNull View rootView) {
    // The id of the view being looked up; the first one not found is named in the exception.
    int id;
    // The order is contentTv, gameIconIv, tvAccept, tvCancel, tvReject. If gameIconIv is missing,
    // only contentTv has been found, the three later views are never searched, and the message
    // names gameIconIv.
    missingId: {
      id = R.id.contentTv;
      TextView contentTv = ViewBindings.findChildViewById(rootView, id);
      if (contentTv == null) {
        break missingId;
      }

      id = R.id.gameIconIv;
      // The lookup result is cast to ImageView on assignment, so a view with this id of another
      // type throws ClassCastException rather than being reported as missing.
      ImageView gameIconIv = ViewBindings.findChildViewById(rootView, id);
      if (gameIconIv == null) {
        break missingId;
      }

      id = R.id.tvAccept;
      TextView tvAccept = ViewBindings.findChildViewById(rootView, id);
      if (tvAccept == null) {
        break missingId;
      }

      id = R.id.tvCancel;
      TextView tvCancel = ViewBindings.findChildViewById(rootView, id);
      if (tvCancel == null) {
        break missingId;
      }

      id = R.id.tvReject;
      TextView tvReject = ViewBindings.findChildViewById(rootView, id);
      if (tvReject == null) {
        break missingId;
      }

      // A root that is not a LinearLayout fails here with ClassCastException.
      return new ViewGmChatGameInviteConversationNotifyBinding((LinearLayout) rootView, contentTv, gameIconIv, tvAccept, tvCancel, tvReject);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
