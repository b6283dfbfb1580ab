/*
 * Binds an already inflated empty-state view, a LinearLayout root with an icon, an action, a
 * message and a title. The class has no inflate method, so callers inflate or include the layout
 * themselves and pass its root to bind. bind resolves the four children in order and throws
 * NullPointerException naming the first missing id.
 */
package com.cydanix.member.common.databinding;

import res.Id;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class MemberCommonEmptyViewBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final ImageView imageIcon;

  @NonNull
  public final TextView textAction;

  @NonNull
  public final TextView textMessage;

  @NonNull
  public final TextView textTitle;

  public MemberCommonEmptyViewBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView imageIcon, @NonNull TextView textAction, @NonNull TextView textMessage,
      @NonNull TextView textTitle) {
    this.rootView = rootView;
    this.imageIcon = imageIcon;
    this.textAction = textAction;
    this.textMessage = textMessage;
    this.textTitle = textTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MemberCommonEmptyViewBinding bind(@NonNull View rootView) {
    // Each child view is looked up in turn; the first missing id is reported.
    int id;
    missingId: {
      id = Id.image_empty_icon;
      // The lookup type comes from the assignment, so a view with this id but of another class
      // throws ClassCastException instead of producing the missing-id error.
      ImageView imageIcon = ViewBindings.findChildViewById(rootView, id);
      if (imageIcon == null) {
        break missingId;
      }

      id = Id.text_empty_action;
      TextView textAction = ViewBindings.findChildViewById(rootView, id);
      if (textAction == null) {
        break missingId;
      }

      id = Id.text_empty_message;
      TextView textMessage = ViewBindings.findChildViewById(rootView, id);
      if (textMessage == null) {
        break missingId;
      }

      id = Id.text_empty_title;
      TextView textTitle = ViewBindings.findChildViewById(rootView, id);
      if (textTitle == null) {
        break missingId;
      }

      // The root is cast to LinearLayout last, so a wrong root type is detected only after all
      // four children have been found.
      return new MemberCommonEmptyViewBinding((LinearLayout) rootView, imageIcon, textAction,
          textMessage, textTitle);
    }
    // Only a break reaches this point, with id set to the failed lookup; for example, if only
    // text_empty_title is absent, the message names that id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
