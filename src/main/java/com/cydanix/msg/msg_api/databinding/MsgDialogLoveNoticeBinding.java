/*
 * Inflates or wraps msg_dialog_love_notice and keeps five child views under a LinearLayout root:
 * an avatar view, a close image and three text views. Both inflate overloads finish in bind. bind
 * checks avatarView, ivClose, tvChat, tvContent and tvNickname in that order and throws on the
 * first missing. A returned binding therefore holds five non-null views.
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
 * Binds R.layout.msg_dialog_love_notice: each field is a view of that layout, looked up by id once in bind.
 */
public final class MsgDialogLoveNoticeBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final UiKitAvatarView avatarView;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final TextView tvChat;

  @NonNull
  public final TextView tvContent;

  @NonNull
  public final TextView tvNickname;

  private MsgDialogLoveNoticeBinding(@NonNull LinearLayout rootView, @NonNull UiKitAvatarView avatarView, @NonNull ImageView ivClose, @NonNull TextView tvChat, @NonNull TextView tvContent, @NonNull TextView tvNickname) {
    this.rootView = rootView;
    this.avatarView = avatarView;
    this.ivClose = ivClose;
    this.tvChat = tvChat;
    this.tvContent = tvContent;
    this.tvNickname = tvNickname;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MsgDialogLoveNoticeBinding inflate(@NonNull LayoutInflater inflater) {
    // Equivalent to passing no parent and false, so the caller must place the returned root
    // itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MsgDialogLoveNoticeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToRoot false, the inflater returns the layout's own root, which bind needs in
    // order to search its children. addView then attaches separately, throwing if attachToParent
    // is true and parent is null.
    View root = inflater.inflate(R.layout.msg_dialog_love_notice, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MsgDialogLoveNoticeBinding bind(@NonNull View rootView) {
    // The id of the view being looked up; the first one not found is named in the exception.
    int id;
    missingId: {
      id = R.id.avatarView;
      // The assignment casts to UiKitAvatarView. A different view class under avatarView throws
      // ClassCastException instead of taking the missing-id path.
      UiKitAvatarView avatarView = ViewBindings.findChildViewById(rootView, id);
      if (avatarView == null) {
        break missingId;
      }

      id = R.id.ivClose;
      ImageView ivClose = ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.tvChat;
      TextView tvChat = ViewBindings.findChildViewById(rootView, id);
      if (tvChat == null) {
        break missingId;
      }

      id = R.id.tvContent;
      TextView tvContent = ViewBindings.findChildViewById(rootView, id);
      if (tvContent == null) {
        break missingId;
      }

      id = R.id.tvNickname;
      TextView tvNickname = ViewBindings.findChildViewById(rootView, id);
      if (tvNickname == null) {
        break missingId;
      }

      // The root cast throws ClassCastException if the layout is not rooted in a LinearLayout.
      return new MsgDialogLoveNoticeBinding((LinearLayout) rootView, avatarView, ivClose, tvChat, tvContent, tvNickname);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // getResourceName returns the package:type/entry form, so the message identifies the missing
    // view even across resource packages.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
