/*
 * Binds the nine child views of R.layout.view_mentor_trainee_tasks under a LinearLayout root: two
 * ConstraintLayouts, one RecyclerView and six TextViews. inflate creates the tree and passes the
 * root to bind, which resolves each id below the root in field order. It builds the binding only
 * when all nine are present. getRoot returns the root typed as LinearLayout, which holds because
 * bind casts the root to that type before construction.
 */
package com.cydanix.msg.msg_api.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.cydanix.R;

/**
 * Binds R.layout.view_mentor_trainee_tasks: each field is a view of that layout, looked up by id once in bind.
 */
public final class ViewMentorTraineeTasksBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView btnRelease;

  @NonNull
  public final ConstraintLayout layoutCountdown;

  @NonNull
  public final ConstraintLayout layoutTasks;

  @NonNull
  public final RecyclerView rvRewards;

  @NonNull
  public final TextView tvDays;

  @NonNull
  public final TextView tvDiamond;

  @NonNull
  public final TextView tvHours;

  @NonNull
  public final TextView tvMinutes;

  @NonNull
  public final TextView tvSeconds;

  private ViewMentorTraineeTasksBinding(@NonNull LinearLayout rootView, @NonNull TextView btnRelease, @NonNull ConstraintLayout layoutCountdown, @NonNull ConstraintLayout layoutTasks, @NonNull RecyclerView rvRewards, @NonNull TextView tvDays, @NonNull TextView tvDiamond, @NonNull TextView tvHours, @NonNull TextView tvMinutes, @NonNull TextView tvSeconds) {
    this.rootView = rootView;
    this.btnRelease = btnRelease;
    this.layoutCountdown = layoutCountdown;
    this.layoutTasks = layoutTasks;
    this.rvRewards = rvRewards;
    this.tvDays = tvDays;
    this.tvDiamond = tvDiamond;
    this.tvHours = tvHours;
    this.tvMinutes = tvMinutes;
    this.tvSeconds = tvSeconds;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewMentorTraineeTasksBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as inflate(inflater, null, false): the returned root is not attached anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewMentorTraineeTasksBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only informs the root's layout parameters here; attaching is a separate step.
    View root = inflater.inflate(R.layout.view_mentor_trainee_tasks, parent, false);
    if (attachToParent) {
      // A null parent with attachToParent true throws at addView.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewMentorTraineeTasksBinding bind(@NonNull View rootView) {
    // The id of the view being looked up; the first one not found is named in the exception.
    int id;
    missingId: {
      id = R.id.btnRelease;
      TextView btnRelease = ViewBindings.findChildViewById(rootView, id);
      if (btnRelease == null) {
        break missingId;
      }

      id = R.id.layoutCountdown;
      // A view with this id of any class other than ConstraintLayout fails the cast at this
      // assignment instead of reaching the null check.
      ConstraintLayout layoutCountdown = ViewBindings.findChildViewById(rootView, id);
      if (layoutCountdown == null) {
        break missingId;
      }

      id = R.id.layoutTasks;
      ConstraintLayout layoutTasks = ViewBindings.findChildViewById(rootView, id);
      if (layoutTasks == null) {
        break missingId;
      }

      id = R.id.rvRewards;
      // Nothing here configures the RecyclerView; it is handed over as it was found in the tree.
      RecyclerView rvRewards = ViewBindings.findChildViewById(rootView, id);
      if (rvRewards == null) {
        break missingId;
      }

      id = R.id.tvDays;
      // The time fields are looked up in field order, with tvDiamond falling between tvDays and
      // tvHours. That order decides which id is reported when several are missing.
      TextView tvDays = ViewBindings.findChildViewById(rootView, id);
      if (tvDays == null) {
        break missingId;
      }

      id = R.id.tvDiamond;
      TextView tvDiamond = ViewBindings.findChildViewById(rootView, id);
      if (tvDiamond == null) {
        break missingId;
      }

      id = R.id.tvHours;
      TextView tvHours = ViewBindings.findChildViewById(rootView, id);
      if (tvHours == null) {
        break missingId;
      }

      id = R.id.tvMinutes;
      TextView tvMinutes = ViewBindings.findChildViewById(rootView, id);
      if (tvMinutes == null) {
        break missingId;
      }

      id = R.id.tvSeconds;
      TextView tvSeconds = ViewBindings.findChildViewById(rootView, id);
      if (tvSeconds == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the root passed to bind is not a LinearLayout, even
      // after all nine children were found.
      return new ViewMentorTraineeTasksBinding((LinearLayout) rootView, btnRelease, layoutCountdown, layoutTasks, rvRewards, tvDays, tvDiamond, tvHours, tvMinutes, tvSeconds);
    }
    // Reached only through a break, with id set to the first lookup that failed.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
