/*
 * Gives typed access to six child views of a FrameLayout layout. inflate builds the tree from
 * R.layout.conversation_header_task_view, attaches it if asked, and passes the root to bind. bind
 * resolves the six ids in a fixed order and returns a holder with all of them, or throws for the
 * first one that is missing. The constructor is private, so an instance comes only from inflate or
 * bind, and the private root is reached only through getRoot.
 */
package com.cydanix.msg.msg_api.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.cydanix.R;

public final class ConversationHeaderTaskViewBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final LinearLayout innerLayout;

  @NonNull
  public final TextView tvTaskDesc;

  @NonNull
  public final ImageView ivRewardIcon;

  @NonNull
  public final TextView tvRewardDesc;

  @NonNull
  public final TextView tvBtnComplete;

  @NonNull
  public final ImageView ivClose;

  private ConversationHeaderTaskViewBinding(@NonNull FrameLayout rootView, @NonNull LinearLayout innerLayout, @NonNull TextView tvTaskDesc, @NonNull ImageView ivRewardIcon, @NonNull TextView tvRewardDesc, @NonNull TextView tvBtnComplete, @NonNull ImageView ivClose) {
    this.rootView = rootView;
    this.innerLayout = innerLayout;
    this.tvTaskDesc = tvTaskDesc;
    this.ivRewardIcon = ivRewardIcon;
    this.tvRewardDesc = tvRewardDesc;
    this.tvBtnComplete = tvBtnComplete;
    this.ivClose = ivClose;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ConversationHeaderTaskViewBinding inflate(@NonNull LayoutInflater inflater) {
    // This form delegates with a null parent and no attach, so addView is never called on this
    // path.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ConversationHeaderTaskViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with the parent but with attachToRoot false lets the inflater build layout params
    // for that parent. Any attach then happens through addView, so attachToParent true needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.conversation_header_task_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ConversationHeaderTaskViewBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // innerLayout is typed as LinearLayout here. A view of another class with this id makes this
      // assignment throw ClassCastException instead of breaking out of the block.
      id = R.id.innerLayout;
      LinearLayout innerLayout = ViewBindings.findChildViewById(rootView, id);
      if (innerLayout == null) {
        break missingId;
      }

      id = R.id.tvTaskDesc;
      TextView tvTaskDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvTaskDesc == null) {
        break missingId;
      }

      id = R.id.ivRewardIcon;
      ImageView ivRewardIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivRewardIcon == null) {
        break missingId;
      }

      id = R.id.tvRewardDesc;
      TextView tvRewardDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvRewardDesc == null) {
        break missingId;
      }

      id = R.id.tvBtnComplete;
      TextView tvBtnComplete = ViewBindings.findChildViewById(rootView, id);
      if (tvBtnComplete == null) {
        break missingId;
      }

      // Example: if ivClose is the only view absent, five lookups succeed, id is left at
      // R.id.ivClose, and the exception names it.
      id = R.id.ivClose;
      ImageView ivClose = ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }

      // The cast to FrameLayout comes after all six lookups, so a root of the wrong type fails
      // only once every child has been found.
      return new ConversationHeaderTaskViewBinding((FrameLayout) rootView, innerLayout, tvTaskDesc, ivRewardIcon, tvRewardDesc, tvBtnComplete, ivClose);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
