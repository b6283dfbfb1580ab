/*
 * Binds the invite-code input dialog: a StateConstraintLayout root, a submit button, the code
 * EditText, two images, an inner StateConstraintLayout container and a hint text. inflate builds
 * the tree from LogManager2.dialogInputInviteCode and passes it to bind. bind resolves the six
 * children by id in order and throws, naming the first one missing. The fields are final, so the
 * views are fixed for the life of the binding.
 */
package com.cydanix.member.setting.databinding;

import ids.FriendLivePresenter;
import ids.LogManager2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.alrivio.core.uikit.view.stateview.StateButton;
import com.alrivio.core.uikit.view.stateview.StateConstraintLayout;

/**
 * rootView and inputContainer share the StateConstraintLayout type but are different views: the
 * first is the layout root, and the second is a child found by id.
 */
public final class DialogInputInviteCodeBinding implements ViewBinding {
  @NonNull
  public final StateConstraintLayout rootView;

  @NonNull
  public final StateButton submitButton;

  @NonNull
  public final EditText codeInput;

  @NonNull
  public final ImageView clearImage;

  @NonNull
  public final ImageView iconImage;

  @NonNull
  public final StateConstraintLayout inputContainer;

  @NonNull
  public final TextView hintText;

  public DialogInputInviteCodeBinding(@NonNull StateConstraintLayout rootView,
      @NonNull StateButton submitButton, @NonNull EditText codeInput,
      @NonNull ImageView clearImage, @NonNull ImageView iconImage,
      @NonNull StateConstraintLayout inputContainer, @NonNull TextView hintText) {
    this.rootView = rootView;
    this.submitButton = submitButton;
    this.codeInput = codeInput;
    this.clearImage = clearImage;
    this.iconImage = iconImage;
    this.inputContainer = inputContainer;
    this.hintText = hintText;
  }

  @Override
  @NonNull
  public StateConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogInputInviteCodeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only supplies layout params; if attachToParent is true, parent must be non-null,
    // because addView is called on it.
    View root = inflater.inflate(LogManager2.dialogInputInviteCode, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogInputInviteCodeBinding bind(@NonNull View rootView) {
    // Breaking out of the block leaves id at the first missing view.
    int id;
    missingId: {
      // submitButton is read from the actionButton id, which DialogBindInviterBinding also uses
      // for its actionButton field.
      id = FriendLivePresenter.actionButton;
      StateButton submitButton = ViewBindings.findChildViewById(rootView, id);
      if (submitButton == null) {
        break missingId;
      }

      // codeInput is the second lookup, so its absence is reported only after the button was
      // found.
      id = FriendLivePresenter.codeInput;
      EditText codeInput = ViewBindings.findChildViewById(rootView, id);
      if (codeInput == null) {
        break missingId;
      }

      id = FriendLivePresenter.clearImage;
      ImageView clearImage = ViewBindings.findChildViewById(rootView, id);
      if (clearImage == null) {
        break missingId;
      }

      id = FriendLivePresenter.iconImage;
      ImageView iconImage = ViewBindings.findChildViewById(rootView, id);
      if (iconImage == null) {
        break missingId;
      }

      // The lookup searches only the descendants of rootView, so inputContainer can never be
      // rootView itself.
      id = FriendLivePresenter.inputContainer;
      StateConstraintLayout inputContainer = ViewBindings.findChildViewById(rootView, id);
      if (inputContainer == null) {
        break missingId;
      }

      id = FriendLivePresenter.hintText;
      TextView hintText = ViewBindings.findChildViewById(rootView, id);
      if (hintText == null) {
        break missingId;
      }

      // Each lookup result is cast to its field type on assignment, so a view of the wrong class
      // throws ClassCastException instead of yielding null. The root cast here works the same way.
      return new DialogInputInviteCodeBinding((StateConstraintLayout) rootView, submitButton,
          codeInput, clearImage, iconImage, inputContainer, hintText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
