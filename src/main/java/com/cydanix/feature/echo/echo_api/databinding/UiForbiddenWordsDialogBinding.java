/*
 * Binds the forbidden words dialog layout, a RelativeLayout root with four text views. inflate
 * builds the tree under optional parent params, attaches it by hand when asked and calls bind,
 * which resolves the title, message, confirm and cancel texts in that order and throws naming the
 * first missing id. The public constructor does no lookups, so it accepts any four text views.
 */
package com.cydanix.feature.echo.echo_api.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import echo.LayoutIds;
import echo.PrimaryViewIds;

public final class UiForbiddenWordsDialogBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final TextView messageText;

  @NonNull
  public final TextView confirmText;

  @NonNull
  public final TextView cancelText;

  public UiForbiddenWordsDialogBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView titleText, @NonNull TextView messageText, @NonNull TextView confirmText,
      @NonNull TextView cancelText) {
    this.rootView = rootView;
    this.titleText = titleText;
    this.messageText = messageText;
    this.confirmText = confirmText;
    this.cancelText = cancelText;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static UiForbiddenWordsDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static UiForbiddenWordsDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is done by hand after inflating so bind always receives the inflated root rather
    // than the parent.
    View root = inflater.inflate(LayoutIds.ui_forbidden_words_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static UiForbiddenWordsDialogBinding bind(@NonNull View rootView) {
    int id;
    // E.g. if title and message are found but confirm_text is not, id stays at
    // PrimaryViewIds.confirm_text and the cancel lookup never runs.
    missingId: {
      id = PrimaryViewIds.dialog_title;
      TextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      id = PrimaryViewIds.message_text;
      TextView messageText = ViewBindings.findChildViewById(rootView, id);
      if (messageText == null) {
        break missingId;
      }

      id = PrimaryViewIds.confirm_text;
      TextView confirmText = ViewBindings.findChildViewById(rootView, id);
      if (confirmText == null) {
        break missingId;
      }

      // cancelText is read from the trailing_text id, not an id named for cancel, so renaming that
      // id in the layout must be matched here.
      id = PrimaryViewIds.trailing_text;
      TextView cancelText = ViewBindings.findChildViewById(rootView, id);
      if (cancelText == null) {
        break missingId;
      }

      // The root cast follows the four lookups, so a wrong root type shows up only after every
      // child was found.
      return new UiForbiddenWordsDialogBinding((RelativeLayout) rootView, titleText, messageText,
          confirmText, cancelText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
