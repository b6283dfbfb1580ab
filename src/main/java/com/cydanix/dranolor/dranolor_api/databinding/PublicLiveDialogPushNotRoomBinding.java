/*
 * Wraps the push-not-room dialog layout, exposing two TextViews and an ImageView beside its
 * LinearLayout root. Callers either inflate the layout, optionally adding it to a parent, or hand
 * an existing tree to bind. Both ways end in bind, which resolves btnChat, btnClose and ivAvatar
 * in that order and throws on the first one absent.
 */
package com.cydanix.dranolor.dranolor_api.databinding;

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
 * Binds R.layout.public_live_dialog_push_not_room: each field is a view of that layout, looked up by id once in bind.
 */
public final class PublicLiveDialogPushNotRoomBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView btnChat;

  @NonNull
  public final TextView btnClose;

  @NonNull
  public final ImageView ivAvatar;

  private PublicLiveDialogPushNotRoomBinding(@NonNull LinearLayout rootView, @NonNull TextView btnChat, @NonNull TextView btnClose, @NonNull ImageView ivAvatar) {
    this.rootView = rootView;
    this.btnChat = btnChat;
    this.btnClose = btnClose;
    this.ivAvatar = ivAvatar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    // Returns the same view object bind was given, narrowed from ViewBinding's View to
    // LinearLayout.
    return rootView;
  }

  @NonNull
  public static PublicLiveDialogPushNotRoomBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PublicLiveDialogPushNotRoomBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent with attachToRoot false lets the inflater give the root parent-specific
    // layout params without adding it yet.
    View root = inflater.inflate(R.layout.public_live_dialog_push_not_room, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PublicLiveDialogPushNotRoomBinding bind(@NonNull View rootView) {
    // The id of the view being looked up; the first one not found is named in the exception.
    int id;
    // Each miss jumps past the return to the throw, so one exception names exactly one id, even if
    // several are missing.
    missingId: {
      id = R.id.btnChat;
      TextView btnChat = ViewBindings.findChildViewById(rootView, id);
      if (btnChat == null) {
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

      return new PublicLiveDialogPushNotRoomBinding((LinearLayout) rootView, btnChat, btnClose, ivAvatar);
    }
    // getResourceName turns the int id into its resource name for the message; an id with no
    // resource entry would make this call throw instead.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
