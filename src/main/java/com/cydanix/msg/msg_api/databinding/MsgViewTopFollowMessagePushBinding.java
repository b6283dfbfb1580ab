/*
 * Binds the message push section: it looks up the close, title and toChat views under the given
 * root, casts the root to FrameLayout, and throws naming the first missing id.
 * MsgViewTopFollowBinding.bind calls it on its push section's root.
 */
package com.cydanix.msg.msg_api.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.msgapi.ViewIds;

public final class MsgViewTopFollowMessagePushBinding implements ViewBinding {
  @NonNull
  public final FrameLayout rootView;

  @NonNull
  public final ImageView close;

  /**
   * The same object as rootView; bind fills it with the cast root, not with a lookup.
   */
  @NonNull
  public final FrameLayout root;

  @NonNull
  public final TextView title;

  @NonNull
  public final TextView toChat;

  public MsgViewTopFollowMessagePushBinding(@NonNull FrameLayout rootView,
      @NonNull ImageView close, @NonNull FrameLayout root, @NonNull TextView title,
      @NonNull TextView toChat) {
    this.rootView = rootView;
    this.close = close;
    this.root = root;
    this.title = title;
    this.toChat = toChat;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MsgViewTopFollowMessagePushBinding bind(@NonNull View rootView) {
    // Each lookup breaks out with the id of the first missing view.
    int id;
    missingId: {
      id = ViewIds.close;
      ImageView close = ViewBindings.findChildViewById(rootView, id);
      if (close == null) {
        break missingId;
      }

      // The cast comes after the close check, so a missing close view is reported before a root of
      // the wrong class fails here with ClassCastException.
      FrameLayout root = (FrameLayout) rootView;

      id = ViewIds.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = ViewIds.toChat;
      TextView toChat = ViewBindings.findChildViewById(rootView, id);
      if (toChat == null) {
        break missingId;
      }

      // rootView is cast a second time here; it is the same object as root.
      return new MsgViewTopFollowMessagePushBinding((FrameLayout) rootView, close, root, title,
          toChat);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
