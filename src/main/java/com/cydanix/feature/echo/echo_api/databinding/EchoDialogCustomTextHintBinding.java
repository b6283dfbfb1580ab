/*
 * Holds the eight required views of R.layout.echo_dialog_custom_text_hint under a LinearLayout
 * root: six TextViews, a ConstraintLayout and a StateButton from the uikit library. Callers get
 * the holder from one of the inflate overloads, or from bind when the tree already exists. bind
 * throws, naming the first id in field order that it cannot find.
 */
package com.cydanix.feature.echo.echo_api.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.cydanix.R;

/**
 * Binds R.layout.echo_dialog_custom_text_hint: each field is a view of that layout, looked up by id once in bind.
 */
public final class EchoDialogCustomTextHintBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView bottomText;

  @NonNull
  public final TextView closeButton;

  /**
   * Being a container does not change the lookup: bind finds the other ids at any depth below the
   * root, whether or not they sit inside this layout.
   */
  @NonNull
  public final ConstraintLayout contentContainer;

  @NonNull
  public final TextView contentText;

  @NonNull
  public final TextView negativeButton;

  /**
   * The view under R.id.positiveButton must be a StateButton or a subclass, or the assignment in
   * bind throws ClassCastException.
   */
  @NonNull
  public final com.alrivio.core.uikit.view.stateview.StateButton positiveButton;

  @NonNull
  public final TextView singleButton;

  @NonNull
  public final TextView titleText;

  /**
   * The six TextView arguments share one type, so their order here must match the field order by
   * hand; a swap would still compile.
   */
  private EchoDialogCustomTextHintBinding(@NonNull LinearLayout rootView, @NonNull TextView bottomText, @NonNull TextView closeButton, @NonNull ConstraintLayout contentContainer, @NonNull TextView contentText, @NonNull TextView negativeButton, @NonNull com.alrivio.core.uikit.view.stateview.StateButton positiveButton, @NonNull TextView singleButton, @NonNull TextView titleText) {
    this.rootView = rootView;
    this.bottomText = bottomText;
    this.closeButton = closeButton;
    this.contentContainer = contentContainer;
    this.contentText = contentText;
    this.negativeButton = negativeButton;
    this.positiveButton = positiveButton;
    this.singleButton = singleButton;
    this.titleText = titleText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static EchoDialogCustomTextHintBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as the three-argument overload with no parent, leaving the root detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static EchoDialogCustomTextHintBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches, so the result is the root itself; attaching, when asked, is the
    // addView call below, which needs a non-null parent.
    View root = inflater.inflate(R.layout.echo_dialog_custom_text_hint, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static EchoDialogCustomTextHintBinding bind(@NonNull View rootView) {
    // The id of the view being looked up; the first one not found is named in the exception.
    int id;
    missingId: {
      id = R.id.bottomText;
      TextView bottomText = ViewBindings.findChildViewById(rootView, id);
      if (bottomText == null) {
        break missingId;
      }

      id = R.id.closeButton;
      TextView closeButton = ViewBindings.findChildViewById(rootView, id);
      if (closeButton == null) {
        break missingId;
      }

      id = R.id.contentContainer;
      // The ConstraintLayout type is checked by the cast at this assignment, not by
      // findChildViewById, which only matches the id.
      ConstraintLayout contentContainer = ViewBindings.findChildViewById(rootView, id);
      if (contentContainer == null) {
        break missingId;
      }

      id = R.id.contentText;
      TextView contentText = ViewBindings.findChildViewById(rootView, id);
      if (contentText == null) {
        break missingId;
      }

      id = R.id.negativeButton;
      TextView negativeButton = ViewBindings.findChildViewById(rootView, id);
      if (negativeButton == null) {
        break missingId;
      }

      id = R.id.positiveButton;
      com.alrivio.core.uikit.view.stateview.StateButton positiveButton = ViewBindings.findChildViewById(rootView, id);
      if (positiveButton == null) {
        break missingId;
      }

      id = R.id.singleButton;
      TextView singleButton = ViewBindings.findChildViewById(rootView, id);
      if (singleButton == null) {
        break missingId;
      }

      id = R.id.titleText;
      TextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      // Reached only after all eight lookups returned views; the root cast is the last check.
      return new EchoDialogCustomTextHintBinding((LinearLayout) rootView, bottomText, closeButton, contentContainer, contentText, negativeButton, positiveButton, singleButton, titleText);
    }
    // Example: if R.id.negativeButton is missing, the four earlier views are dropped, the message
    // names negativeButton, and positiveButton, singleButton and titleText are never looked up.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
