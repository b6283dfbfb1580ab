/*
 * Holds typed references to the six child views of one friend state item. The inflate overloads
 * turn the layout resource into a view tree and feed its root to bind. bind checks the children by
 * id, from avatarFill through tvStateName, and stops at the first absent one. Only a complete set
 * reaches the private constructor, so a built object never carries a null view.
 */
package com.alrivio.business.moment.databinding;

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
import com.alrivio.feature.moment.friend.ui.view.AvatarCircleView;
import com.cydanix.R;

/**
 * Binds R.layout.moment_item_friend_state: each field is a view of that layout, looked up by id once in bind.
 */
public final class MomentItemFriendStateBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * avatarFill and avatarRing share a type but are found under separate ids, so the layout must
   * supply both; one view cannot satisfy the two lookups.
   */
  @NonNull
  public final AvatarCircleView avatarFill;

  @NonNull
  public final AvatarCircleView avatarRing;

  @NonNull
  public final ImageView ivAvatar;

  @NonNull
  public final ImageView ivStateIcon;

  @NonNull
  public final TextView tvRoomLabel;

  @NonNull
  public final TextView tvStateName;

  /**
   * Reached only from bind, after every argument has passed its null check, which is why each
   * field can carry NonNull.
   */
  private MomentItemFriendStateBinding(@NonNull LinearLayout rootView, @NonNull AvatarCircleView avatarFill, @NonNull AvatarCircleView avatarRing, @NonNull ImageView ivAvatar, @NonNull ImageView ivStateIcon, @NonNull TextView tvRoomLabel, @NonNull TextView tvStateName) {
    this.rootView = rootView;
    this.avatarFill = avatarFill;
    this.avatarRing = avatarRing;
    this.ivAvatar = ivAvatar;
    this.ivStateIcon = ivStateIcon;
    this.tvRoomLabel = tvRoomLabel;
    this.tvStateName = tvStateName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MomentItemFriendStateBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MomentItemFriendStateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is inflated detached and then added by hand, so bind always receives the inflated
    // root itself. When attachToParent is true, parent must not be null.
    View root = inflater.inflate(R.layout.moment_item_friend_state, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MomentItemFriendStateBinding bind(@NonNull View rootView) {
    // The id of the view being looked up; the first one not found is named in the exception.
    int id;
    // Example: with the first four views present and tvRoomLabel absent, id ends as
    // R.id.tvRoomLabel and tvStateName is never searched. The exception below then names
    // tvRoomLabel.
    missingId: {
      id = R.id.avatarFill;
      AvatarCircleView avatarFill = ViewBindings.findChildViewById(rootView, id);
      if (avatarFill == null) {
        break missingId;
      }

      id = R.id.avatarRing;
      AvatarCircleView avatarRing = ViewBindings.findChildViewById(rootView, id);
      if (avatarRing == null) {
        break missingId;
      }

      id = R.id.ivAvatar;
      ImageView ivAvatar = ViewBindings.findChildViewById(rootView, id);
      if (ivAvatar == null) {
        break missingId;
      }

      id = R.id.ivStateIcon;
      ImageView ivStateIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivStateIcon == null) {
        break missingId;
      }

      id = R.id.tvRoomLabel;
      TextView tvRoomLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvRoomLabel == null) {
        break missingId;
      }

      id = R.id.tvStateName;
      TextView tvStateName = ViewBindings.findChildViewById(rootView, id);
      if (tvStateName == null) {
        break missingId;
      }

      return new MomentItemFriendStateBinding((LinearLayout) rootView, avatarFill, avatarRing, ivAvatar, ivStateIcon, tvRoomLabel, tvStateName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
