/*
 * Gives typed access to the envelope and lock images of the msg_item_holder_mentor_invite_left
 * layout. Both inflate overloads inflate it and hand the root to bind, which finds the two views
 * by id and only then calls the private constructor, so neither field is ever null.
 */
package com.cydanix.msg.msg_api.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.cydanix.R;

/**
 * Binds R.layout.msg_item_holder_mentor_invite_left: each field is a view of that layout, looked up by id once in bind.
 */
public final class MsgItemHolderMentorInviteLeftBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivEnvelope;

  @NonNull
  public final ImageView ivLock;

  private MsgItemHolderMentorInviteLeftBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivEnvelope, @NonNull ImageView ivLock) {
    this.rootView = rootView;
    this.ivEnvelope = ivEnvelope;
    this.ivLock = ivLock;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MsgItemHolderMentorInviteLeftBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MsgItemHolderMentorInviteLeftBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false returns the layout root itself; attaching is done
    // afterwards and requires a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.msg_item_holder_mentor_invite_left, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MsgItemHolderMentorInviteLeftBinding bind(@NonNull View rootView) {
    // The id of the view being looked up; the first one not found is named in the exception.
    int id;
    // id always holds the id being searched, so a break reports the first missing view; ivEnvelope
    // is checked before ivLock.
    missingId: {
      id = R.id.ivEnvelope;
      ImageView ivEnvelope = ViewBindings.findChildViewById(rootView, id);
      if (ivEnvelope == null) {
        break missingId;
      }

      id = R.id.ivLock;
      ImageView ivLock = ViewBindings.findChildViewById(rootView, id);
      if (ivLock == null) {
        break missingId;
      }

      return new MsgItemHolderMentorInviteLeftBinding((LinearLayout) rootView, ivEnvelope, ivLock);
    }
    // getResourceName yields the full resource name, so the exception says which view the layout
    // lacks.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
