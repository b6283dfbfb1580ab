/*
 * Binds the item_room_follower_member layout to its LinearLayout root and five child views.
 * inflate builds the tree and calls bind, which finds avatar, btnAction, nickname, sexBackground
 * and sexIcon by id in that order and only then calls the private constructor. The first null
 * lookup stops binding with a NullPointerException naming that id, so each public field of a
 * returned binding is set.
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
 * Binds R.layout.item_room_follower_member: each field is a view of that layout, looked up by id once in bind.
 */
public final class ItemRoomFollowerMemberBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView avatar;

  /**
   * btnAction is typed TextView because bind assigns its lookup to a TextView variable; a view of
   * another class under this id throws ClassCastException there.
   */
  @NonNull
  public final TextView btnAction;

  @NonNull
  public final TextView nickname;

  /**
   * Declared as plain View, so any view class with this id is accepted.
   */
  @NonNull
  public final View sexBackground;

  @NonNull
  public final ImageView sexIcon;

  private ItemRoomFollowerMemberBinding(@NonNull LinearLayout rootView, @NonNull ImageView avatar, @NonNull TextView btnAction, @NonNull TextView nickname, @NonNull View sexBackground, @NonNull ImageView sexIcon) {
    this.rootView = rootView;
    this.avatar = avatar;
    this.btnAction = btnAction;
    this.nickname = nickname;
    this.sexBackground = sexBackground;
    this.sexIcon = sexIcon;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemRoomFollowerMemberBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemRoomFollowerMemberBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the inflater from attaching, so the parent, if given, only yields layout
    // params. addView below attaches when requested, which needs a non-null parent.
    View root = inflater.inflate(R.layout.item_room_follower_member, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemRoomFollowerMemberBinding bind(@NonNull View rootView) {
    // The id of the view being looked up; the first one not found is named in the exception.
    int id;
    // Each null result breaks to the throw with id left at the failing id; a missing nickname
    // means sexBackground and sexIcon are never looked up.
    missingId: {
      id = R.id.avatar;
      ImageView avatar = ViewBindings.findChildViewById(rootView, id);
      if (avatar == null) {
        break missingId;
      }

      id = R.id.btnAction;
      TextView btnAction = ViewBindings.findChildViewById(rootView, id);
      if (btnAction == null) {
        break missingId;
      }

      id = R.id.nickname;
      TextView nickname = ViewBindings.findChildViewById(rootView, id);
      if (nickname == null) {
        break missingId;
      }

      id = R.id.sexBackground;
      View sexBackground = ViewBindings.findChildViewById(rootView, id);
      if (sexBackground == null) {
        break missingId;
      }

      id = R.id.sexIcon;
      ImageView sexIcon = ViewBindings.findChildViewById(rootView, id);
      if (sexIcon == null) {
        break missingId;
      }

      return new ItemRoomFollowerMemberBinding((LinearLayout) rootView, avatar, btnAction, nickname, sexBackground, sexIcon);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
