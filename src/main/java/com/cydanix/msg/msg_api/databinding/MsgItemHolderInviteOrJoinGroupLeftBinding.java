/*
 * Gives typed access to the views of the msg_item_holder_invite_or_join_group_left layout, so each
 * one is looked up by id only once. Both inflate overloads create the layout and pass its root to
 * bind. bind searches for seven child views in a fixed order and builds an instance only when all
 * are found. Because the constructor is private, bind is the only way in, so every public field is
 * non-null.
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
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.cydanix.R;

/**
 * Binds R.layout.msg_item_holder_invite_or_join_group_left: each field is a view of that layout, looked up by id once in bind.
 */
public final class MsgItemHolderInviteOrJoinGroupLeftBinding implements ViewBinding {
  /**
   * Comes from the view given to bind after a cast, so a layout root that is not a LinearLayout
   * fails with a ClassCastException.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView btnAccept;

  @NonNull
  public final TextView btnDecline;

  @NonNull
  public final ImageView ivLock;

  @NonNull
  public final ConstraintLayout layoutInviteActions;

  @NonNull
  public final ConstraintLayout layoutInviteResult;

  @NonNull
  public final TextView tvContent;

  @NonNull
  public final TextView tvInviteResult;

  private MsgItemHolderInviteOrJoinGroupLeftBinding(@NonNull LinearLayout rootView, @NonNull TextView btnAccept, @NonNull TextView btnDecline, @NonNull ImageView ivLock, @NonNull ConstraintLayout layoutInviteActions, @NonNull ConstraintLayout layoutInviteResult, @NonNull TextView tvContent, @NonNull TextView tvInviteResult) {
    this.rootView = rootView;
    this.btnAccept = btnAccept;
    this.btnDecline = btnDecline;
    this.ivLock = ivLock;
    this.layoutInviteActions = layoutInviteActions;
    this.layoutInviteResult = layoutInviteResult;
    this.tvContent = tvContent;
    this.tvInviteResult = tvInviteResult;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MsgItemHolderInviteOrJoinGroupLeftBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MsgItemHolderInviteOrJoinGroupLeftBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false here so the inflater returns the layout's own root, not parent, which
    // is what bind needs; parent still supplies the layout params.
    View root = inflater.inflate(R.layout.msg_item_holder_invite_or_join_group_left, parent, false);
    // When attachToParent is true, parent must be non-null, since addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MsgItemHolderInviteOrJoinGroupLeftBinding bind(@NonNull View rootView) {
    // The id of the view being looked up; the first one not found is named in the exception.
    int id;
    // Each step stores its id before searching, so a null result breaks out with id naming the
    // missing view. Example: btnAccept is found and btnDecline is absent, so the break leaves id
    // as R.id.btnDecline and no later view is searched.
    missingId: {
      id = R.id.btnAccept;
      TextView btnAccept = ViewBindings.findChildViewById(rootView, id);
      if (btnAccept == null) {
        break missingId;
      }

      id = R.id.btnDecline;
      TextView btnDecline = ViewBindings.findChildViewById(rootView, id);
      if (btnDecline == null) {
        break missingId;
      }

      id = R.id.ivLock;
      ImageView ivLock = ViewBindings.findChildViewById(rootView, id);
      if (ivLock == null) {
        break missingId;
      }

      id = R.id.layoutInviteActions;
      ConstraintLayout layoutInviteActions = ViewBindings.findChildViewById(rootView, id);
      if (layoutInviteActions == null) {
        break missingId;
      }

      id = R.id.layoutInviteResult;
      ConstraintLayout layoutInviteResult = ViewBindings.findChildViewById(rootView, id);
      if (layoutInviteResult == null) {
        break missingId;
      }

      id = R.id.tvContent;
      TextView tvContent = ViewBindings.findChildViewById(rootView, id);
      if (tvContent == null) {
        break missingId;
      }

      id = R.id.tvInviteResult;
      TextView tvInviteResult = ViewBindings.findChildViewById(rootView, id);
      if (tvInviteResult == null) {
        break missingId;
      }

      return new MsgItemHolderInviteOrJoinGroupLeftBinding((LinearLayout) rootView, btnAccept, btnDecline, ivLock, layoutInviteActions, layoutInviteResult, tvContent, tvInviteResult);
    }
    // getResourceName converts the numeric id into its full package:type/entry name for the
    // exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
