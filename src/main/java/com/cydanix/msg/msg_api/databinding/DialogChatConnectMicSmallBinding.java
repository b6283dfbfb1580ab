/*
 * Gives typed access to the six child views of the small connect-mic dialog layout. inflate
 * creates the tree from the layout and sends its root to bind. bind looks each id up in a fixed
 * order and either builds the binding or throws with the name of the first id it cannot find. The
 * binding only holds final view references and is tied to the one tree it was built from.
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
 * Binds R.layout.dialog_chat_connect_mic_small: each field is a view of that layout, looked up by id once in bind.
 */
public final class DialogChatConnectMicSmallBinding implements ViewBinding {
  /**
   * Root view after the cast in bind; the layout's top element must be a LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * The layout must use the UiKit avatar view class or a subclass under this id, or bind's
   * assignment throws ClassCastException.
   */
  @NonNull
  public final UiKitAvatarView avatarView;

  @NonNull
  public final TextView btnAccept;

  /**
   * The small variant's second button; the big connect-mic binding has btnClose in this position
   * instead.
   */
  @NonNull
  public final TextView btnReject;

  @NonNull
  public final ImageView ivAvatar;

  @NonNull
  public final TextView tvCountDown;

  @NonNull
  public final TextView tvNickname;

  /**
   * Private, reached only from bind once every view has been found.
   */
  private DialogChatConnectMicSmallBinding(@NonNull LinearLayout rootView, @NonNull UiKitAvatarView avatarView, @NonNull TextView btnAccept, @NonNull TextView btnReject, @NonNull ImageView ivAvatar, @NonNull TextView tvCountDown, @NonNull TextView tvNickname) {
    this.rootView = rootView;
    this.avatarView = avatarView;
    this.btnAccept = btnAccept;
    this.btnReject = btnReject;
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
  public static DialogChatConnectMicSmallBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is passed, so the root's layout_ attributes are not turned into layout params
    // during inflation.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogChatConnectMicSmallBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps the returned view as the layout root instead of the parent, which bind relies
    // on.
    View root = inflater.inflate(R.layout.dialog_chat_connect_mic_small, parent, false);
    if (attachToParent) {
      // parent must be non-null when attachToParent is true, since addView is called on it here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogChatConnectMicSmallBinding bind(@NonNull View rootView) {
    // The id of the view being looked up; the first one not found is named in the exception.
    int id;
    // Each lookup that returns null breaks out of this block, leaving that view's id in id for the
    // error message.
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

      id = R.id.btnReject;
      TextView btnReject = ViewBindings.findChildViewById(rootView, id);
      if (btnReject == null) {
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

      // Reached only after all six lookups return a view; a root that is not a LinearLayout makes
      // this cast fail.
      return new DialogChatConnectMicSmallBinding((LinearLayout) rootView, avatarView, btnAccept, btnReject, ivAvatar, tvCountDown, tvNickname);
    }
    // Example: if ivAvatar is absent, the first three lookups pass, the fourth breaks out, and the
    // exception names ivAvatar; tvCountDown and tvNickname are not looked up at all.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
