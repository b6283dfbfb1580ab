/*
 * Wraps the view tree of R.layout.msg_view_message_input so callers reach its twenty child views
 * through typed final fields instead of repeated findViewById calls. Control enters through one of
 * the two inflate methods, which build the tree from the layout and hand the root to bind, or
 * directly through bind when the tree already exists. bind looks up each required id in a fixed
 * order and constructs the object only once all twenty are found, so a finished instance never
 * holds a missing view. The references point at the views found at bind time; views added or
 * replaced in the tree later are not picked up.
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
import com.alrivio.core.uikit.emoji.view.UiKitEmojiconEditText;
import com.cydanix.R;
import com.cydanix.msg.msg_api.view.AudioRecordButton;

public final class MsgViewMessageInputBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final AudioRecordButton audioRecordButton;

  @NonNull
  public final TextView btnSend;

  @NonNull
  public final UiKitEmojiconEditText editText;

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
  public final ImageView ivHideInput;

  @NonNull
  public final ImageView ivMicConnect;

  @NonNull
  public final ImageView ivPhoto;

  @NonNull
  public final ImageView ivRequest;

  @NonNull
  public final LinearLayout layoutBottomFunction;

  @NonNull
  public final LinearLayout layoutEmoji;

  @NonNull
  public final LinearLayout layoutExtend;

  @NonNull
  public final LinearLayout layoutRoot;

  @NonNull
  public final TextView tvCoinAsk;

  @NonNull
  public final TextView tvCoinInvite;

  @NonNull
  public final TextView tvGiftTokens;

  @NonNull
  public final TextView tvRequestTokens;

  /**
   * Private, so instances exist only through bind, which has already checked every argument for
   * null.
   */
  private MsgViewMessageInputBinding(@NonNull View rootView, @NonNull AudioRecordButton audioRecordButton, @NonNull TextView btnSend, @NonNull UiKitEmojiconEditText editText, @NonNull ImageView ivAdd, @NonNull ImageView ivAudio, @NonNull ImageView ivEmoji, @NonNull ImageView ivEmojiKeyboard, @NonNull ImageView ivGift, @NonNull ImageView ivHideInput, @NonNull ImageView ivMicConnect, @NonNull ImageView ivPhoto, @NonNull ImageView ivRequest, @NonNull LinearLayout layoutBottomFunction, @NonNull LinearLayout layoutEmoji, @NonNull LinearLayout layoutExtend, @NonNull LinearLayout layoutRoot, @NonNull TextView tvCoinAsk, @NonNull TextView tvCoinInvite, @NonNull TextView tvGiftTokens, @NonNull TextView tvRequestTokens) {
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
  public View getRoot() {
    return rootView;
  }

  /**
   * Inflates without a parent and does not attach, so the root gets no layout parameters from the
   * XML until a caller adds it to a container.
   */
  @NonNull
  public static MsgViewMessageInputBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MsgViewMessageInputBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToParent false lets the inflater build layout parameters matching
    // the parent's type while leaving attachment to the step below; with a null parent no such
    // parameters are made.
    View root = inflater.inflate(R.layout.msg_view_message_input, parent, false);
    // parent is dereferenced when attachToParent is true, so a null parent is only valid with
    // false; inflate(inflater) passes null and false and never reaches addView.
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs on the root whether or not it was attached, so a missing view still throws after
    // the root has already been added to parent.
    return bind(root);
  }

  @NonNull
  public static MsgViewMessageInputBinding bind(@NonNull View rootView) {
    // Holds the id currently being looked up. When a lookup fails, the labelled block is left with
    // id still set to the missing one, and the code after the block turns it into the error
    // message.
    int id;
    missingId: {
      id = R.id.audioRecordButton;
      // findChildViewById searches below rootView rather than matching rootView itself. Its result
      // is cast to the declared type at the assignment, so a view with this id but another class
      // throws ClassCastException instead of returning null.
      AudioRecordButton audioRecordButton = ViewBindings.findChildViewById(rootView, id);
      if (audioRecordButton == null) {
        break missingId;
      }

      id = R.id.btnSend;
      TextView btnSend = ViewBindings.findChildViewById(rootView, id);
      if (btnSend == null) {
        break missingId;
      }

      id = R.id.editText;
      UiKitEmojiconEditText editText = ViewBindings.findChildViewById(rootView, id);
      if (editText == null) {
        break missingId;
      }

      // The field ivAdd is filled from the view with id btnMore, not from an id named ivAdd. Field
      // and id names differ for several fields below, so a layout change must follow the ids in
      // these lookups.
      id = R.id.btnMore;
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

      // ivEmojiKeyboard comes from the id btnEmoji, while ivEmoji above comes from the id ivEmoji.
      id = R.id.btnEmoji;
      ImageView ivEmojiKeyboard = ViewBindings.findChildViewById(rootView, id);
      if (ivEmojiKeyboard == null) {
        break missingId;
      }

      id = R.id.btnGift;
      ImageView ivGift = ViewBindings.findChildViewById(rootView, id);
      if (ivGift == null) {
        break missingId;
      }

      id = R.id.btnHideInput;
      ImageView ivHideInput = ViewBindings.findChildViewById(rootView, id);
      if (ivHideInput == null) {
        break missingId;
      }

      // ivMicConnect is read from the id btnAdd; it is btnMore, not btnAdd, that supplies ivAdd.
      id = R.id.btnAdd;
      ImageView ivMicConnect = ViewBindings.findChildViewById(rootView, id);
      if (ivMicConnect == null) {
        break missingId;
      }

      id = R.id.btnTakePhoto;
      ImageView ivPhoto = ViewBindings.findChildViewById(rootView, id);
      if (ivPhoto == null) {
        break missingId;
      }

      id = R.id.btnRequest;
      ImageView ivRequest = ViewBindings.findChildViewById(rootView, id);
      if (ivRequest == null) {
        break missingId;
      }

      id = R.id.layoutBottomFunction;
      LinearLayout layoutBottomFunction = ViewBindings.findChildViewById(rootView, id);
      if (layoutBottomFunction == null) {
        break missingId;
      }

      id = R.id.layoutEmoji;
      LinearLayout layoutEmoji = ViewBindings.findChildViewById(rootView, id);
      if (layoutEmoji == null) {
        break missingId;
      }

      id = R.id.layoutExtend;
      LinearLayout layoutExtend = ViewBindings.findChildViewById(rootView, id);
      if (layoutExtend == null) {
        break missingId;
      }

      // layoutRoot is looked up as a descendant, so it is a separate view from rootView even
      // though both names mention a root.
      id = R.id.layoutRoot;
      LinearLayout layoutRoot = ViewBindings.findChildViewById(rootView, id);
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

      // Reached only after all twenty lookups succeed, so no field of the new binding is null.
      return new MsgViewMessageInputBinding((View) rootView, audioRecordButton, btnSend, editText, ivAdd, ivAudio, ivEmoji, ivEmojiKeyboard, ivGift, ivHideInput, ivMicConnect, ivPhoto, ivRequest, layoutBottomFunction, layoutEmoji, layoutExtend, layoutRoot, tvCoinAsk, tvCoinInvite, tvGiftTokens, tvRequestTokens);
    }
    // getResourceName gives the full resource name of the id, which identifies the layout id that
    // was not found below rootView.
    String missingId = rootView.getResources().getResourceName(id);
    // The failure is reported as a NullPointerException, so callers that handle it must catch that
    // type. The lookup order above decides which id is named when several are missing.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
