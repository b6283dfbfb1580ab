/*
 * Gives typed access to the placeholder layout: a LinearLayout root holding a ConstraintLayout
 * container, two image views and three text views, one of which is held as placeholderButton. The
 * inflate overloads create the layout, optionally add it to parent, and pass the root to bind.
 * bind finds the six ids in a fixed order and builds the binding only when all are found. Any
 * missing id ends in a NullPointerException carrying that id's resource name.
 */
package com.alrivio.core.uikit.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.cydanix.R;

/**
 * Binds R.layout.uikit_view_placeholder: each field is a view of that layout, looked up by id once in bind.
 */
public final class UikitViewPlaceholderBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Declared as a TextView, so bind requires the view with this id to be a TextView or a subclass
   * of it.
   */
  @NonNull
  public final TextView placeholderButton;

  @NonNull
  public final ConstraintLayout placeholderContainer;

  @NonNull
  public final TextView placeholderDescription;

  @NonNull
  public final ImageView placeholderIcon;

  /**
   * A separate id from placeholderIcon; both must exist in the layout for bind to succeed.
   */
  @NonNull
  public final ImageView placeholderIconNew;

  @NonNull
  public final TextView placeholderTitle;

  private UikitViewPlaceholderBinding(@NonNull LinearLayout rootView, @NonNull TextView placeholderButton, @NonNull ConstraintLayout placeholderContainer, @NonNull TextView placeholderDescription, @NonNull ImageView placeholderIcon, @NonNull ImageView placeholderIconNew, @NonNull TextView placeholderTitle) {
    this.rootView = rootView;
    this.placeholderButton = placeholderButton;
    this.placeholderContainer = placeholderContainer;
    this.placeholderDescription = placeholderDescription;
    this.placeholderIcon = placeholderIcon;
    this.placeholderIconNew = placeholderIconNew;
    this.placeholderTitle = placeholderTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static UikitViewPlaceholderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static UikitViewPlaceholderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is created detached and is added below only when attachToParent is true.
    View root = inflater.inflate(R.layout.uikit_view_placeholder, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static UikitViewPlaceholderBinding bind(@NonNull View rootView) {
    // The id of the view being looked up; the first one not found is named in the exception.
    int id;
    // Lookups run in field order. For example, when only placeholderIconNew is missing, the first
    // four succeed, id holds R.id.placeholderIconNew at the break, and that name appears in the
    // exception.
    missingId: {
      id = R.id.placeholderButton;
      TextView placeholderButton = ViewBindings.findChildViewById(rootView, id);
      if (placeholderButton == null) {
        break missingId;
      }

      id = R.id.placeholderContainer;
      ConstraintLayout placeholderContainer = ViewBindings.findChildViewById(rootView, id);
      if (placeholderContainer == null) {
        break missingId;
      }

      id = R.id.placeholderDescription;
      TextView placeholderDescription = ViewBindings.findChildViewById(rootView, id);
      if (placeholderDescription == null) {
        break missingId;
      }

      id = R.id.placeholderIcon;
      ImageView placeholderIcon = ViewBindings.findChildViewById(rootView, id);
      if (placeholderIcon == null) {
        break missingId;
      }

      id = R.id.placeholderIconNew;
      ImageView placeholderIconNew = ViewBindings.findChildViewById(rootView, id);
      if (placeholderIconNew == null) {
        break missingId;
      }

      id = R.id.placeholderTitle;
      TextView placeholderTitle = ViewBindings.findChildViewById(rootView, id);
      if (placeholderTitle == null) {
        break missingId;
      }

      // The cast to LinearLayout fails for a root of any other type.
      return new UikitViewPlaceholderBinding((LinearLayout) rootView, placeholderButton, placeholderContainer, placeholderDescription, placeholderIcon, placeholderIconNew, placeholderTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
