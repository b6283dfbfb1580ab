/*
 * Gives typed access to the fourteen child views of the gift-token dialog layout. inflate builds
 * the tree from the layout and hands its root to bind. bind looks every id up once, in a fixed
 * order, and either returns a binding with all fourteen references or throws naming the first id
 * it could not find. Only final references are held, so the binding belongs to one inflated tree
 * and is replaced, not updated, when the view is inflated again.
 */
package com.cydanix.msg.msg_api.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.cydanix.R;

/**
 * Binds R.layout.dialog_msg_gift_token: each field is a view of that layout, looked up by id once in bind.
 */
public final class DialogMsgGiftTokenBinding implements ViewBinding {
  /**
   * bind casts its argument to LinearLayout, so the layout's top element must be a LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * Typed as EditText, so the view under this id must be an EditText or a subclass; a plain
   * TextView there makes bind throw ClassCastException.
   */
  @NonNull
  public final EditText etAmount;

  @NonNull
  public final ImageView ivAvatar;

  @NonNull
  public final ImageView ivClose;

  /**
   * A separate id from ivAvatar above; both are ImageViews and neither is resolved from the other.
   */
  @NonNull
  public final ImageView ivTargetAvatar;

  @NonNull
  public final TextView tvCancel;

  @NonNull
  public final TextView tvConfirm;

  @NonNull
  public final TextView tvGiftsAvailableToday;

  @NonNull
  public final TextView tvMyTokens;

  @NonNull
  public final TextView tvTargetName;

  @NonNull
  public final TextView tvTargetTokens;

  @NonNull
  public final TextView tvTip;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final TextView tvTodayAvailable;

  /**
   * Declared as a plain View, so bind accepts any view class under this id.
   */
  @NonNull
  public final View viewMask;

  /**
   * Private, so a binding exists only after bind has found all fourteen views.
   */
  private DialogMsgGiftTokenBinding(@NonNull LinearLayout rootView, @NonNull EditText etAmount, @NonNull ImageView ivAvatar, @NonNull ImageView ivClose, @NonNull ImageView ivTargetAvatar, @NonNull TextView tvCancel, @NonNull TextView tvConfirm, @NonNull TextView tvGiftsAvailableToday, @NonNull TextView tvMyTokens, @NonNull TextView tvTargetName, @NonNull TextView tvTargetTokens, @NonNull TextView tvTip, @NonNull TextView tvTitle, @NonNull TextView tvTodayAvailable, @NonNull View viewMask) {
    this.rootView = rootView;
    this.etAmount = etAmount;
    this.ivAvatar = ivAvatar;
    this.ivClose = ivClose;
    this.ivTargetAvatar = ivTargetAvatar;
    this.tvCancel = tvCancel;
    this.tvConfirm = tvConfirm;
    this.tvGiftsAvailableToday = tvGiftsAvailableToday;
    this.tvMyTokens = tvMyTokens;
    this.tvTargetName = tvTargetName;
    this.tvTargetTokens = tvTargetTokens;
    this.tvTip = tvTip;
    this.tvTitle = tvTitle;
    this.tvTodayAvailable = tvTodayAvailable;
    this.viewMask = viewMask;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogMsgGiftTokenBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no parent-derived layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogMsgGiftTokenBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached so the returned view is the layout root, which bind starts from;
    // attaching happens below only when asked.
    View root = inflater.inflate(R.layout.dialog_msg_gift_token, parent, false);
    if (attachToParent) {
      // attachToParent true needs a non-null parent, since addView is called on it here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogMsgGiftTokenBinding bind(@NonNull View rootView) {
    // The id of the view being looked up; the first one not found is named in the exception.
    int id;
    // A null lookup breaks out of this labeled block with that view's id still in id, skipping the
    // constructor and reaching the throw.
    missingId: {
      id = R.id.etAmount;
      // findChildViewById searches the root's descendants and returns null when none has this id;
      // its generic result is cast to EditText at this assignment.
      EditText etAmount = ViewBindings.findChildViewById(rootView, id);
      if (etAmount == null) {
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

      id = R.id.ivTargetAvatar;
      ImageView ivTargetAvatar = ViewBindings.findChildViewById(rootView, id);
      if (ivTargetAvatar == null) {
        break missingId;
      }

      id = R.id.tvCancel;
      TextView tvCancel = ViewBindings.findChildViewById(rootView, id);
      if (tvCancel == null) {
        break missingId;
      }

      id = R.id.tvConfirm;
      TextView tvConfirm = ViewBindings.findChildViewById(rootView, id);
      if (tvConfirm == null) {
        break missingId;
      }

      id = R.id.tvGiftsAvailableToday;
      TextView tvGiftsAvailableToday = ViewBindings.findChildViewById(rootView, id);
      if (tvGiftsAvailableToday == null) {
        break missingId;
      }

      id = R.id.tvMyTokens;
      TextView tvMyTokens = ViewBindings.findChildViewById(rootView, id);
      if (tvMyTokens == null) {
        break missingId;
      }

      id = R.id.tvTargetName;
      TextView tvTargetName = ViewBindings.findChildViewById(rootView, id);
      if (tvTargetName == null) {
        break missingId;
      }

      id = R.id.tvTargetTokens;
      TextView tvTargetTokens = ViewBindings.findChildViewById(rootView, id);
      if (tvTargetTokens == null) {
        break missingId;
      }

      id = R.id.tvTip;
      TextView tvTip = ViewBindings.findChildViewById(rootView, id);
      if (tvTip == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // The thirteenth of the fourteen lookups; only viewMask is checked after it.
      id = R.id.tvTodayAvailable;
      TextView tvTodayAvailable = ViewBindings.findChildViewById(rootView, id);
      if (tvTodayAvailable == null) {
        break missingId;
      }

      id = R.id.viewMask;
      View viewMask = ViewBindings.findChildViewById(rootView, id);
      if (viewMask == null) {
        break missingId;
      }

      // Reached only when all fourteen views were found; a root that is not a LinearLayout makes
      // this cast throw.
      return new DialogMsgGiftTokenBinding((LinearLayout) rootView, etAmount, ivAvatar, ivClose, ivTargetAvatar, tvCancel, tvConfirm, tvGiftsAvailableToday, tvMyTokens, tvTargetName, tvTargetTokens, tvTip, tvTitle, tvTodayAvailable, viewMask);
    }
    // Example: if tvTodayAvailable and viewMask are both missing, the thirteenth lookup breaks out
    // first, so id holds R.id.tvTodayAvailable and the message names that id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
