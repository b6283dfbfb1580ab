/*
 * Inflates or wraps item_mentor_task and holds its three text views under a LinearLayout root.
 * Construction goes only through bind, which checks tvCompleteCount, tvNeedCount and tvTaskName in
 * that order. bind throws on the first missing one, so a returned binding never holds a null view.
 */
package com.cydanix.msg.msg_api.databinding;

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
 * Binds R.layout.item_mentor_task: each field is a view of that layout, looked up by id once in bind.
 */
public final class ItemMentorTaskBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvCompleteCount;

  @NonNull
  public final TextView tvNeedCount;

  @NonNull
  public final TextView tvTaskName;

  private ItemMentorTaskBinding(@NonNull LinearLayout rootView, @NonNull TextView tvCompleteCount, @NonNull TextView tvNeedCount, @NonNull TextView tvTaskName) {
    this.rootView = rootView;
    this.tvCompleteCount = tvCompleteCount;
    this.tvNeedCount = tvNeedCount;
    this.tvTaskName = tvTaskName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemMentorTaskBinding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent, the inflater has no container to derive layout params from, so the root's
    // own layout size attributes may not take effect until the caller adds it somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemMentorTaskBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so that bind always receives the inflated root itself. An attached
    // inflate would return the parent instead.
    View root = inflater.inflate(R.layout.item_mentor_task, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemMentorTaskBinding bind(@NonNull View rootView) {
    // The id of the view being looked up; the first one not found is named in the exception.
    int id;
    missingId: {
      id = R.id.tvCompleteCount;
      // Assigning the generic result to a TextView inserts a cast. A non-TextView under this id
      // throws ClassCastException here.
      TextView tvCompleteCount = ViewBindings.findChildViewById(rootView, id);
      if (tvCompleteCount == null) {
        break missingId;
      }

      id = R.id.tvNeedCount;
      TextView tvNeedCount = ViewBindings.findChildViewById(rootView, id);
      if (tvNeedCount == null) {
        break missingId;
      }

      id = R.id.tvTaskName;
      TextView tvTaskName = ViewBindings.findChildViewById(rootView, id);
      if (tvTaskName == null) {
        break missingId;
      }

      // Casting the root fails with ClassCastException when the layout's top view is not a
      // LinearLayout.
      return new ItemMentorTaskBinding((LinearLayout) rootView, tvCompleteCount, tvNeedCount, tvTaskName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // If both tvNeedCount and tvTaskName are absent, the message names tvNeedCount, because the
    // block exits before id is reassigned.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
