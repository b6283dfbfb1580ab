/*
 * Gives typed access to the two child views of the msg_item_holder_invite_intimacy_friend_right
 * layout and its LinearLayout root. Both inflate overloads end in bind, which checks btnAction and
 * then tvRelationType, building the binding only when both are found and otherwise throwing with
 * the first absent id. Fields are final and set once.
 */
package com.cydanix.msg.msg_api.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.cydanix.R;

/**
 * Binds R.layout.msg_item_holder_invite_intimacy_friend_right: each field is a view of that layout, looked up by id once in bind.
 */
public final class MsgItemHolderInviteIntimacyFriendRightBinding implements ViewBinding {
  /**
   * bind casts the given view to LinearLayout, so this layout's top element must be one.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView btnAction;

  @NonNull
  public final TextView tvRelationType;

  /**
   * Private; only bind constructs instances, after null-checking each view.
   */
  private MsgItemHolderInviteIntimacyFriendRightBinding(@NonNull LinearLayout rootView, @NonNull TextView btnAction, @NonNull TextView tvRelationType) {
    this.rootView = rootView;
    this.btnAction = btnAction;
    this.tvRelationType = tvRelationType;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MsgItemHolderInviteIntimacyFriendRightBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent: root layout_ attributes are not applied, and the caller must attach the returned
    // root.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MsgItemHolderInviteIntimacyFriendRightBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attach stays false so the inflater returns the inflated root instead of the parent.
    View root = inflater.inflate(R.layout.msg_item_holder_invite_intimacy_friend_right, parent, false);
    if (attachToParent) {
      // attachToParent true with a null parent throws NullPointerException on this call.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MsgItemHolderInviteIntimacyFriendRightBinding bind(@NonNull View rootView) {
    // The id of the view being looked up; the first one not found is named in the exception.
    int id;
    // Lookups run in field order and the first null breaks to the throw below, skipping the rest.
    missingId: {
      id = R.id.btnAction;
      // Searches rootView's descendants only; absence gives null, and a non-TextView under the id
      // throws ClassCastException.
      TextView btnAction = ViewBindings.findChildViewById(rootView, id);
      if (btnAction == null) {
        break missingId;
      }

      id = R.id.tvRelationType;
      TextView tvRelationType = ViewBindings.findChildViewById(rootView, id);
      if (tvRelationType == null) {
        break missingId;
      }

      // The cast throws ClassCastException when the root given to bind is not a LinearLayout.
      return new MsgItemHolderInviteIntimacyFriendRightBinding((LinearLayout) rootView, btnAction, tvRelationType);
    }
    // e.g. both views missing gives a message naming btnAction, since that id was set first and
    // the search stopped there.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
