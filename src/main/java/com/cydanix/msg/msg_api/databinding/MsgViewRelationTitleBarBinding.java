/*
 * Gives typed, final access to the fourteen child views of R.layout.msg_view_relation_title_bar:
 * nine ImageViews, a UiKitWaveView and four TextViews. Callers either inflate the layout,
 * optionally adding it to a parent, or hand an existing root to bind, and both paths end in bind.
 * bind resolves the ids one after another in field order and stops at the first one that is
 * absent, so it either returns a binding with every field set or throws naming that id. Only the
 * references are stored, so calling bind twice on the same root yields two bindings over the same
 * views.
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
import com.alrivio.core.uikit.view.UiKitWaveView;
import com.cydanix.R;

/**
 * Binds R.layout.msg_view_relation_title_bar: each field is a view of that layout, looked up by id once in bind.
 */
public final class MsgViewRelationTitleBarBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final ImageView ivAvatarFriend;

  @NonNull
  public final ImageView ivAvatarSelf;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final ImageView ivFriendCagent;

  @NonNull
  public final ImageView ivRedPackage;

  @NonNull
  public final ImageView ivRelationConnect;

  @NonNull
  public final ImageView ivRelationLevel;

  @NonNull
  public final ImageView ivRight;

  @NonNull
  public final ImageView ivSelfCagent;

  @NonNull
  public final UiKitWaveView rippleView;

  @NonNull
  public final TextView tvIntimacyConnect;

  @NonNull
  public final TextView tvJoinRoom;

  @NonNull
  public final TextView tvRoomEntry;

  @NonNull
  public final TextView tvSystemName;

  /**
   * Only bind calls this, after it has found every argument to be non-null.
   */
  private MsgViewRelationTitleBarBinding(@NonNull View rootView, @NonNull ImageView ivAvatarFriend, @NonNull ImageView ivAvatarSelf, @NonNull ImageView ivBack, @NonNull ImageView ivFriendCagent, @NonNull ImageView ivRedPackage, @NonNull ImageView ivRelationConnect, @NonNull ImageView ivRelationLevel, @NonNull ImageView ivRight, @NonNull ImageView ivSelfCagent, @NonNull UiKitWaveView rippleView, @NonNull TextView tvIntimacyConnect, @NonNull TextView tvJoinRoom, @NonNull TextView tvRoomEntry, @NonNull TextView tvSystemName) {
    this.rootView = rootView;
    this.ivAvatarFriend = ivAvatarFriend;
    this.ivAvatarSelf = ivAvatarSelf;
    this.ivBack = ivBack;
    this.ivFriendCagent = ivFriendCagent;
    this.ivRedPackage = ivRedPackage;
    this.ivRelationConnect = ivRelationConnect;
    this.ivRelationLevel = ivRelationLevel;
    this.ivRight = ivRight;
    this.ivSelfCagent = ivSelfCagent;
    this.rippleView = rippleView;
    this.tvIntimacyConnect = tvIntimacyConnect;
    this.tvJoinRoom = tvJoinRoom;
    this.tvRoomEntry = tvRoomEntry;
    this.tvSystemName = tvSystemName;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static MsgViewRelationTitleBarBinding inflate(@NonNull LayoutInflater inflater) {
    // Equivalent to inflate(inflater, null, false): the root is returned detached and without
    // layout parameters.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MsgViewRelationTitleBarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is given to the inflater only for layout parameters. Attaching is done separately
    // below, so bind runs on the root either way.
    View root = inflater.inflate(R.layout.msg_view_relation_title_bar, parent, false);
    if (attachToParent) {
      // Requires parent to be non-null when attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MsgViewRelationTitleBarBinding bind(@NonNull View rootView) {
    // The id of the view being looked up; the first one not found is named in the exception.
    int id;
    missingId: {
      id = R.id.ivAvatarFriend;
      // The result is cast to ImageView at this assignment, so an id that matches a view of
      // another class throws ClassCastException rather than reaching the null check.
      ImageView ivAvatarFriend = ViewBindings.findChildViewById(rootView, id);
      if (ivAvatarFriend == null) {
        break missingId;
      }

      id = R.id.ivAvatarSelf;
      ImageView ivAvatarSelf = ViewBindings.findChildViewById(rootView, id);
      if (ivAvatarSelf == null) {
        break missingId;
      }

      id = R.id.ivBack;
      ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.ivFriendCagent;
      ImageView ivFriendCagent = ViewBindings.findChildViewById(rootView, id);
      if (ivFriendCagent == null) {
        break missingId;
      }

      id = R.id.ivRedPackage;
      ImageView ivRedPackage = ViewBindings.findChildViewById(rootView, id);
      if (ivRedPackage == null) {
        break missingId;
      }

      id = R.id.ivRelationConnect;
      ImageView ivRelationConnect = ViewBindings.findChildViewById(rootView, id);
      if (ivRelationConnect == null) {
        break missingId;
      }

      id = R.id.ivRelationLevel;
      ImageView ivRelationLevel = ViewBindings.findChildViewById(rootView, id);
      if (ivRelationLevel == null) {
        break missingId;
      }

      id = R.id.ivRight;
      ImageView ivRight = ViewBindings.findChildViewById(rootView, id);
      if (ivRight == null) {
        break missingId;
      }

      id = R.id.ivSelfCagent;
      ImageView ivSelfCagent = ViewBindings.findChildViewById(rootView, id);
      if (ivSelfCagent == null) {
        break missingId;
      }

      id = R.id.rippleView;
      // The view under this id must be a UiKitWaveView or a subclass of it for the cast at this
      // assignment to hold.
      UiKitWaveView rippleView = ViewBindings.findChildViewById(rootView, id);
      if (rippleView == null) {
        break missingId;
      }

      id = R.id.tvIntimacyConnect;
      TextView tvIntimacyConnect = ViewBindings.findChildViewById(rootView, id);
      if (tvIntimacyConnect == null) {
        break missingId;
      }

      id = R.id.tvJoinRoom;
      TextView tvJoinRoom = ViewBindings.findChildViewById(rootView, id);
      if (tvJoinRoom == null) {
        break missingId;
      }

      id = R.id.tvRoomEntry;
      TextView tvRoomEntry = ViewBindings.findChildViewById(rootView, id);
      if (tvRoomEntry == null) {
        break missingId;
      }

      id = R.id.tvSystemName;
      TextView tvSystemName = ViewBindings.findChildViewById(rootView, id);
      if (tvSystemName == null) {
        break missingId;
      }

      // Every local here passed its null check, so the constructor receives fourteen non-null
      // views.
      return new MsgViewRelationTitleBarBinding(rootView, ivAvatarFriend, ivAvatarSelf, ivBack, ivFriendCagent, ivRedPackage, ivRelationConnect, ivRelationLevel, ivRight, ivSelfCagent, rippleView, tvIntimacyConnect, tvJoinRoom, tvRoomEntry, tvSystemName);
    }
    // Runs only after a break, with id left at the lookup that failed. For example, if ivBack is
    // missing, the message names ivBack's resource and the later ids are never checked.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
