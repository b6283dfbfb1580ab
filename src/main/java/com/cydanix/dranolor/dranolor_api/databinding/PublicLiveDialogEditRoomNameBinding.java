/*
 * Wraps R.layout.public_live_dialog_edit_room_name, holding its LinearLayout root and nine child
 * views: four TextViews named as buttons, three ConstraintLayouts, a UiKitSwitchButton and the
 * roomNameEdit EditText. Both inflate overloads pass the inflated tree to bind, the only caller of
 * the private constructor. bind checks the nine ids in declaration order and throws on the first
 * one not found, so a built binding never holds a null field.
 */
package com.cydanix.dranolor.dranolor_api.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.alrivio.core.uikit.view.UiKitSwitchButton;
import com.cydanix.R;

/**
 * Binds R.layout.public_live_dialog_edit_room_name: each field is a view of that layout, looked up by id once in bind.
 */
public final class PublicLiveDialogEditRoomNameBinding implements ViewBinding {
  /**
   * The view given to bind, cast to LinearLayout after every child lookup succeeds; getRoot
   * returns it.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView backgroundButton;

  @NonNull
  public final TextView closeButton;

  @NonNull
  public final ConstraintLayout hiddenLayout;

  @NonNull
  public final ConstraintLayout modeLayout;

  @NonNull
  public final ConstraintLayout passwordLayout;

  @NonNull
  public final UiKitSwitchButton passwordSwitch;

  @NonNull
  public final TextView randomNameButton;

  @NonNull
  public final EditText roomNameEdit;

  @NonNull
  public final TextView saveButton;

  /**
   * Arguments follow the lookup order in bind. Several share a type, such as the four TextViews
   * and the three ConstraintLayouts, so a swap would compile and quietly bind the wrong view.
   */
  private PublicLiveDialogEditRoomNameBinding(@NonNull LinearLayout rootView, @NonNull TextView backgroundButton, @NonNull TextView closeButton, @NonNull ConstraintLayout hiddenLayout, @NonNull ConstraintLayout modeLayout, @NonNull ConstraintLayout passwordLayout, @NonNull UiKitSwitchButton passwordSwitch, @NonNull TextView randomNameButton, @NonNull EditText roomNameEdit, @NonNull TextView saveButton) {
    this.rootView = rootView;
    this.backgroundButton = backgroundButton;
    this.closeButton = closeButton;
    this.hiddenLayout = hiddenLayout;
    this.modeLayout = modeLayout;
    this.passwordLayout = passwordLayout;
    this.passwordSwitch = passwordSwitch;
    this.randomNameButton = randomNameButton;
    this.roomNameEdit = roomNameEdit;
    this.saveButton = saveButton;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PublicLiveDialogEditRoomNameBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root's layout_ attributes produce no LayoutParams, and the caller
    // attaches getRoot to a container later.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PublicLiveDialogEditRoomNameBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies LayoutParams for the root. attachToRoot is fixed to false so the
    // call returns the inflated root for bind rather than parent.
    View root = inflater.inflate(R.layout.public_live_dialog_edit_room_name, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PublicLiveDialogEditRoomNameBinding bind(@NonNull View rootView) {
    // The id of the view being looked up; the first one not found is named in the exception.
    int id;
    // Nine lookups run here, and each can break out early. If roomNameEdit is the one missing, the
    // seven views found before it are dropped, id equals R.id.roomNameEdit, and saveButton is
    // never searched.
    missingId: {
      id = R.id.backgroundButton;
      TextView backgroundButton = ViewBindings.findChildViewById(rootView, id);
      if (backgroundButton == null) {
        break missingId;
      }

      id = R.id.closeButton;
      TextView closeButton = ViewBindings.findChildViewById(rootView, id);
      if (closeButton == null) {
        break missingId;
      }

      id = R.id.hiddenLayout;
      ConstraintLayout hiddenLayout = ViewBindings.findChildViewById(rootView, id);
      if (hiddenLayout == null) {
        break missingId;
      }

      id = R.id.modeLayout;
      ConstraintLayout modeLayout = ViewBindings.findChildViewById(rootView, id);
      if (modeLayout == null) {
        break missingId;
      }

      id = R.id.passwordLayout;
      ConstraintLayout passwordLayout = ViewBindings.findChildViewById(rootView, id);
      if (passwordLayout == null) {
        break missingId;
      }

      id = R.id.passwordSwitch;
      // The found view is cast to UiKitSwitchButton on assignment, so a view of another class with
      // this id throws ClassCastException instead of being reported as missing.
      UiKitSwitchButton passwordSwitch = ViewBindings.findChildViewById(rootView, id);
      if (passwordSwitch == null) {
        break missingId;
      }

      id = R.id.randomNameButton;
      TextView randomNameButton = ViewBindings.findChildViewById(rootView, id);
      if (randomNameButton == null) {
        break missingId;
      }

      id = R.id.roomNameEdit;
      EditText roomNameEdit = ViewBindings.findChildViewById(rootView, id);
      if (roomNameEdit == null) {
        break missingId;
      }

      id = R.id.saveButton;
      TextView saveButton = ViewBindings.findChildViewById(rootView, id);
      if (saveButton == null) {
        break missingId;
      }

      return new PublicLiveDialogEditRoomNameBinding((LinearLayout) rootView, backgroundButton, closeButton, hiddenLayout, modeLayout, passwordLayout, passwordSwitch, randomNameButton, roomNameEdit, saveButton);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
