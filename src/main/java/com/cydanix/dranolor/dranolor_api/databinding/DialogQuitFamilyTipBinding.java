/*
 * Binds one tip dialog layout. inflate creates the view tree from
 * LiveResourceIds.dialog_quit_family_tip. bind then collects from it, by id and in this order, two
 * images, a message text and two StateTextView buttons. The first lookup that returns null stops
 * the sequence and raises a NullPointerException carrying that view's resource name, so a partial
 * binding is never built.
 */
package com.cydanix.dranolor.dranolor_api.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cydanix.dranolor.dranolor_api.ViewIds2;
import com.cydanix.dranolor.dranolor_api.LiveResourceIds;
import com.alrivio.core.uikit.view.stateview.StateTextView;

public final class DialogQuitFamilyTipBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ImageView firstImage;

  @NonNull
  public final ImageView secondImage;

  @NonNull
  public final TextView messageText;

  @NonNull
  public final StateTextView firstButton;

  @NonNull
  public final StateTextView secondButton;

  public DialogQuitFamilyTipBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView firstImage, @NonNull ImageView secondImage, @NonNull TextView messageText,
      @NonNull StateTextView firstButton, @NonNull StateTextView secondButton) {
    this.rootView = rootView;
    this.firstImage = firstImage;
    this.secondImage = secondImage;
    this.messageText = messageText;
    this.firstButton = firstButton;
    this.secondButton = secondButton;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogQuitFamilyTipBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is used only for layout parameters here. Attachment is done below, so bind always
    // receives the inflated root whether or not it was added.
    View root = inflater.inflate(LiveResourceIds.dialog_quit_family_tip, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogQuitFamilyTipBinding bind(@NonNull View rootView) {
    int id;
    // Each step stores the id before the lookup, so after a break id names the first missing view
    // and later views are not looked up at all.
    missingId: {
      id = ViewIds2.quit_family_first_image;
      ImageView firstImage = ViewBindings.findChildViewById(rootView, id);
      if (firstImage == null) {
        break missingId;
      }

      id = ViewIds2.quit_family_second_image;
      ImageView secondImage = ViewBindings.findChildViewById(rootView, id);
      if (secondImage == null) {
        break missingId;
      }

      id = ViewIds2.quit_family_message_text;
      TextView messageText = ViewBindings.findChildViewById(rootView, id);
      if (messageText == null) {
        break missingId;
      }

      id = ViewIds2.quit_family_first_button;
      // The buttons are typed StateTextView, so a view with this id of an incompatible class fails
      // with ClassCastException at this assignment rather than returning null.
      StateTextView firstButton = ViewBindings.findChildViewById(rootView, id);
      if (firstButton == null) {
        break missingId;
      }

      id = ViewIds2.quit_family_second_button;
      StateTextView secondButton = ViewBindings.findChildViewById(rootView, id);
      if (secondButton == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout, otherwise this cast throws ClassCastException after
      // all lookups have succeeded.
      return new DialogQuitFamilyTipBinding((ConstraintLayout) rootView, firstImage, secondImage,
          messageText, firstButton, secondButton);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
