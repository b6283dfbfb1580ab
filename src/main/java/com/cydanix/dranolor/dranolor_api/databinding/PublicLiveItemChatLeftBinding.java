/*
 * Binds the left-aligned chat item. bind finds an avatar view and a StateTextView chat text under
 * a StateConstraintLayout root, and the constructor keeps them with the root in final fields.
 * Searches stop at the first absent child, which bind reports through a NullPointerException
 * carrying its resource name.
 */
package com.cydanix.dranolor.dranolor_api.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cydanix.dranolor.dranolor_api.ViewIds2;
import com.alrivio.core.uikit.view.UiKitAvatarView;
import com.alrivio.core.uikit.view.stateview.StateConstraintLayout;
import com.alrivio.core.uikit.view.stateview.StateTextView;

public final class PublicLiveItemChatLeftBinding implements ViewBinding {
  @NonNull
  public final StateConstraintLayout rootView;

  @NonNull
  public final UiKitAvatarView avatarView;

  @NonNull
  public final StateTextView chatText;

  public PublicLiveItemChatLeftBinding(@NonNull StateConstraintLayout rootView,
      @NonNull UiKitAvatarView avatarView, @NonNull StateTextView chatText) {
    this.rootView = rootView;
    this.avatarView = avatarView;
    this.chatText = chatText;
  }

  @Override
  @NonNull
  public StateConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PublicLiveItemChatLeftBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Searches start with avatar_view, so when both children are absent it is avatar_view that
      // the exception names.
      id = ViewIds2.avatar_view;
      UiKitAvatarView avatarView = ViewBindings.findChildViewById(rootView, id);
      if (avatarView == null) {
        break missingId;
      }

      id = ViewIds2.chat_text;
      StateTextView chatText = ViewBindings.findChildViewById(rootView, id);
      if (chatText == null) {
        break missingId;
      }

      // The cast throws ClassCastException when the root is not a StateConstraintLayout.
      return new PublicLiveItemChatLeftBinding((StateConstraintLayout) rootView, avatarView,
          chatText);
    }
    // Reached only by a break, with id still set to the failed search.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
