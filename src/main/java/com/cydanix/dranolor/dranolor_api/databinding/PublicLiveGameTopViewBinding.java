/*
 * Holds typed references to the eleven child views of the public_live_game_top_view layout and to
 * its LinearLayout root. inflate creates the layout and hands the root to bind; bind looks each
 * child up by id, stops at the first miss with a NullPointerException that names the resource, and
 * otherwise calls the private constructor. All fields are final, so a binding keeps pointing at
 * the views it was created with.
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
 * Binds R.layout.public_live_game_top_view: each field is a view of that layout, looked up by id once in bind.
 */
public final class PublicLiveGameTopViewBinding implements ViewBinding {
  /**
   * Exposed only through getRoot; it is the same view passed to bind, cast to LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * Typed TextView, as are btnMemberList and btnTopMenu, so the views with these ids must be
   * TextView or a subclass for bind to succeed.
   */
  @NonNull
  public final TextView btnFriend;

  @NonNull
  public final TextView btnMemberList;

  @NonNull
  public final TextView btnTopMenu;

  /**
   * ivAvatar1 to ivAvatar3 are three separate ids, each looked up and null-checked on its own in
   * bind.
   */
  @NonNull
  public final ImageView ivAvatar1;

  @NonNull
  public final ImageView ivAvatar2;

  @NonNull
  public final ImageView ivAvatar3;

  @NonNull
  public final ImageView ivCloseGame;

  @NonNull
  public final ImageView ivLock;

  @NonNull
  public final TextView tvMemberCount;

  @NonNull
  public final TextView tvRoomId;

  @NonNull
  public final TextView tvTitle;

  /**
   * Private, reached only from bind once all eleven views have been found.
   */
  private PublicLiveGameTopViewBinding(@NonNull LinearLayout rootView, @NonNull TextView btnFriend, @NonNull TextView btnMemberList, @NonNull TextView btnTopMenu, @NonNull ImageView ivAvatar1, @NonNull ImageView ivAvatar2, @NonNull ImageView ivAvatar3, @NonNull ImageView ivCloseGame, @NonNull ImageView ivLock, @NonNull TextView tvMemberCount, @NonNull TextView tvRoomId, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.btnFriend = btnFriend;
    this.btnMemberList = btnMemberList;
    this.btnTopMenu = btnTopMenu;
    this.ivAvatar1 = ivAvatar1;
    this.ivAvatar2 = ivAvatar2;
    this.ivAvatar3 = ivAvatar3;
    this.ivCloseGame = ivCloseGame;
    this.ivLock = ivLock;
    this.tvMemberCount = tvMemberCount;
    this.tvRoomId = tvRoomId;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Passing no parent means layout_ attributes on the root are not turned into layout params.
   */
  @NonNull
  public static PublicLiveGameTopViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PublicLiveGameTopViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates unattached so bind receives the layout root itself; parent here only shapes the
    // root's layout params.
    View root = inflater.inflate(R.layout.public_live_game_top_view, parent, false);
    // When attachToParent is true, parent must be non-null, since addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PublicLiveGameTopViewBinding bind(@NonNull View rootView) {
    // The id of the view being looked up; the first one not found is named in the exception.
    int id;
    // Lookups follow the order below; if several ids are absent, only the first one reached is
    // reported.
    missingId: {
      id = R.id.btnFriend;
      // findChildViewById searches the children of rootView, not rootView itself, and finds
      // nothing if rootView is not a ViewGroup, in which case bind throws for btnFriend.
      TextView btnFriend = ViewBindings.findChildViewById(rootView, id);
      if (btnFriend == null) {
        break missingId;
      }

      id = R.id.btnMemberList;
      TextView btnMemberList = ViewBindings.findChildViewById(rootView, id);
      if (btnMemberList == null) {
        break missingId;
      }

      id = R.id.btnTopMenu;
      TextView btnTopMenu = ViewBindings.findChildViewById(rootView, id);
      if (btnTopMenu == null) {
        break missingId;
      }

      id = R.id.ivAvatar1;
      // The generic result is cast to ImageView on assignment, so a view with this id of an
      // unrelated class throws ClassCastException instead of reaching the null check.
      ImageView ivAvatar1 = ViewBindings.findChildViewById(rootView, id);
      if (ivAvatar1 == null) {
        break missingId;
      }

      id = R.id.ivAvatar2;
      ImageView ivAvatar2 = ViewBindings.findChildViewById(rootView, id);
      if (ivAvatar2 == null) {
        break missingId;
      }

      id = R.id.ivAvatar3;
      ImageView ivAvatar3 = ViewBindings.findChildViewById(rootView, id);
      if (ivAvatar3 == null) {
        break missingId;
      }

      id = R.id.ivCloseGame;
      ImageView ivCloseGame = ViewBindings.findChildViewById(rootView, id);
      if (ivCloseGame == null) {
        break missingId;
      }

      id = R.id.ivLock;
      ImageView ivLock = ViewBindings.findChildViewById(rootView, id);
      if (ivLock == null) {
        break missingId;
      }

      id = R.id.tvMemberCount;
      TextView tvMemberCount = ViewBindings.findChildViewById(rootView, id);
      if (tvMemberCount == null) {
        break missingId;
      }

      id = R.id.tvRoomId;
      TextView tvRoomId = ViewBindings.findChildViewById(rootView, id);
      if (tvRoomId == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // Throws ClassCastException if the layout root is not a LinearLayout, even though every
      // child lookup succeeded.
      return new PublicLiveGameTopViewBinding((LinearLayout) rootView, btnFriend, btnMemberList, btnTopMenu, ivAvatar1, ivAvatar2, ivAvatar3, ivCloseGame, ivLock, tvMemberCount, tvRoomId, tvTitle);
    }
    // Turns the failing id into its package:type/entry name, e.g. a missing tvRoomId yields a
    // message ending in id/tvRoomId.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
