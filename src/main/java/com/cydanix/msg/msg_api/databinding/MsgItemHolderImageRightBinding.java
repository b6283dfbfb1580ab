/*
 * Gives typed access to the two child views of the msg_item_holder_image_right layout and its
 * LinearLayout root. Both inflate overloads end in bind, which looks up ivImage and then ivLock,
 * building the binding only when both exist and otherwise throwing with the first absent id.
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
 * Binds R.layout.msg_item_holder_image_right: each field is a view of that layout, looked up by id once in bind.
 */
public final class MsgItemHolderImageRightBinding implements ViewBinding {
  /**
   * bind casts the passed view to LinearLayout, so this layout's top element must be one.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivImage;

  @NonNull
  public final ImageView ivLock;

  /**
   * Private; only bind constructs instances, after null-checking both views.
   */
  private MsgItemHolderImageRightBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivImage, @NonNull ImageView ivLock) {
    this.rootView = rootView;
    this.ivImage = ivImage;
    this.ivLock = ivLock;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MsgItemHolderImageRightBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is used, so root layout_ attributes are not applied and the caller attaches the
    // view.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MsgItemHolderImageRightBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attach is always false so the inflater returns the inflated root rather than the parent bind
    // cannot use.
    View root = inflater.inflate(R.layout.msg_item_holder_image_right, parent, false);
    if (attachToParent) {
      // parent must be non-null here; true with a null parent throws NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MsgItemHolderImageRightBinding bind(@NonNull View rootView) {
    // The id of the view being looked up; the first one not found is named in the exception.
    int id;
    // ivImage is checked first, so if both views are absent the message names ivImage, not ivLock.
    missingId: {
      id = R.id.ivImage;
      ImageView ivImage = ViewBindings.findChildViewById(rootView, id);
      if (ivImage == null) {
        break missingId;
      }

      id = R.id.ivLock;
      // Returns null when no view below rootView has this id; a view of another class under it
      // throws ClassCastException.
      ImageView ivLock = ViewBindings.findChildViewById(rootView, id);
      if (ivLock == null) {
        break missingId;
      }

      return new MsgItemHolderImageRightBinding((LinearLayout) rootView, ivImage, ivLock);
    }
    // Turns the int id into a readable package:id/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
