/*
 * Gives typed access to the six child views of the gift-token confirmation dialog layout. inflate
 * builds the tree and sends its root to bind. bind looks each id up once and either returns a
 * binding holding all six references or throws naming the first id it cannot find. The binding
 * keeps only those final references and belongs to that one tree.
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

/**
 * Binds R.layout.dialog_msg_confirm_gift_token: each field is a view of that layout, looked up by id once in bind.
 */
public final class DialogMsgConfirmGiftTokenBinding implements ViewBinding {
  /**
   * The layout root must be a LinearLayout, because bind casts the received view to that type.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * Must be a FrameLayout or a subclass in the layout; another class under this id makes bind
   * throw ClassCastException.
   */
  @NonNull
  public final FrameLayout flTop;

  @NonNull
  public final ImageView ivAvatar;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final TextView tvConfirm;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvTokenAmount;

  /**
   * Private, so only bind creates instances, after all six views are found.
   */
  private DialogMsgConfirmGiftTokenBinding(@NonNull LinearLayout rootView, @NonNull FrameLayout flTop, @NonNull ImageView ivAvatar, @NonNull ImageView ivClose, @NonNull TextView tvConfirm, @NonNull TextView tvName, @NonNull TextView tvTokenAmount) {
    this.rootView = rootView;
    this.flTop = flTop;
    this.ivAvatar = ivAvatar;
    this.ivClose = ivClose;
    this.tvConfirm = tvConfirm;
    this.tvName = tvName;
    this.tvTokenAmount = tvTokenAmount;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogMsgConfirmGiftTokenBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the root's layout_ attributes are not applied until it is
    // added somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogMsgConfirmGiftTokenBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false returns the layout's own root rather than the parent, which is what bind
    // needs.
    View root = inflater.inflate(R.layout.dialog_msg_confirm_gift_token, parent, false);
    if (attachToParent) {
      // When attachToParent is true, parent must be non-null or this call throws.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogMsgConfirmGiftTokenBinding bind(@NonNull View rootView) {
    // The id of the view being looked up; the first one not found is named in the exception.
    int id;
    // Breaking out of this block on a missing view leaves its id in id and skips straight to the
    // error path.
    missingId: {
      id = R.id.flTop;
      FrameLayout flTop = ViewBindings.findChildViewById(rootView, id);
      if (flTop == null) {
        break missingId;
      }

      id = R.id.ivAvatar;
      ImageView ivAvatar = ViewBindings.findChildViewById(rootView, id);
      if (ivAvatar == null) {
        break missingId;
      }

      id = R.id.ivClose;
      ImageView ivClose = ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.tvConfirm;
      TextView tvConfirm = ViewBindings.findChildViewById(rootView, id);
      if (tvConfirm == null) {
        break missingId;
      }

      id = R.id.tvName;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tvTokenAmount;
      TextView tvTokenAmount = ViewBindings.findChildViewById(rootView, id);
      if (tvTokenAmount == null) {
        break missingId;
      }

      // Only reached when every lookup found a view.
      return new DialogMsgConfirmGiftTokenBinding((LinearLayout) rootView, flTop, ivAvatar, ivClose, tvConfirm, tvName, tvTokenAmount);
    }
    // Example: if tvName is missing, the first four lookups pass, the fifth breaks out, and the
    // message names tvName; tvTokenAmount is not checked.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
