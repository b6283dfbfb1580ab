/*
 * Wraps the ConstraintLayout root of
 * LiveResourceIds.dialog_family_guide_new_user_guide_to_family_first together with two ImageViews
 * and three TextViews. inflate builds the layout, optionally adds it to a parent, and delegates to
 * bind. bind looks up the five children in a fixed order and either returns a fully populated
 * instance or throws NullPointerException naming the first id it could not find. The binding holds
 * no other state, and every field refers into the same view tree.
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

public final class DialogFamilyGuideNewUserGuideToFamilyFirstBinding implements ViewBinding {
  @NonNull
  public final ImageView headerImage;

  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ImageView iconImage;

  @NonNull
  public final TextView contentText;

  @NonNull
  public final TextView actionText;

  @NonNull
  public final TextView hintText;

  /**
   * The parameter order (header, icon, hint, content, action) differs from field order and matches
   * bind; three TextView parameters sit next to each other, so their order must be kept when
   * calling this directly.
   */
  public DialogFamilyGuideNewUserGuideToFamilyFirstBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView headerImage, @NonNull ImageView iconImage, @NonNull TextView hintText,
      @NonNull TextView contentText, @NonNull TextView actionText) {
    this.rootView = rootView;
    this.headerImage = headerImage;
    this.iconImage = iconImage;
    this.contentText = contentText;
    this.actionText = actionText;
    this.hintText = hintText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogFamilyGuideNewUserGuideToFamilyFirstBinding bind(@NonNull View rootView) {
    // Last id tried; it names the view for the exception when the labeled block is left through a
    // break.
    int id;
    missingId: {
      // Lookups run in constructor order; e.g. if both hint_text and action_text are absent,
      // hint_text is reported because its check comes first.
      id = ViewIds2.header_image;
      ImageView headerImage = ViewBindings.findChildViewById(rootView, id);
      if (headerImage == null) {
        break missingId;
      }

      id = ViewIds2.icon_image;
      ImageView iconImage = ViewBindings.findChildViewById(rootView, id);
      if (iconImage == null) {
        break missingId;
      }

      id = ViewIds2.hint_text;
      TextView hintText = ViewBindings.findChildViewById(rootView, id);
      if (hintText == null) {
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

      // Reached only when all five lookups returned non-null; the root must also be a
      // ConstraintLayout or this cast throws.
      return new DialogFamilyGuideNewUserGuideToFamilyFirstBinding((ConstraintLayout) rootView,
          headerImage, iconImage, hintText, contentText, actionText);
    }
    // The reported name comes from the root's Resources, so it is the resource name of the id that
    // failed.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @NonNull
  public static DialogFamilyGuideNewUserGuideToFamilyFirstBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false makes inflate return the new root instead of parent, and parent only
    // supplies layout params.
    View root = inflater.inflate(LiveResourceIds.dialog_family_guide_new_user_guide_to_family_first,
        parent, false);
    // A true attachToParent needs a non-null parent, because addView is called on it without a
    // check.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }
}
