/*
 * Gives typed access to the views of the public live input layout, so callers reach them without
 * repeated lookups. inflate inflates the layout and hands the new root to bind. bind searches for
 * eighteen required children by id in a fixed order and stops at the first one absent. When all
 * are found, bind casts the root to FrameLayout and passes the nineteen views to the constructor,
 * which stores each in a final field. A missing child ends bind with a NullPointerException naming
 * that id's resource.
 */
package com.cydanix.dranolor.dranolor_api.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cydanix.dranolor.dranolor_api.LiveResourceIds;
import com.cydanix.dranolor.dranolor_api.ViewIds2;
import com.alrivio.core.uikit.view.stateview.StateTextView;
import com.velneto.playways.newuser.gift.view.NewUserGiftSendView;

public final class PublicLiveInputViewBinding implements ViewBinding {
  @NonNull
  public final FrameLayout rootView;

  /**
   * Found last in bind through the com.cydanix R id, as are the fields from ivChat to viewChatDot.
   */
  @NonNull
  public final NewUserGiftSendView newUserSendGiftView;

  @NonNull
  public final ImageView ivChat;

  @NonNull
  public final ImageView ivGame;

  @NonNull
  public final ImageView ivGift;

  @NonNull
  public final ImageView ivMic;

  @NonNull
  public final ImageView ivMicRichMan;

  @NonNull
  public final FrameLayout layoutChat;

  @NonNull
  public final StateTextView tvInput;

  @NonNull
  public final View viewChatDot;

  @NonNull
  public final TextView inputText;

  @NonNull
  public final FrameLayout inputContainer;

  @NonNull
  public final ImageView firstActionImage;

  @NonNull
  public final ImageView secondActionImage;

  @NonNull
  public final ImageView thirdActionImage;

  @NonNull
  public final ImageView fourthActionImage;

  @NonNull
  public final ImageView fifthActionImage;

  @NonNull
  public final NewUserGiftSendView giftSendView;

  @NonNull
  public final StateTextView stateTextView;

  /**
   * Parameters come in a different order from the fields: the root, then the ViewIds2-found views,
   * then the R-found ones with newUserSendGiftView last. The call at the end of bind matches this
   * order, so the two must change together.
   */
  public PublicLiveInputViewBinding(@NonNull FrameLayout rootView, @NonNull TextView inputText,
      @NonNull FrameLayout inputContainer, @NonNull ImageView firstActionImage,
      @NonNull ImageView secondActionImage, @NonNull ImageView thirdActionImage,
      @NonNull ImageView fourthActionImage, @NonNull ImageView fifthActionImage,
      @NonNull NewUserGiftSendView giftSendView, @NonNull StateTextView stateTextView, @NonNull ImageView ivChat, @NonNull ImageView ivGame, @NonNull ImageView ivGift, @NonNull ImageView ivMic, @NonNull ImageView ivMicRichMan, @NonNull FrameLayout layoutChat, @NonNull StateTextView tvInput, @NonNull View viewChatDot, @NonNull NewUserGiftSendView newUserSendGiftView) {
    this.newUserSendGiftView = newUserSendGiftView;
    this.ivChat = ivChat;
    this.ivGame = ivGame;
    this.ivGift = ivGift;
    this.ivMic = ivMic;
    this.ivMicRichMan = ivMicRichMan;
    this.layoutChat = layoutChat;
    this.tvInput = tvInput;
    this.viewChatDot = viewChatDot;
    this.rootView = rootView;
    this.inputText = inputText;
    this.inputContainer = inputContainer;
    this.firstActionImage = firstActionImage;
    this.secondActionImage = secondActionImage;
    this.thirdActionImage = thirdActionImage;
    this.fourthActionImage = fourthActionImage;
    this.fifthActionImage = fifthActionImage;
    this.giftSendView = giftSendView;
    this.stateTextView = stateTextView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PublicLiveInputViewBinding bind(@NonNull View rootView) {
    // id always holds the id of the latest lookup, so after a break it identifies the missing
    // view.
    int id;
    // Every failed check breaks out of this labeled block, while full success returns from inside
    // it, so the code after the block runs only on failure.
    missingId: {
      // Order decides which absence is reported: if input_text_view is found but input_container
      // is not, the block exits with id set to input_container and no later view is searched.
      id = ViewIds2.input_text_view;
      TextView inputText = ViewBindings.findChildViewById(rootView, id);
      if (inputText == null) {
        break missingId;
      }

      id = ViewIds2.input_container;
      FrameLayout inputContainer = ViewBindings.findChildViewById(rootView, id);
      if (inputContainer == null) {
        break missingId;
      }

      id = ViewIds2.first_action_image;
      ImageView firstActionImage = ViewBindings.findChildViewById(rootView, id);
      if (firstActionImage == null) {
        break missingId;
      }

      id = ViewIds2.second_action_image;
      ImageView secondActionImage = ViewBindings.findChildViewById(rootView, id);
      if (secondActionImage == null) {
        break missingId;
      }

      id = ViewIds2.third_action_image;
      ImageView thirdActionImage = ViewBindings.findChildViewById(rootView, id);
      if (thirdActionImage == null) {
        break missingId;
      }

      id = ViewIds2.fourth_action_image;
      ImageView fourthActionImage = ViewBindings.findChildViewById(rootView, id);
      if (fourthActionImage == null) {
        break missingId;
      }

      id = ViewIds2.fifth_action_image;
      ImageView fifthActionImage = ViewBindings.findChildViewById(rootView, id);
      if (fifthActionImage == null) {
        break missingId;
      }

      id = ViewIds2.gift_send_view;
      NewUserGiftSendView giftSendView = ViewBindings.findChildViewById(rootView, id);
      if (giftSendView == null) {
        break missingId;
      }

      id = ViewIds2.state_text_view;
      StateTextView stateTextView = ViewBindings.findChildViewById(rootView, id);
      if (stateTextView == null) {
        break missingId;
      }

      // From here the ids come from the com.cydanix R class rather than ViewIds2; each check works
      // the same way.
      id = com.cydanix.R.id.ivChat;
      ImageView ivChat = ViewBindings.findChildViewById(rootView, id);
      if (ivChat == null) {
        break missingId;
      }

      id = com.cydanix.R.id.ivGame;
      ImageView ivGame = ViewBindings.findChildViewById(rootView, id);
      if (ivGame == null) {
        break missingId;
      }

      id = com.cydanix.R.id.ivGift;
      ImageView ivGift = ViewBindings.findChildViewById(rootView, id);
      if (ivGift == null) {
        break missingId;
      }

      id = com.cydanix.R.id.ivMic;
      ImageView ivMic = ViewBindings.findChildViewById(rootView, id);
      if (ivMic == null) {
        break missingId;
      }

      id = com.cydanix.R.id.ivMicRichMan;
      ImageView ivMicRichMan = ViewBindings.findChildViewById(rootView, id);
      if (ivMicRichMan == null) {
        break missingId;
      }

      id = com.cydanix.R.id.layoutChat;
      FrameLayout layoutChat = ViewBindings.findChildViewById(rootView, id);
      if (layoutChat == null) {
        break missingId;
      }

      id = com.cydanix.R.id.tvInput;
      StateTextView tvInput = ViewBindings.findChildViewById(rootView, id);
      if (tvInput == null) {
        break missingId;
      }

      id = com.cydanix.R.id.viewChatDot;
      View viewChatDot = ViewBindings.findChildViewById(rootView, id);
      if (viewChatDot == null) {
        break missingId;
      }

      id = com.cydanix.R.id.newUserSendGiftView;
      NewUserGiftSendView newUserSendGiftView = ViewBindings.findChildViewById(rootView, id);
      if (newUserSendGiftView == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the root is not a FrameLayout, and it runs only
      // after all eighteen children were found.
      return new PublicLiveInputViewBinding((FrameLayout) rootView, inputText, inputContainer,
          firstActionImage, secondActionImage, thirdActionImage, fourthActionImage,
          fifthActionImage, giftSendView, stateTextView, ivChat, ivGame, ivGift, ivMic, ivMicRichMan, layoutChat, tvInput, viewChatDot, newUserSendGiftView);
    }
    // getResourceName turns the int id into its resource name for the message, and throws
    // Resources.NotFoundException if the id has no resource.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  /**
   * The parent is passed to the inflater so the root gets layout parameters from it. Attachment
   * stays false so inflate returns the new root itself, which bind must cast and search, rather
   * than the parent.
   */
  @NonNull
  public static PublicLiveInputViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(LiveResourceIds.public_live_input_view, parent, false);
    // The root is added before bind runs, so it remains in the parent even if bind then throws.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }
}
