/*
 * Gives typed access to the views of the new star task dialog layout: a root LinearLayout, one
 * TextView and an inner LinearLayout, each held in a final field. Inflate builds the layout from
 * its resource, optionally adds it to the parent, and then passes it to bind. Bind looks up each
 * child by ID and creates the instance. Because inflate always ends in bind, a layout that lacks
 * either child fails the same way whichever entry point is used.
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

import com.cydanix.dranolor.dranolor_api.LiveResourceIds;
import com.cydanix.dranolor.dranolor_api.ViewIds2;

public final class PublicLiveDialogNewStarTaskBinding implements ViewBinding {
  @NonNull
  public final LinearLayout contentLayout;

  @NonNull
  public final TextView textView;

  @NonNull
  public final LinearLayout rootLayout;

  public PublicLiveDialogNewStarTaskBinding(@NonNull LinearLayout rootLayout,
      @NonNull TextView textView, @NonNull LinearLayout contentLayout) {
    this.rootLayout = rootLayout;
    this.textView = textView;
    this.contentLayout = contentLayout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootLayout;
  }

  @NonNull
  public static PublicLiveDialogNewStarTaskBinding bind(@NonNull View rootView) {
    // Holds the ID currently being looked up, so after a break it names the view that was absent.
    // If both IDs are missing, only star_task_text is reported, because the lookups stop at the
    // first miss.
    int id;
    missingId: {
      id = ViewIds2.star_task_text;
      TextView textView = ViewBindings.findChildViewById(rootView, id);
      if (textView == null) {
        break missingId;
      }

      id = ViewIds2.task_content_layout;
      LinearLayout contentLayout = ViewBindings.findChildViewById(rootView, id);
      if (contentLayout == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a LinearLayout. Any other root type throws
      // ClassCastException here instead of the missing-view exception below.
      return new PublicLiveDialogNewStarTaskBinding((LinearLayout) rootView, textView,
          contentLayout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @NonNull
  public static PublicLiveDialogNewStarTaskBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false and calling addView below lets the inflater build layout parameters from the
    // parent while leaving the attachment decision to the caller's flag.
    View root = inflater.inflate(LiveResourceIds.public_live_dialog_new_star_task, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }
}
