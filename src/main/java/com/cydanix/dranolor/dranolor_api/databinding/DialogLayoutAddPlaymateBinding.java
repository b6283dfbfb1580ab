/*
 * Gives typed access to the dialog_layout_add_playmate layout: a root LinearLayout with three
 * TextViews and two ImageViews. inflate creates the view tree and always finishes through bind.
 * bind resolves the five ids one after another and builds the binding only if every view exists;
 * otherwise it throws and names the first id that was absent.
 */
package com.cydanix.dranolor.dranolor_api.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.cydanix.R;

/**
 * Binds R.layout.dialog_layout_add_playmate: each field is a view of that layout, looked up by id once in bind.
 */
public final class DialogLayoutAddPlaymateBinding implements ViewBinding {
  /**
   * The root, exposed through getRoot. It must be a LinearLayout because bind casts to that class.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView bottomButton;

  @NonNull
  public final TextView closeButton;

  @NonNull
  public final TextView descriptionText;

  @NonNull
  public final ImageView selfAvatar;

  @NonNull
  public final ImageView targetAvatar;

  /**
   * Private, so every instance comes from bind and every field is non-null. The three TextView
   * parameters share a type, so their order is the only thing matching each view to its field.
   */
  private DialogLayoutAddPlaymateBinding(@NonNull LinearLayout rootView, @NonNull TextView bottomButton, @NonNull TextView closeButton, @NonNull TextView descriptionText, @NonNull ImageView selfAvatar, @NonNull ImageView targetAvatar) {
    this.rootView = rootView;
    this.bottomButton = bottomButton;
    this.closeButton = closeButton;
    this.descriptionText = descriptionText;
    this.selfAvatar = selfAvatar;
    this.targetAvatar = targetAvatar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogLayoutAddPlaymateBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent and false, so the root is neither attached nor sized against a
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogLayoutAddPlaymateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is false here even when the caller asked to attach, so the inflater does not
    // add the view itself; the branch below does that once.
    View root = inflater.inflate(R.layout.dialog_layout_add_playmate, parent, false);
    if (attachToParent) {
      // parent must be non-null whenever attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogLayoutAddPlaymateBinding bind(@NonNull View rootView) {
    // The id of the view being looked up; the first one not found is named in the exception.
    int id;
    // Lookups run in field order. If only descriptionText is missing, id is left at
    // descriptionText when the block is exited, and selfAvatar and targetAvatar are never
    // searched.
    missingId: {
      id = R.id.bottomButton;
      TextView bottomButton = ViewBindings.findChildViewById(rootView, id);
      if (bottomButton == null) {
        break missingId;
      }

      id = R.id.closeButton;
      TextView closeButton = ViewBindings.findChildViewById(rootView, id);
      if (closeButton == null) {
        break missingId;
      }

      id = R.id.descriptionText;
      TextView descriptionText = ViewBindings.findChildViewById(rootView, id);
      if (descriptionText == null) {
        break missingId;
      }

      id = R.id.selfAvatar;
      ImageView selfAvatar = ViewBindings.findChildViewById(rootView, id);
      if (selfAvatar == null) {
        break missingId;
      }

      id = R.id.targetAvatar;
      ImageView targetAvatar = ViewBindings.findChildViewById(rootView, id);
      if (targetAvatar == null) {
        break missingId;
      }

      return new DialogLayoutAddPlaymateBinding((LinearLayout) rootView, bottomButton, closeButton, descriptionText, selfAvatar, targetAvatar);
    }
    // Reached only through a break, so id is the first missing view's id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
