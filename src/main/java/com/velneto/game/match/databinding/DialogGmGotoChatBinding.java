/*
 * Binds the chat dialog layout DialogLayoutIds.gotoChat under a LinearLayout root. It holds an
 * input field, close, send and emoji images, and title, hint and submit labels. inflate hands the
 * new tree to bind, which looks up each child by DialogViewIds id and throws NullPointerException
 * naming the first one not found. bind then casts the root and calls the constructor. Unlike the
 * ConstraintLayout bindings, there is no separate container field.
 */
package com.velneto.game.match.databinding;

import gamematch.DialogViewIds;
import gamematch.DialogLayoutIds;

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

public final class DialogGmGotoChatBinding implements ViewBinding {
  /**
   * The inflated root; getRoot returns this object.
   */
  @NonNull
  public final LinearLayout root;

  // 输入框
  @NonNull
  public final EditText inputEditText;

  // 按钮
  @NonNull
  public final ImageView closeButton;

  @NonNull
  public final ImageView sendButton;

  @NonNull
  public final ImageView emojiButton;

  // 标题
  @NonNull
  public final TextView titleText;

  // 提示
  @NonNull
  public final TextView hintText;

  @NonNull
  public final TextView submitText;

  /**
   * Argument order matches field order: the input field, the three images, then the three text
   * views.
   */
  public DialogGmGotoChatBinding(
      @NonNull LinearLayout rootView,
      @NonNull EditText inputEditText,
      @NonNull ImageView closeButton,
      @NonNull ImageView sendButton,
      @NonNull ImageView emojiButton,
      @NonNull TextView titleText,
      @NonNull TextView hintText,
      @NonNull TextView submitText) {
    this.root = rootView;
    this.inputEditText = inputEditText;
    this.closeButton = closeButton;
    this.sendButton = sendButton;
    this.emojiButton = emojiButton;
    this.titleText = titleText;
    this.hintText = hintText;
    this.submitText = submitText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return root;
  }

  @NonNull
  public static DialogGmGotoChatBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is inflated without attaching, so the return value is the layout's own root,
    // which bind receives.
    View root = inflater.inflate(DialogLayoutIds.gotoChat, parent, false);
    // On this path, parent must be non-null because addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogGmGotoChatBinding bind(@NonNull View rootView) {
    // 输入框
    EditText inputEditText = ViewBindings.findChildViewById(rootView, DialogViewIds.chatInputEditText);
    // Lookups run in field order. findChildViewById searches only below rootView, so an id set on
    // rootView itself would not be found.
    if (inputEditText == null) {
      throw new NullPointerException("Missing required view with ID: "
          + rootView.getResources().getResourceName(DialogViewIds.chatInputEditText));
    }

    // 关闭按钮
    ImageView closeButton = ViewBindings.findChildViewById(rootView, DialogViewIds.chatCloseButton);
    if (closeButton == null) {
      throw new NullPointerException("Missing required view with ID: "
          + rootView.getResources().getResourceName(DialogViewIds.chatCloseButton));
    }

    // 发送按钮
    ImageView sendButton = ViewBindings.findChildViewById(rootView, DialogViewIds.chatSendButton);
    if (sendButton == null) {
      throw new NullPointerException("Missing required view with ID: "
          + rootView.getResources().getResourceName(DialogViewIds.chatSendButton));
    }

    // emoji按钮
    ImageView emojiButton = ViewBindings.findChildViewById(rootView, DialogViewIds.chatEmojiButton);
    if (emojiButton == null) {
      throw new NullPointerException("Missing required view with ID: "
          + rootView.getResources().getResourceName(DialogViewIds.chatEmojiButton));
    }

    // 标题
    TextView titleText = ViewBindings.findChildViewById(rootView, DialogViewIds.chatTitleText);
    if (titleText == null) {
      throw new NullPointerException("Missing required view with ID: "
          + rootView.getResources().getResourceName(DialogViewIds.chatTitleText));
    }

    // 提示
    TextView hintText = ViewBindings.findChildViewById(rootView, DialogViewIds.chatHintText);
    if (hintText == null) {
      throw new NullPointerException("Missing required view with ID: "
          + rootView.getResources().getResourceName(DialogViewIds.chatHintText));
    }

    // 提交按钮
    TextView submitText = ViewBindings.findChildViewById(rootView, DialogViewIds.chatSubmitText);
    if (submitText == null) {
      throw new NullPointerException("Missing required view with ID: "
          + rootView.getResources().getResourceName(DialogViewIds.chatSubmitText));
    }

    // The LinearLayout cast comes after all seven lookups. An absent child is therefore reported
    // before a wrong root type would raise ClassCastException.
    return new DialogGmGotoChatBinding(
        (LinearLayout) rootView,
        inputEditText,
        closeButton,
        sendButton,
        emojiButton,
        titleText,
        hintText,
        submitText
    );
  }
}
