/*
 * Holds the two text views of the dialog_game_win layout, closeButton and messageText, together
 * with its LinearLayout root. Both inflate overloads end in bind, which finds the two views by id
 * and throws if either is absent. A constructed binding therefore has every field set.
 */
package com.cydanix.dranolor.dranolor_api.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.cydanix.R;

/**
 * Binds R.layout.dialog_game_win: each field is a view of that layout, looked up by id once in bind.
 */
public final class DialogGameWinBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView closeButton;

  @NonNull
  public final TextView messageText;

  private DialogGameWinBinding(@NonNull LinearLayout rootView, @NonNull TextView closeButton, @NonNull TextView messageText) {
    this.rootView = rootView;
    this.closeButton = closeButton;
    this.messageText = messageText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogGameWinBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogGameWinBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater gets parent only for layout params, and adding to it happens here. When
    // attachToParent is true, this requires a non-null parent.
    View root = inflater.inflate(R.layout.dialog_game_win, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogGameWinBinding bind(@NonNull View rootView) {
    // The id of the view being looked up; the first one not found is named in the exception.
    int id;
    missingId: {
      // closeButton is looked up before messageText, so if both are missing only closeButton's
      // resource name appears in the exception.
      id = R.id.closeButton;
      TextView closeButton = ViewBindings.findChildViewById(rootView, id);
      if (closeButton == null) {
        break missingId;
      }

      id = R.id.messageText;
      TextView messageText = ViewBindings.findChildViewById(rootView, id);
      if (messageText == null) {
        break missingId;
      }

      // The cast assumes the layout root is a LinearLayout; a root of any other class throws
      // ClassCastException here instead of the missing-view error.
      return new DialogGameWinBinding((LinearLayout) rootView, closeButton, messageText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
