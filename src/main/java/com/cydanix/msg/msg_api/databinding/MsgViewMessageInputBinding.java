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
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.cydanix.R;

/**
 * Binds R.layout.msg_view_message_input: each field is a view of that layout, looked up by id once in bind.
 */
public final class MsgViewMessageInputBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView audioRecordButton;

  @NonNull
  public final TextView btnSend;

  @NonNull
  public final EditText editText;

  @NonNull
  public final ImageView ivAdd;

  @NonNull
  public final ImageView ivAudio;

  @NonNull
  public final ImageView ivEmoji;

  @NonNull
  public final ImageView ivEmojiKeyboard;

  @NonNull
  public final ImageView ivGift;

  @NonNull
  public final EditText ivHideInput;

  @NonNull
  public final ImageView ivMicConnect;

  @NonNull
  public final ImageView ivPhoto;

  @NonNull
  public final ImageView ivRequest;

  @NonNull
  public final ConstraintLayout layoutBottomFunction;

  @NonNull
  public final ConstraintLayout layoutEmoji;

  @NonNull
  public final ConstraintLayout layoutExtend;

  @NonNull
  public final ConstraintLayout layoutRoot;

  @NonNull
  public final TextView tvCoinAsk;

  @NonNull
  public final TextView tvCoinInvite;

  @NonNull
  public final TextView tvGiftTokens;

  @NonNull
  public final TextView tvRequestTokens;

  private MsgViewMessageInputBinding(@NonNull LinearLayout rootView, @NonNull TextView audioRecordButton, @NonNull TextView btnSend, @NonNull EditText editText, @NonNull ImageView ivAdd, @NonNull ImageView ivAudio, @NonNull ImageView ivEmoji, @NonNull ImageView ivEmojiKeyboard, @NonNull ImageView ivGift, @NonNull EditText ivHideInput, @NonNull ImageView ivMicConnect, @NonNull ImageView ivPhoto, @NonNull ImageView ivRequest, @NonNull ConstraintLayout layoutBottomFunction, @NonNull ConstraintLayout layoutEmoji, @NonNull ConstraintLayout layoutExtend, @NonNull ConstraintLayout layoutRoot, @NonNull TextView tvCoinAsk, @NonNull TextView tvCoinInvite, @NonNull TextView tvGiftTokens, @NonNull TextView tvRequestTokens) {
    this.rootView = rootView;
    this.audioRecordButton = audioRecordButton;
    this.btnSend = btnSend;
    this.editText = editText;
    this.ivAdd = ivAdd;
    this.ivAudio = ivAudio;
    this.ivEmoji = ivEmoji;
    this.ivEmojiKeyboard = ivEmojiKeyboard;
    this.ivGift = ivGift;
    this.ivHideInput = ivHideInput;
    this.ivMicConnect = ivMicConnect;
    this.ivPhoto = ivPhoto;
    this.ivRequest = ivRequest;
    this.layoutBottomFunction = layoutBottomFunction;
    this.layoutEmoji = layoutEmoji;
    this.layoutExtend = layoutExtend;
    this.layoutRoot = layoutRoot;
    this.tvCoinAsk = tvCoinAsk;
    this.tvCoinInvite = tvCoinInvite;
    this.tvGiftTokens = tvGiftTokens;
    this.tvRequestTokens = tvRequestTokens;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MsgViewMessageInputBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MsgViewMessageInputBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.msg_view_message_input, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MsgViewMessageInputBinding bind(@NonNull View rootView) {
    // The id of the view being looked up; the first one not found is named in the exception.
    int id;
    missingId: {
      id = R.id.audioRecordButton;
      TextView audioRecordButton = ViewBindings.findChildViewById(rootView, id);
      if (audioRecordButton == null) {
        break missingId;
      }

      id = R.id.btnSend;
      TextView btnSend = ViewBindings.findChildViewById(rootView, id);
      if (btnSend == null) {
        break missingId;
      }

      id = R.id.editText;
      EditText editText = ViewBindings.findChildViewById(rootView, id);
      if (editText == null) {
        break missingId;
      }

      id = R.id.ivAdd;
      ImageView ivAdd = ViewBindings.findChildViewById(rootView, id);
      if (ivAdd == null) {
        break missingId;
      }

      id = R.id.ivAudio;
      ImageView ivAudio = ViewBindings.findChildViewById(rootView, id);
      if (ivAudio == null) {
        break missingId;
      }

      id = R.id.ivEmoji;
      ImageView ivEmoji = ViewBindings.findChildViewById(rootView, id);
      if (ivEmoji == null) {
        break missingId;
      }

      id = R.id.ivEmojiKeyboard;
      ImageView ivEmojiKeyboard = ViewBindings.findChildViewById(rootView, id);
      if (ivEmojiKeyboard == null) {
        break missingId;
      }

      id = R.id.ivGift;
      ImageView ivGift = ViewBindings.findChildViewById(rootView, id);
      if (ivGift == null) {
        break missingId;
      }

      id = R.id.ivHideInput;
      EditText ivHideInput = ViewBindings.findChildViewById(rootView, id);
      if (ivHideInput == null) {
        break missingId;
      }

      id = R.id.ivMicConnect;
      ImageView ivMicConnect = ViewBindings.findChildViewById(rootView, id);
      if (ivMicConnect == null) {
        break missingId;
      }

      id = R.id.ivPhoto;
      ImageView ivPhoto = ViewBindings.findChildViewById(rootView, id);
      if (ivPhoto == null) {
        break missingId;
      }

      id = R.id.ivRequest;
      ImageView ivRequest = ViewBindings.findChildViewById(rootView, id);
      if (ivRequest == null) {
        break missingId;
      }

      id = R.id.layoutBottomFunction;
      ConstraintLayout layoutBottomFunction = ViewBindings.findChildViewById(rootView, id);
      if (layoutBottomFunction == null) {
        break missingId;
      }

      id = R.id.layoutEmoji;
      ConstraintLayout layoutEmoji = ViewBindings.findChildViewById(rootView, id);
      if (layoutEmoji == null) {
        break missingId;
      }

      id = R.id.layoutExtend;
      ConstraintLayout layoutExtend = ViewBindings.findChildViewById(rootView, id);
      if (layoutExtend == null) {
        break missingId;
      }

      id = R.id.layoutRoot;
      ConstraintLayout layoutRoot = ViewBindings.findChildViewById(rootView, id);
      if (layoutRoot == null) {
        break missingId;
      }

      id = R.id.tvCoinAsk;
      TextView tvCoinAsk = ViewBindings.findChildViewById(rootView, id);
      if (tvCoinAsk == null) {
        break missingId;
      }

      id = R.id.tvCoinInvite;
      TextView tvCoinInvite = ViewBindings.findChildViewById(rootView, id);
      if (tvCoinInvite == null) {
        break missingId;
      }

      id = R.id.tvGiftTokens;
      TextView tvGiftTokens = ViewBindings.findChildViewById(rootView, id);
      if (tvGiftTokens == null) {
        break missingId;
      }

      id = R.id.tvRequestTokens;
      TextView tvRequestTokens = ViewBindings.findChildViewById(rootView, id);
      if (tvRequestTokens == null) {
        break missingId;
      }

      return new MsgViewMessageInputBinding((LinearLayout) rootView, audioRecordButton, btnSend, editText, ivAdd, ivAudio, ivEmoji, ivEmojiKeyboard, ivGift, ivHideInput, ivMicConnect, ivPhoto, ivRequest, layoutBottomFunction, layoutEmoji, layoutExtend, layoutRoot, tvCoinAsk, tvCoinInvite, tvGiftTokens, tvRequestTokens);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
