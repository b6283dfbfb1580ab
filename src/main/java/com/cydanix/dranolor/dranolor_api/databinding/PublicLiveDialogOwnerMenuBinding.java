/*
 * Gives typed access to the owner menu dialog: a StateLinearLayout root holding five StateButtons,
 * a divider view and a hint TextView. Inflate creates the layout from its resource, optionally
 * adds it to the parent, and passes the result to bind. Bind resolves the seven children by ID,
 * from first_button through hint_text, and constructs the instance only when all of them are
 * found. Otherwise it throws with the resource name of the first missing ID, so every field of a
 * returned binding refers to a real view.
 */
package com.cydanix.dranolor.dranolor_api.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cydanix.dranolor.dranolor_api.LiveResourceIds;
import com.cydanix.dranolor.dranolor_api.ViewIds2;
import com.alrivio.core.uikit.view.stateview.StateButton;
import com.alrivio.core.uikit.view.stateview.StateLinearLayout;

public final class PublicLiveDialogOwnerMenuBinding implements ViewBinding {
  @NonNull
  public final View dividerView;

  @NonNull
  public final StateButton fifthButton;

  @NonNull
  public final StateButton firstButton;

  @NonNull
  public final StateButton fourthButton;

  @NonNull
  public final TextView hintText;

  @NonNull
  public final StateLinearLayout rootLayout;

  @NonNull
  public final StateButton secondButton;

  @NonNull
  public final StateButton thirdButton;

  public PublicLiveDialogOwnerMenuBinding(@NonNull StateLinearLayout rootLayout,
      @NonNull StateButton firstButton, @NonNull StateButton secondButton,
      @NonNull StateButton thirdButton, @NonNull StateButton fourthButton,
      @NonNull StateButton fifthButton, @NonNull View dividerView, @NonNull TextView hintText) {
    this.rootLayout = rootLayout;
    this.firstButton = firstButton;
    this.secondButton = secondButton;
    this.thirdButton = thirdButton;
    this.fourthButton = fourthButton;
    this.fifthButton = fifthButton;
    this.dividerView = dividerView;
    this.hintText = hintText;
  }

  @Override
  @NonNull
  public StateLinearLayout getRoot() {
    return rootLayout;
  }

  @NonNull
  public static PublicLiveDialogOwnerMenuBinding bind(@NonNull View rootView) {
    // Set before each lookup, so after a break it holds the ID that failed. The buttons are
    // checked first to fifth, so if third_button and fifth_button are both absent, the message
    // names third_button.
    int id;
    missingId: {
      id = ViewIds2.first_button;
      StateButton firstButton = ViewBindings.findChildViewById(rootView, id);
      if (firstButton == null) {
        break missingId;
      }

      id = ViewIds2.second_button;
      StateButton secondButton = ViewBindings.findChildViewById(rootView, id);
      if (secondButton == null) {
        break missingId;
      }

      id = ViewIds2.third_button;
      StateButton thirdButton = ViewBindings.findChildViewById(rootView, id);
      if (thirdButton == null) {
        break missingId;
      }

      id = ViewIds2.fourth_button;
      StateButton fourthButton = ViewBindings.findChildViewById(rootView, id);
      if (fourthButton == null) {
        break missingId;
      }

      id = ViewIds2.fifth_button;
      StateButton fifthButton = ViewBindings.findChildViewById(rootView, id);
      if (fifthButton == null) {
        break missingId;
      }

      id = ViewIds2.divider_view;
      // Looked up as a plain View, so any view class carrying divider_view satisfies this check.
      // Only the view's absence stops the bind.
      View dividerView = ViewBindings.findChildViewById(rootView, id);
      if (dividerView == null) {
        break missingId;
      }

      id = ViewIds2.hint_text;
      TextView hintText = ViewBindings.findChildViewById(rootView, id);
      if (hintText == null) {
        break missingId;
      }

      // The root is cast to StateLinearLayout. A layout whose root element is another class throws
      // ClassCastException here rather than the missing-view message.
      return new PublicLiveDialogOwnerMenuBinding((StateLinearLayout) rootView, firstButton,
          secondButton, thirdButton, fourthButton, fifthButton, dividerView, hintText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @NonNull
  public static PublicLiveDialogOwnerMenuBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout parameters only. Attachment happens through addView below, and
    // only when attachToParent is true.
    View root = inflater.inflate(LiveResourceIds.public_live_dialog_owner_menu, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }
}
