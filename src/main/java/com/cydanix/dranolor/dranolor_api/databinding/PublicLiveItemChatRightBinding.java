/*
 * Binds the public_live_item_chat_right layout, exposing its LinearLayout root, an avatar view and
 * a StateTextView for the chat text. inflate creates the view tree and bind resolves both children
 * by id, avatarView first. The binding is constructed only when both children exist.
 */
package com.cydanix.dranolor.dranolor_api.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.alrivio.core.uikit.view.UiKitAvatarView;
import com.alrivio.core.uikit.view.stateview.StateTextView;
import com.cydanix.R;

/**
 * Binds R.layout.public_live_item_chat_right: each field is a view of that layout, looked up by id once in bind.
 */
public final class PublicLiveItemChatRightBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Typed as UiKitAvatarView; bind casts the found view to this type, so the layout must declare
   * that class or a subclass under avatarView.
   */
  @NonNull
  public final UiKitAvatarView avatarView;

  @NonNull
  public final StateTextView tvChatContent;

  private PublicLiveItemChatRightBinding(@NonNull LinearLayout rootView, @NonNull UiKitAvatarView avatarView, @NonNull StateTextView tvChatContent) {
    this.rootView = rootView;
    this.avatarView = avatarView;
    this.tvChatContent = tvChatContent;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PublicLiveItemChatRightBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root's layout_ attributes are not turned into layout params and the root
    // is returned unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PublicLiveItemChatRightBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With a parent given, its layout params apply to the root even though attachToRoot is false.
    View root = inflater.inflate(R.layout.public_live_item_chat_right, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PublicLiveItemChatRightBinding bind(@NonNull View rootView) {
    // The id of the view being looked up; the first one not found is named in the exception.
    int id;
    missingId: {
      id = R.id.avatarView;
      UiKitAvatarView avatarView = ViewBindings.findChildViewById(rootView, id);
      if (avatarView == null) {
        break missingId;
      }

      id = R.id.tvChatContent;
      StateTextView tvChatContent = ViewBindings.findChildViewById(rootView, id);
      if (tvChatContent == null) {
        break missingId;
      }

      // Reached only when neither lookup broke out; the root is cast to LinearLayout, throwing
      // ClassCastException otherwise.
      return new PublicLiveItemChatRightBinding((LinearLayout) rootView, avatarView, tvChatContent);
    }
    // id still holds the lookup that failed, since each step assigns it before searching.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
