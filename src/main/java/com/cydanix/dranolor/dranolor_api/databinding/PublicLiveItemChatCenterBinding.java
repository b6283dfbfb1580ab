/*
 * Binds the centered chat item. bind finds a mark view and a StateTextView chat text under a
 * StateConstraintLayout root, stopping at the first one missing, and the constructor stores the
 * three views in final fields. A missing child ends bind with a NullPointerException naming its
 * resource.
 */
package com.cydanix.dranolor.dranolor_api.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cydanix.dranolor.dranolor_api.ViewIds2;
import com.alrivio.core.uikit.view.stateview.StateConstraintLayout;
import com.alrivio.core.uikit.view.stateview.StateTextView;

public final class PublicLiveItemChatCenterBinding implements ViewBinding {
  @NonNull
  public final StateConstraintLayout rootView;

  @NonNull
  public final View markView;

  @NonNull
  public final StateTextView chatText;

  public PublicLiveItemChatCenterBinding(@NonNull StateConstraintLayout rootView,
      @NonNull View markView, @NonNull StateTextView chatText) {
    this.rootView = rootView;
    this.markView = markView;
    this.chatText = chatText;
  }

  @Override
  @NonNull
  public StateConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PublicLiveItemChatCenterBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // mark_view is searched first, so if both children are absent the exception names mark_view.
      id = ViewIds2.mark_view;
      View markView = ViewBindings.findChildViewById(rootView, id);
      if (markView == null) {
        break missingId;
      }

      id = ViewIds2.chat_text;
      StateTextView chatText = ViewBindings.findChildViewById(rootView, id);
      if (chatText == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the root is not a StateConstraintLayout.
      return new PublicLiveItemChatCenterBinding((StateConstraintLayout) rootView, markView,
          chatText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
