/*
 * Wraps the dialog_family_mining_activity_intro layout: a LinearLayout root with two TextViews,
 * closeButton and introText. inflate builds the view tree unattached, adds it to the parent on
 * request and passes it to bind. bind finds both ids and throws a NullPointerException that names
 * the first one missing.
 */
package com.velneto.game.mining.databinding;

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
 * Binds R.layout.dialog_family_mining_activity_intro: each field is a view of that layout, looked up by id once in bind.
 */
public final class DialogFamilyMiningActivityIntroBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView closeButton;

  @NonNull
  public final TextView introText;

  /**
   * Only bind calls this, once both views are found.
   */
  private DialogFamilyMiningActivityIntroBinding(@NonNull LinearLayout rootView, @NonNull TextView closeButton, @NonNull TextView introText) {
    this.rootView = rootView;
    this.closeButton = closeButton;
    this.introText = introText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogFamilyMiningActivityIntroBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogFamilyMiningActivityIntroBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is applied here rather than passed to inflate, so the root handed to bind
    // stays the layout's own root.
    View root = inflater.inflate(R.layout.dialog_family_mining_activity_intro, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogFamilyMiningActivityIntroBinding bind(@NonNull View rootView) {
    // The id of the view being looked up; the first one not found is named in the exception.
    int id;
    // If closeButton is missing, introText is never looked up and the message names closeButton.
    missingId: {
      id = R.id.closeButton;
      TextView closeButton = ViewBindings.findChildViewById(rootView, id);
      if (closeButton == null) {
        break missingId;
      }

      id = R.id.introText;
      TextView introText = ViewBindings.findChildViewById(rootView, id);
      if (introText == null) {
        break missingId;
      }

      return new DialogFamilyMiningActivityIntroBinding((LinearLayout) rootView, closeButton, introText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
