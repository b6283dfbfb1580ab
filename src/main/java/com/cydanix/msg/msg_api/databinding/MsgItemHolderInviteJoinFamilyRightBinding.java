/*
 * Gives typed access to the four child views of the msg_item_holder_invite_join_family_right
 * layout and its LinearLayout root. Both inflate overloads hand the new root to bind, which
 * resolves the ids in the order c, d, i, j. It builds the binding when all four exist and
 * otherwise throws naming the first one missing. Fields are final and set once by the private
 * constructor.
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
import com.cydanix.R;

/**
 * Binds R.layout.msg_item_holder_invite_join_family_right: each field is a view of that layout, looked up by id once in bind.
 */
public final class MsgItemHolderInviteJoinFamilyRightBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView c;

  @NonNull
  public final View d;

  @NonNull
  public final TextView i;

  @NonNull
  public final TextView j;

  /**
   * Private; only bind constructs instances, with each argument already null-checked.
   */
  private MsgItemHolderInviteJoinFamilyRightBinding(@NonNull LinearLayout rootView, @NonNull ImageView c, @NonNull View d, @NonNull TextView i, @NonNull TextView j) {
    this.rootView = rootView;
    this.c = c;
    this.d = d;
    this.i = i;
    this.j = j;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MsgItemHolderInviteJoinFamilyRightBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent leaves the root's layout_ attributes unresolved and the view unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MsgItemHolderInviteJoinFamilyRightBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attach is forced to false so the inflater returns the inflated root rather than the parent.
    View root = inflater.inflate(R.layout.msg_item_holder_invite_join_family_right, parent, false);
    if (attachToParent) {
      // attachToParent true with a null parent throws NullPointerException here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MsgItemHolderInviteJoinFamilyRightBinding bind(@NonNull View rootView) {
    // The id of the view being looked up; the first one not found is named in the exception.
    int id;
    // The first null lookup breaks out with id still set to that view's id; e.g. c and d found but
    // i missing reports id/i and never searches j.
    missingId: {
      id = R.id.c;
      // Searches rootView's descendants only and returns null when absent; a view of another class
      // under the id throws ClassCastException.
      ImageView c = ViewBindings.findChildViewById(rootView, id);
      if (c == null) {
        break missingId;
      }

      id = R.id.d;
      View d = ViewBindings.findChildViewById(rootView, id);
      if (d == null) {
        break missingId;
      }

      id = R.id.i;
      TextView i = ViewBindings.findChildViewById(rootView, id);
      if (i == null) {
        break missingId;
      }

      id = R.id.j;
      TextView j = ViewBindings.findChildViewById(rootView, id);
      if (j == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the view given to bind is not a LinearLayout.
      return new MsgItemHolderInviteJoinFamilyRightBinding((LinearLayout) rootView, c, d, i, j);
    }
    // getResourceName yields the package:id/entry form, so the message names the missing view
    // rather than showing a bare integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
