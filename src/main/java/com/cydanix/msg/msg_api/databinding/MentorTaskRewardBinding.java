/*
 * Inflates or wraps mentor_task_reward and exposes its single ImageView child, ivRewardIcon, with
 * the LinearLayout root. Both inflate paths pass the new root to bind, which refuses to build a
 * binding without that child.
 */
package com.cydanix.msg.msg_api.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.cydanix.R;

/**
 * Binds R.layout.mentor_task_reward: each field is a view of that layout, looked up by id once in bind.
 */
public final class MentorTaskRewardBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivRewardIcon;

  private MentorTaskRewardBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivRewardIcon) {
    this.rootView = rootView;
    this.ivRewardIcon = ivRewardIcon;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MentorTaskRewardBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent and false, so nothing is attached and no parent-derived layout params
    // are applied.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MentorTaskRewardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, if non-null, lets the inflater pick matching layout params. Attaching is left to
    // the addView step, which throws if parent is null.
    View root = inflater.inflate(R.layout.mentor_task_reward, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MentorTaskRewardBinding bind(@NonNull View rootView) {
    // The id of the view being looked up; the first one not found is named in the exception.
    int id;
    missingId: {
      // The search runs below rootView only, so an ImageView that is itself the root would not
      // match this id.
      id = R.id.ivRewardIcon;
      ImageView ivRewardIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivRewardIcon == null) {
        break missingId;
      }

      // ClassCastException results here if the inflated root is not a LinearLayout.
      return new MentorTaskRewardBinding((LinearLayout) rootView, ivRewardIcon);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
