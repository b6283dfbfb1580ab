/*
 * Inflates or wraps mentor_task_item and keeps an image view and two text views under a
 * LinearLayout root. The inflate overloads hand the fresh root to bind. bind looks up
 * ivTaskStatus, tvTaskDescription and tvTaskStatus in that order and throws on the first one
 * absent. It returns a binding only when all three were found.
 */
package com.cydanix.msg.msg_api.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.cydanix.R;

/**
 * Binds R.layout.mentor_task_item: each field is a view of that layout, looked up by id once in bind.
 */
public final class MentorTaskItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivTaskStatus;

  @NonNull
  public final TextView tvTaskDescription;

  @NonNull
  public final TextView tvTaskStatus;

  /**
   * Reachable only from bind, which guarantees every argument is non-null.
   */
  private MentorTaskItemBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivTaskStatus, @NonNull TextView tvTaskDescription, @NonNull TextView tvTaskStatus) {
    this.rootView = rootView;
    this.ivTaskStatus = ivTaskStatus;
    this.tvTaskDescription = tvTaskDescription;
    this.tvTaskStatus = tvTaskStatus;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MentorTaskItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Equivalent to inflating with no parent and without attaching, so the caller decides where
    // the root goes.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MentorTaskItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent true with a null parent leads to addView on null and a NullPointerException.
    View root = inflater.inflate(R.layout.mentor_task_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MentorTaskItemBinding bind(@NonNull View rootView) {
    // The id of the view being looked up; the first one not found is named in the exception.
    int id;
    // The int id is reassigned before each lookup, so after a break it names the view that failed.
    // If only tvTaskStatus is missing, the first two lookups succeed and the exception names
    // tvTaskStatus.
    missingId: {
      id = R.id.ivTaskStatus;
      // A view under this id that is not an ImageView throws ClassCastException at this assignment
      // rather than being reported as missing.
      ImageView ivTaskStatus = ViewBindings.findChildViewById(rootView, id);
      if (ivTaskStatus == null) {
        break missingId;
      }

      id = R.id.tvTaskDescription;
      TextView tvTaskDescription = ViewBindings.findChildViewById(rootView, id);
      if (tvTaskDescription == null) {
        break missingId;
      }

      id = R.id.tvTaskStatus;
      TextView tvTaskStatus = ViewBindings.findChildViewById(rootView, id);
      if (tvTaskStatus == null) {
        break missingId;
      }

      // The root must be a LinearLayout, or this cast throws ClassCastException.
      return new MentorTaskItemBinding((LinearLayout) rootView, ivTaskStatus, tvTaskDescription, tvTaskStatus);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
