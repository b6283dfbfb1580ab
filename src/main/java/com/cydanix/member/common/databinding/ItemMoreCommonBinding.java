/*
 * View binding for a row with an icon, title, description and divider under a ConstraintLayout
 * root. bind looks up the four children in a fixed order inside a labelled block. The first
 * missing child breaks out with its id still held in the local variable, and that id's resource
 * name goes into a NullPointerException.
 */
package com.cydanix.member.common.databinding;

import res.Id;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ItemMoreCommonBinding implements ViewBinding {

  @NonNull
  public final ConstraintLayout rootLayout;

  @NonNull
  public final ImageView iconView;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final TextView descriptionText;

  @NonNull
  public final View divider;

  public ItemMoreCommonBinding(@NonNull ConstraintLayout rootLayout, @NonNull ImageView iconView,
      @NonNull TextView titleText, @NonNull TextView descriptionText, @NonNull View divider) {
    this.rootLayout = rootLayout;
    this.iconView = iconView;
    this.titleText = titleText;
    this.descriptionText = descriptionText;
    this.divider = divider;
  }

  @NonNull
  @Override
  public ConstraintLayout getRoot() {
    return rootLayout;
  }

  @NonNull
  public static ItemMoreCommonBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing child view.
    int id;
    missingId: {
      // Each step assigns id before its lookup, so after a break id names the view that was not
      // found. For example, a missing moreTitle leaves id equal to Id.moreTitle and skips the last
      // two lookups.
      id = Id.moreIcon;
      ImageView iconView = ViewBindings.findChildViewById(rootView, id);
      if (iconView == null) {
        break missingId;
      }

      id = Id.moreTitle;
      TextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      id = Id.moreSubtitle;
      TextView descriptionText = ViewBindings.findChildViewById(rootView, id);
      if (descriptionText == null) {
        break missingId;
      }

      id = Id.moreDivider;
      View divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      // The root is cast only after every child is found, so a root that is not a ConstraintLayout
      // fails with ClassCastException rather than with the missing-view message.
      return new ItemMoreCommonBinding((ConstraintLayout) rootView, iconView, titleText,
          descriptionText, divider);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
