/*
 * Binds the left light chat item. bind finds a FrameLayout content container, an avatar view and a
 * light text view under a StateConstraintLayout root, in that order, and the constructor stores
 * the four views in final fields. The first child not found stops the search and makes bind throw
 * a NullPointerException with that id's resource name.
 */
package com.cydanix.dranolor.dranolor_api.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cydanix.dranolor.dranolor_api.ViewIds2;
import com.alrivio.core.uikit.view.UiKitAvatarView;
import com.alrivio.core.uikit.view.stateview.StateConstraintLayout;

public final class PublicLiveItemChatLightLeftBinding implements ViewBinding {
  @NonNull
  public final StateConstraintLayout rootView;

  @NonNull
  public final FrameLayout contentContainer;

  @NonNull
  public final UiKitAvatarView avatarView;

  @NonNull
  public final TextView lightText;

  public PublicLiveItemChatLightLeftBinding(@NonNull StateConstraintLayout rootView,
      @NonNull FrameLayout contentContainer, @NonNull UiKitAvatarView avatarView,
      @NonNull TextView lightText) {
    this.rootView = rootView;
    this.contentContainer = contentContainer;
    this.avatarView = avatarView;
    this.lightText = lightText;
  }

  @Override
  @NonNull
  public StateConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PublicLiveItemChatLightLeftBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // id is overwritten before each search, so after a break it names the first absent view;
      // with content_container missing, avatar_view and light_text are never searched.
      id = ViewIds2.content_container;
      FrameLayout contentContainer = ViewBindings.findChildViewById(rootView, id);
      if (contentContainer == null) {
        break missingId;
      }

      id = ViewIds2.avatar_view;
      UiKitAvatarView avatarView = ViewBindings.findChildViewById(rootView, id);
      if (avatarView == null) {
        break missingId;
      }

      id = ViewIds2.light_text;
      TextView lightText = ViewBindings.findChildViewById(rootView, id);
      if (lightText == null) {
        break missingId;
      }

      // The cast throws ClassCastException when the root is not a StateConstraintLayout.
      return new PublicLiveItemChatLightLeftBinding((StateConstraintLayout) rootView,
          contentContainer, avatarView, lightText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
