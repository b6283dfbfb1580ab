/*
 * Holds typed references to the ConstraintLayout root and four child views of the layout
 * LiveResourceIds.dialog_family_exit_confirm. inflate builds that layout, attaches it to a parent
 * if asked, and passes the new root to bind. bind looks up each child by its ViewIds2 id and fails
 * on the first one it cannot find. All fields are final, so one instance stays tied to the single
 * view tree it was built from.
 */
package com.cydanix.dranolor.dranolor_api.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cydanix.dranolor.dranolor_api.LiveResourceIds;
import com.cydanix.dranolor.dranolor_api.ViewIds2;

public final class DialogFamilyExitConfirmBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final Button firstButton;

  @NonNull
  public final Button secondButton;

  @NonNull
  public final LinearLayout buttonLayout;

  @NonNull
  public final TextView titleText;

  /**
   * Parameters follow bind's lookup order rather than field order; firstButton and secondButton
   * share a type, so swapping them still compiles but wires the wrong buttons.
   */
  public DialogFamilyExitConfirmBinding(@NonNull ConstraintLayout rootView, @NonNull Button firstButton,
      @NonNull Button secondButton, @NonNull LinearLayout buttonLayout, @NonNull TextView titleText) {
    this.rootView = rootView;
    this.firstButton = firstButton;
    this.secondButton = secondButton;
    this.buttonLayout = buttonLayout;
    this.titleText = titleText;
  }

  @NonNull
  public static DialogFamilyExitConfirmBinding bind(@NonNull View rootView) {
    // Keeps the id currently being looked up, so after a break it names the missing view; e.g. if
    // first_button is found and second_button is not, id is ViewIds2.second_button when the block
    // is left.
    int id;
    // Every break jumps past the return to the exception below, so an instance is only built when
    // all four lookups succeed.
    missingId: {
      id = ViewIds2.first_button;
      Button firstButton = ViewBindings.findChildViewById(rootView, id);
      if (firstButton == null) {
        break missingId;
      }

      id = ViewIds2.second_button;
      Button secondButton = ViewBindings.findChildViewById(rootView, id);
      if (secondButton == null) {
        break missingId;
      }

      id = ViewIds2.button_layout;
      LinearLayout buttonLayout = ViewBindings.findChildViewById(rootView, id);
      if (buttonLayout == null) {
        break missingId;
      }

      id = ViewIds2.title_text;
      TextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      // The cast requires the given root to be a ConstraintLayout; any other view type throws
      // ClassCastException here, after the lookups.
      return new DialogFamilyExitConfirmBinding((ConstraintLayout) rootView, firstButton, secondButton,
          buttonLayout, titleText);
    }
    // getResourceName turns the numeric id into its package:type/entry name so the message shows
    // which view is missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @NonNull
  public static DialogFamilyExitConfirmBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so inflate returns the inflated root rather than parent, which bind
    // needs; a non-null parent is still used to create the root's layout params.
    View root = inflater.inflate(LiveResourceIds.dialog_family_exit_confirm, parent, false);
    // With attachToParent true, parent must be non-null because addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }
}
