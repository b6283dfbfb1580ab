/*
 * Wraps the inflated dialog_become_cp_big layout. inflate builds the view tree and hands it to
 * bind, which looks up six child views by id and fails on the first one that is absent. The
 * resulting object gives typed access to those views and to the LinearLayout root.
 */
package com.alrivio.zalvonor.databinding;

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
 * Binds R.layout.dialog_become_cp_big: each field is a view of that layout, looked up by id once in bind.
 */
public final class DialogBecomeCpBigBinding implements ViewBinding {
  /**
   * This field is kept private and exposed only through getRoot, which returns it typed as
   * LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView avatar;

  @NonNull
  public final ImageView giftIcon;

  @NonNull
  public final TextView nickname;

  @NonNull
  public final ImageView targetAvatar;

  @NonNull
  public final TextView targetNickname;

  @NonNull
  public final TextView title;

  private DialogBecomeCpBigBinding(@NonNull LinearLayout rootView, @NonNull ImageView avatar, @NonNull ImageView giftIcon, @NonNull TextView nickname, @NonNull ImageView targetAvatar, @NonNull TextView targetNickname, @NonNull TextView title) {
    this.rootView = rootView;
    this.avatar = avatar;
    this.giftIcon = giftIcon;
    this.nickname = nickname;
    this.targetAvatar = targetAvatar;
    this.targetNickname = targetNickname;
    this.title = title;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogBecomeCpBigBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflated root gets no layout params from a container and is not attached
    // anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogBecomeCpBigBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is always inflated unattached and is attached separately below, so bind receives
    // the new root itself rather than the parent.
    View root = inflater.inflate(R.layout.dialog_become_cp_big, parent, false);
    // If attachToParent is true and parent is null, this line throws, so callers must pass a
    // parent whenever they ask to attach.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogBecomeCpBigBinding bind(@NonNull View rootView) {
    // The id of the view being looked up; the first one not found is named in the exception.
    int id;
    // Each lookup sets id first, so a break leaves id naming the missing view. Example: if avatar
    // and giftIcon are found but nickname is not, the exception names R.id.nickname and the later
    // ids are never searched.
    missingId: {
      id = R.id.avatar;
      ImageView avatar = ViewBindings.findChildViewById(rootView, id);
      if (avatar == null) {
        break missingId;
      }

      id = R.id.giftIcon;
      ImageView giftIcon = ViewBindings.findChildViewById(rootView, id);
      if (giftIcon == null) {
        break missingId;
      }

      id = R.id.nickname;
      TextView nickname = ViewBindings.findChildViewById(rootView, id);
      if (nickname == null) {
        break missingId;
      }

      id = R.id.targetAvatar;
      ImageView targetAvatar = ViewBindings.findChildViewById(rootView, id);
      if (targetAvatar == null) {
        break missingId;
      }

      id = R.id.targetNickname;
      TextView targetNickname = ViewBindings.findChildViewById(rootView, id);
      if (targetNickname == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      return new DialogBecomeCpBigBinding((LinearLayout) rootView, avatar, giftIcon, nickname, targetAvatar, targetNickname, title);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
