/*
 * Binds the inviter dialog's StateConstraintLayout root and six child views into typed final
 * fields. inflate builds the tree from LogManager2.dialogBindInviter and passes it to bind. bind
 * fetches each child by id in turn and throws a NullPointerException naming the first id that is
 * absent. Several fields have a different name from the id they are read from, so a layout change
 * must be checked against the ids in bind, not the field names.
 */
package com.cydanix.member.setting.databinding;

import ids.FriendLivePresenter;
import ids.LogManager2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.alrivio.core.uikit.view.stateview.StateButton;
import com.alrivio.core.uikit.view.stateview.StateConstraintLayout;

/**
 * Every field is non-null once bind returns, because bind throws before constructing if any lookup
 * fails.
 */
public final class DialogBindInviterBinding implements ViewBinding {
  @NonNull
  public final StateConstraintLayout rootView;

  @NonNull
  public final StateButton actionButton;

  @NonNull
  public final ImageView avatarImage;

  @NonNull
  public final ImageView closeImage;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final TextView messageText;

  @NonNull
  public final TextView footerText;

  public DialogBindInviterBinding(@NonNull StateConstraintLayout rootView,
      @NonNull StateButton actionButton, @NonNull ImageView avatarImage,
      @NonNull ImageView closeImage, @NonNull TextView titleText, @NonNull TextView messageText,
      @NonNull TextView footerText) {
    this.rootView = rootView;
    this.actionButton = actionButton;
    this.avatarImage = avatarImage;
    this.closeImage = closeImage;
    this.titleText = titleText;
    this.messageText = messageText;
    this.footerText = footerText;
  }

  @Override
  @NonNull
  public StateConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogBindInviterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only supplies layout params here; attachToParent set to true with a null parent ends
    // in addView being called on null.
    View root = inflater.inflate(LogManager2.dialogBindInviter, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogBindInviterBinding bind(@NonNull View rootView) {
    // Breaking out of the block leaves id at the first missing view.
    int id;
    missingId: {
      // actionButton is looked up first, so a missing button is reported ahead of every other
      // missing view.
      id = FriendLivePresenter.actionButton;
      StateButton actionButton = ViewBindings.findChildViewById(rootView, id);
      if (actionButton == null) {
        break missingId;
      }

      id = FriendLivePresenter.avatarImage;
      ImageView avatarImage = ViewBindings.findChildViewById(rootView, id);
      if (avatarImage == null) {
        break missingId;
      }

      // closeImage is read from the iconImage id. DialogChangeLanguageBinding and
      // DialogInputInviteCodeBinding also read their iconImage fields from this id.
      id = FriendLivePresenter.iconImage;
      ImageView closeImage = ViewBindings.findChildViewById(rootView, id);
      if (closeImage == null) {
        break missingId;
      }

      id = FriendLivePresenter.inviterTitleText;
      TextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      id = FriendLivePresenter.messageText;
      TextView messageText = ViewBindings.findChildViewById(rootView, id);
      if (messageText == null) {
        break missingId;
      }

      // footerText is read from the hintText id, the same id that DialogInputInviteCodeBinding
      // stores as hintText.
      id = FriendLivePresenter.hintText;
      TextView footerText = ViewBindings.findChildViewById(rootView, id);
      if (footerText == null) {
        break missingId;
      }

      // The root is cast to StateConstraintLayout, so a layout with another root type throws
      // ClassCastException here.
      return new DialogBindInviterBinding((StateConstraintLayout) rootView, actionButton,
          avatarImage, closeImage, titleText, messageText, footerText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
