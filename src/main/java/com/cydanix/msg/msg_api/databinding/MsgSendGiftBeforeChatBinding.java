/*
 * Gives typed access to the gift-sending layout, a LinearLayout root with two TextViews, btnClose
 * and btnSend, and a RecyclerView, rvGiftList. Callers inflate it, optionally attaching it to a
 * parent, and bind then resolves the three views by id in that order, failing with the first
 * missing id named in a NullPointerException.
 */
package com.cydanix.msg.msg_api.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.cydanix.R;

/**
 * Binds R.layout.msg_send_gift_before_chat: each field is a view of that layout, looked up by id once in bind.
 */
public final class MsgSendGiftBeforeChatBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView btnClose;

  @NonNull
  public final TextView btnSend;

  /**
   * Only the RecyclerView reference is held; no adapter or layout manager is set on it in this
   * class.
   */
  @NonNull
  public final RecyclerView rvGiftList;

  private MsgSendGiftBeforeChatBinding(@NonNull LinearLayout rootView, @NonNull TextView btnClose, @NonNull TextView btnSend, @NonNull RecyclerView rvGiftList) {
    this.rootView = rootView;
    this.btnClose = btnClose;
    this.btnSend = btnSend;
    this.rvGiftList = rvGiftList;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MsgSendGiftBeforeChatBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MsgSendGiftBeforeChatBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attachment is done here rather than by the inflater, so the root returned is the inflated
    // layout itself and not the parent.
    View root = inflater.inflate(R.layout.msg_send_gift_before_chat, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MsgSendGiftBeforeChatBinding bind(@NonNull View rootView) {
    // The id of the view being looked up; the first one not found is named in the exception.
    int id;
    missingId: {
      id = R.id.btnClose;
      TextView btnClose = ViewBindings.findChildViewById(rootView, id);
      if (btnClose == null) {
        break missingId;
      }

      id = R.id.btnSend;
      TextView btnSend = ViewBindings.findChildViewById(rootView, id);
      if (btnSend == null) {
        break missingId;
      }

      id = R.id.rvGiftList;
      RecyclerView rvGiftList = ViewBindings.findChildViewById(rootView, id);
      if (rvGiftList == null) {
        break missingId;
      }

      // Built only once all three lookups are non-null, so no field of the result is ever null.
      return new MsgSendGiftBeforeChatBinding((LinearLayout) rootView, btnClose, btnSend, rvGiftList);
    }
    // Example: if btnSend is absent, id still holds R.id.btnSend, and its resource name is what
    // the exception reports.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
