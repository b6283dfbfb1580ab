/*
 * Gives typed access to the six child views of the big connect-mic dialog layout. inflate builds
 * the tree and passes its root to bind. bind checks each id in turn and either returns a binding
 * with all six references or throws, naming the first id that is absent. Only final references are
 * kept, so one binding belongs to one inflated tree.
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
import com.alrivio.core.uikit.view.UiKitAvatarView;
import com.cydanix.R;

/**
 * Binds R.layout.dialog_chat_connect_mic_big: each field is a view of that layout, looked up by id once in bind.
 */
public final class DialogChatConnectMicBigBinding implements ViewBinding {
  /**
   * bind casts the received view to LinearLayout, so the layout root must be one.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final UiKitAvatarView avatarView;

  @NonNull
  public final TextView btnAccept;

  /**
   * This big variant has btnClose where the small connect-mic binding has btnReject; both are
   * TextViews.
   */
  @NonNull
  public final TextView btnClose;

  @NonNull
  public final ImageView ivAvatar;

  @NonNull
  public final TextView tvCountDown;

  @NonNull
  public final TextView tvNickname;

  /**
   * Private: every instance comes out of bind with all six views already found.
   */
  private DialogChatConnectMicBigBinding(@NonNull LinearLayout rootView, @NonNull UiKitAvatarView avatarView, @NonNull TextView btnAccept, @NonNull TextView btnClose, @NonNull ImageView ivAvatar, @NonNull TextView tvCountDown, @NonNull TextView tvNickname) {
    this.rootView = rootView;
    this.avatarView = avatarView;
    this.btnAccept = btnAccept;
    this.btnClose = btnClose;
    this.ivAvatar = ivAvatar;
    this.tvCountDown = tvCountDown;
    this.tvNickname = tvNickname;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogChatConnectMicBigBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogChatConnectMicBigBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached and added afterwards only on request, so the value given to bind is
    // always the layout's own root.
    View root = inflater.inflate(R.layout.dialog_chat_connect_mic_big, parent, false);
    if (attachToParent) {
      // With attachToParent true, parent must not be null, or this call throws.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogChatConnectMicBigBinding bind(@NonNull View rootView) {
    // The id of the view being looked up; the first one not found is named in the exception.
    int id;
    // A missing view breaks out of this block with its id kept in id, jumping to the error path
    // below.
    missingId: {
      id = R.id.avatarView;
      UiKitAvatarView avatarView = ViewBindings.findChildViewById(rootView, id);
      if (avatarView == null) {
        break missingId;
      }

      id = R.id.btnAccept;
      TextView btnAccept = ViewBindings.findChildViewById(rootView, id);
      if (btnAccept == null) {
        break missingId;
      }

      id = R.id.btnClose;
      TextView btnClose = ViewBindings.findChildViewById(rootView, id);
      if (btnClose == null) {
        break missingId;
      }

      id = R.id.ivAvatar;
      ImageView ivAvatar = ViewBindings.findChildViewById(rootView, id);
      if (ivAvatar == null) {
        break missingId;
      }

      id = R.id.tvCountDown;
      TextView tvCountDown = ViewBindings.findChildViewById(rootView, id);
      if (tvCountDown == null) {
        break missingId;
      }

      id = R.id.tvNickname;
      TextView tvNickname = ViewBindings.findChildViewById(rootView, id);
      if (tvNickname == null) {
        break missingId;
      }

      // Only reached when all six lookups succeed; the cast throws ClassCastException if the root
      // is not a LinearLayout.
      return new DialogChatConnectMicBigBinding((LinearLayout) rootView, avatarView, btnAccept, btnClose, ivAvatar, tvCountDown, tvNickname);
    }
    // Example: if btnClose is missing, avatarView and btnAccept are found, the third lookup breaks
    // out, and the message names btnClose's package:id/btnClose resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
