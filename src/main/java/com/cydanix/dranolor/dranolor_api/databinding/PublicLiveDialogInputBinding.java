/*
 * Gives typed access to the five parts of a text-input layout whose root is a LinearLayout: emoji,
 * image and send TextViews, an EditText for input, and a ConstraintLayout container. inflate
 * creates the views and passes the root to bind. bind finds each one by id in field order and
 * builds the binding, or throws an exception naming the first id that is missing.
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
import com.cydanix.R;

/**
 * Binds R.layout.public_live_dialog_input: each field is a view of that layout, looked up by id once in bind.
 */
public final class PublicLiveDialogInputBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView emojiButton;

  /**
   * A ConstraintLayout found by id under the root; the binding exposes only the container, not any
   * child views inside it.
   */
  @NonNull
  public final ConstraintLayout emojiContainer;

  @NonNull
  public final TextView imageButton;

  /**
   * Typed as EditText, so a view with this id of another type makes the assignment in bind throw
   * ClassCastException.
   */
  @NonNull
  public final EditText inputView;

  @NonNull
  public final TextView sendButton;

  /**
   * Private, so every instance comes from bind after all five lookups have returned non-null
   * views.
   */
  private PublicLiveDialogInputBinding(@NonNull LinearLayout rootView, @NonNull TextView emojiButton, @NonNull ConstraintLayout emojiContainer, @NonNull TextView imageButton, @NonNull EditText inputView, @NonNull TextView sendButton) {
    this.rootView = rootView;
    this.emojiButton = emojiButton;
    this.emojiContainer = emojiContainer;
    this.imageButton = imageButton;
    this.inputView = inputView;
    this.sendButton = sendButton;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PublicLiveDialogInputBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PublicLiveDialogInputBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false defers attaching to the check below; parent, when non-null, only supplies the root's
    // layout params.
    View root = inflater.inflate(R.layout.public_live_dialog_input, parent, false);
    // attachToParent true requires a non-null parent, or addView throws a NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PublicLiveDialogInputBinding bind(@NonNull View rootView) {
    // The id of the view being looked up; the first one not found is named in the exception.
    int id;
    // Any null lookup breaks out of this labeled block, skipping the return. Example: if
    // emojiButton and emojiContainer are found but imageButton is not, id holds R.id.imageButton
    // and inputView and sendButton are never searched.
    missingId: {
      id = R.id.emojiButton;
      TextView emojiButton = ViewBindings.findChildViewById(rootView, id);
      if (emojiButton == null) {
        break missingId;
      }

      id = R.id.emojiContainer;
      ConstraintLayout emojiContainer = ViewBindings.findChildViewById(rootView, id);
      if (emojiContainer == null) {
        break missingId;
      }

      id = R.id.imageButton;
      TextView imageButton = ViewBindings.findChildViewById(rootView, id);
      if (imageButton == null) {
        break missingId;
      }

      id = R.id.inputView;
      EditText inputView = ViewBindings.findChildViewById(rootView, id);
      if (inputView == null) {
        break missingId;
      }

      id = R.id.sendButton;
      TextView sendButton = ViewBindings.findChildViewById(rootView, id);
      if (sendButton == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the root is not a LinearLayout.
      return new PublicLiveDialogInputBinding((LinearLayout) rootView, emojiButton, emojiContainer, imageButton, inputView, sendButton);
    }
    // Reached only by a break; the numeric id becomes its full resource name in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
