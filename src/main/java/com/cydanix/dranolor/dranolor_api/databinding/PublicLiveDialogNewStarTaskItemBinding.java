/*
 * Gives typed access to one row of the star task list: a ConstraintLayout root holding a title
 * TextView, an icon ImageView, a value TextView and a count TextView. Inflate creates the row from
 * its layout resource, optionally adds it to the parent, and always finishes in bind. Bind
 * resolves the four children by ID in a fixed order and passes them to the constructor. A row
 * layout missing any of them is rejected with an exception before a binding object exists.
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

public final class PublicLiveDialogNewStarTaskItemBinding implements ViewBinding {
  @NonNull
  public final TextView countText;

  @NonNull
  public final ImageView iconImage;

  @NonNull
  public final ConstraintLayout rootLayout;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final TextView valueText;

  public PublicLiveDialogNewStarTaskItemBinding(@NonNull ConstraintLayout rootLayout,
      @NonNull TextView titleText, @NonNull ImageView iconImage, @NonNull TextView valueText,
      @NonNull TextView countText) {
    this.rootLayout = rootLayout;
    this.titleText = titleText;
    this.iconImage = iconImage;
    this.valueText = valueText;
    this.countText = countText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootLayout;
  }

  @NonNull
  public static PublicLiveDialogNewStarTaskItemBinding bind(@NonNull View rootView) {
    // Records the ID of each lookup before it runs, so the error message names the first view not
    // found. For example, if both task_value_text and task_count_text are absent, the message
    // names only task_value_text.
    int id;
    missingId: {
      id = ViewIds2.task_title_text;
      TextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      id = ViewIds2.task_icon_image;
      ImageView iconImage = ViewBindings.findChildViewById(rootView, id);
      if (iconImage == null) {
        break missingId;
      }

      id = ViewIds2.task_value_text;
      TextView valueText = ViewBindings.findChildViewById(rootView, id);
      if (valueText == null) {
        break missingId;
      }

      id = ViewIds2.task_count_text;
      TextView countText = ViewBindings.findChildViewById(rootView, id);
      if (countText == null) {
        break missingId;
      }

      // The cast assumes the row's root element is a ConstraintLayout. A different root class
      // throws ClassCastException rather than the missing-view exception.
      return new PublicLiveDialogNewStarTaskItemBinding((ConstraintLayout) rootView, titleText,
          iconImage, valueText, countText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @NonNull
  public static PublicLiveDialogNewStarTaskItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater receives the parent only so it can derive layout parameters. Attaching is done
    // separately with addView when attachToParent is true.
    View root = inflater.inflate(LiveResourceIds.public_live_dialog_new_star_task_item, parent,
        false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }
}
