/*
 * Binds the friend-list dialog layout DialogLayoutIds.inviteFriendList: a StateLinearLayout and a
 * RecyclerView under a LinearLayout root. inflate creates the tree and passes it to bind. bind
 * finds both children by DialogViewIds id, throws NullPointerException naming either one not
 * found, and casts the root only when building the instance.
 */
package com.velneto.game.match.databinding;

import gamematch.DialogViewIds;
import gamematch.DialogLayoutIds;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.alrivio.core.uikit.view.stateview.StateLinearLayout;

public final class DialogGmInviteFriendListBinding implements ViewBinding {
  @NonNull
  public final LinearLayout root;

  // 好友列表
  @NonNull
  public final StateLinearLayout stateLayout;

  @NonNull
  public final RecyclerView friendRecyclerView;

  public DialogGmInviteFriendListBinding(
      @NonNull LinearLayout rootView,
      @NonNull StateLinearLayout stateLayout,
      @NonNull RecyclerView friendRecyclerView) {
    this.root = rootView;
    this.stateLayout = stateLayout;
    this.friendRecyclerView = friendRecyclerView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return root;
  }

  @NonNull
  public static DialogGmInviteFriendListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Detached inflation returns the layout's own root. Here parent only supplies layout params,
    // and it must be non-null if attachToParent is true.
    View root = inflater.inflate(DialogLayoutIds.inviteFriendList, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogGmInviteFriendListBinding bind(@NonNull View rootView) {
    // 状态布局
    StateLinearLayout stateLayout = ViewBindings.findChildViewById(rootView, DialogViewIds.friendListStateLayout);
    // The state layout is checked first, so if neither child is found the message names
    // friendListStateLayout.
    if (stateLayout == null) {
      throw new NullPointerException("Missing required view with ID: "
          + rootView.getResources().getResourceName(DialogViewIds.friendListStateLayout));
    }

    // RecyclerView
    RecyclerView friendRecyclerView = ViewBindings.findChildViewById(rootView, DialogViewIds.friendListRecyclerView);
    if (friendRecyclerView == null) {
      throw new NullPointerException("Missing required view with ID: "
          + rootView.getResources().getResourceName(DialogViewIds.friendListRecyclerView));
    }

    // The cast to LinearLayout runs last, only after both lookups succeed.
    return new DialogGmInviteFriendListBinding(
        (LinearLayout) rootView,
        stateLayout,
        friendRecyclerView
    );
  }
}
