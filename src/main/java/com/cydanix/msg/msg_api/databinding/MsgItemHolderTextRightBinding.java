/*
 * Holds the lock image and content text of one msg_item_holder_text_right tree, with a
 * LinearLayout root for getRoot. Construction goes only through bind, reached directly or via
 * either inflate overload, and succeeds only when both ids resolve.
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
 * Binds R.layout.msg_item_holder_text_right: each field is a view of that layout, looked up by id once in bind.
 */
public final class MsgItemHolderTextRightBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivLock;

  /**
   * Set from the view whose id is contentText; the field name and the id do not match.
   */
  @NonNull
  public final TextView tvContent;

  private MsgItemHolderTextRightBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivLock, @NonNull TextView tvContent) {
    this.rootView = rootView;
    this.ivLock = ivLock;
    this.tvContent = tvContent;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MsgItemHolderTextRightBinding inflate(@NonNull LayoutInflater inflater) {
    // Shorthand for inflating without a parent or attach; the caller adds getRoot to a container
    // itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MsgItemHolderTextRightBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach false returns the layout root rather than parent. parent must be
    // non-null when attachToParent is true because addView is called on it.
    View root = inflater.inflate(R.layout.msg_item_holder_text_right, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MsgItemHolderTextRightBinding bind(@NonNull View rootView) {
    // The id of the view being looked up; the first one not found is named in the exception.
    int id;
    missingId: {
      id = R.id.ivLock;
      ImageView ivLock = ViewBindings.findChildViewById(rootView, id);
      if (ivLock == null) {
        break missingId;
      }

      id = R.id.contentText;
      TextView tvContent = ViewBindings.findChildViewById(rootView, id);
      if (tvContent == null) {
        break missingId;
      }

      return new MsgItemHolderTextRightBinding((LinearLayout) rootView, ivLock, tvContent);
    }
    // Only reached after a break. For example, with ivLock present but contentText absent, id is
    // R.id.contentText and its full resource name ends the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
