/*
 * Binds the ConstraintLayout root of LiveResourceIds.dialog_family_guide_new_user to one ImageView
 * and three TextViews, found through ViewIds2 ids. Callers get an instance from inflate, which
 * builds the layout and calls bind, or from bind on a view they already hold. bind checks the
 * views one at a time and throws, naming the missing one, as soon as a lookup returns null.
 */
package com.cydanix.dranolor.dranolor_api.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cydanix.dranolor.dranolor_api.LiveResourceIds;
import com.cydanix.dranolor.dranolor_api.ViewIds2;

public final class DialogFamilyGuideNewUserBinding implements ViewBinding {
  @NonNull
  public final ImageView headerImage;

  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final TextView actionText;

  @NonNull
  public final TextView contentText;

  @NonNull
  public final TextView subtitleText;

  /**
   * contentText comes before actionText and subtitleText here, matching bind's lookup order; the
   * three TextView parameters share a type, so a misordered call compiles silently.
   */
  public DialogFamilyGuideNewUserBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView headerImage, @NonNull TextView contentText, @NonNull TextView actionText,
      @NonNull TextView subtitleText) {
    this.rootView = rootView;
    this.headerImage = headerImage;
    this.contentText = contentText;
    this.actionText = actionText;
    this.subtitleText = subtitleText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogFamilyGuideNewUserBinding bind(@NonNull View rootView) {
    // After a failed lookup this still holds that lookup's id, which the code after the block
    // turns into the error message.
    int id;
    missingId: {
      // Lookup order decides which id is reported: if both header_image and action_text are
      // absent, only header_image is named.
      id = ViewIds2.header_image;
      ImageView headerImage = ViewBindings.findChildViewById(rootView, id);
      if (headerImage == null) {
        break missingId;
      }

      id = ViewIds2.content_text;
      TextView contentText = ViewBindings.findChildViewById(rootView, id);
      if (contentText == null) {
        break missingId;
      }

      id = ViewIds2.action_text;
      TextView actionText = ViewBindings.findChildViewById(rootView, id);
      if (actionText == null) {
        break missingId;
      }

      id = ViewIds2.subtitle_text;
      TextView subtitleText = ViewBindings.findChildViewById(rootView, id);
      if (subtitleText == null) {
        break missingId;
      }

      // Casting after the lookups means a root of the wrong type passes the id checks first and
      // then fails with ClassCastException.
      return new DialogFamilyGuideNewUserBinding((ConstraintLayout) rootView, headerImage,
          contentText, actionText, subtitleText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @NonNull
  public static DialogFamilyGuideNewUserBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false returns the inflated root itself; parent, if any, only
    // shapes its layout params until the step below.
    View root = inflater.inflate(LiveResourceIds.dialog_family_guide_new_user, parent, false);
    // Attaching is done by hand so that bind always receives the inflated root, whatever
    // attachToParent is.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }
}
