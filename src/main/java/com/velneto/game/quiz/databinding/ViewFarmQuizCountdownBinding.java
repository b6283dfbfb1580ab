/*
 * Gives typed access to the view_farm_quiz_countdown layout: six TextViews, countdown0 through
 * countdown5, under a LinearLayout root. bind resolves them in ascending order and builds the
 * binding only when all six are found. Both inflate overloads create the views and delegate to
 * bind, so a layout missing any of the six fails as soon as it is inflated.
 */
package com.velneto.game.quiz.databinding;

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
 * Binds R.layout.view_farm_quiz_countdown: each field is a view of that layout, looked up by id once in bind.
 */
public final class ViewFarmQuizCountdownBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView countdown0;

  @NonNull
  public final TextView countdown1;

  @NonNull
  public final TextView countdown2;

  @NonNull
  public final TextView countdown3;

  @NonNull
  public final TextView countdown4;

  @NonNull
  public final TextView countdown5;

  /**
   * Private, so bindings are obtained only through inflate or bind, which pass in only views that
   * were found.
   */
  private ViewFarmQuizCountdownBinding(@NonNull LinearLayout rootView, @NonNull TextView countdown0, @NonNull TextView countdown1, @NonNull TextView countdown2, @NonNull TextView countdown3, @NonNull TextView countdown4, @NonNull TextView countdown5) {
    this.rootView = rootView;
    this.countdown0 = countdown0;
    this.countdown1 = countdown1;
    this.countdown2 = countdown2;
    this.countdown3 = countdown3;
    this.countdown4 = countdown4;
    this.countdown5 = countdown5;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewFarmQuizCountdownBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewFarmQuizCountdownBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is never forwarded to the inflater; parent only supplies layout params. The
    // manual addView below keeps root as the inflated layout.
    View root = inflater.inflate(R.layout.view_farm_quiz_countdown, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewFarmQuizCountdownBinding bind(@NonNull View rootView) {
    // The id of the view being looked up; the first one not found is named in the exception.
    int id;
    // Each failed lookup breaks out of this block with id set to its own id, skipping the return
    // below.
    missingId: {
      id = R.id.countdown0;
      TextView countdown0 = ViewBindings.findChildViewById(rootView, id);
      if (countdown0 == null) {
        break missingId;
      }

      id = R.id.countdown1;
      TextView countdown1 = ViewBindings.findChildViewById(rootView, id);
      if (countdown1 == null) {
        break missingId;
      }

      id = R.id.countdown2;
      TextView countdown2 = ViewBindings.findChildViewById(rootView, id);
      if (countdown2 == null) {
        break missingId;
      }

      // If countdown3 is absent, countdown0 to countdown2 have already been found, and the break
      // below leaves id at countdown3. countdown4 and countdown5 are then never searched for.
      id = R.id.countdown3;
      TextView countdown3 = ViewBindings.findChildViewById(rootView, id);
      if (countdown3 == null) {
        break missingId;
      }

      id = R.id.countdown4;
      TextView countdown4 = ViewBindings.findChildViewById(rootView, id);
      if (countdown4 == null) {
        break missingId;
      }

      id = R.id.countdown5;
      TextView countdown5 = ViewBindings.findChildViewById(rootView, id);
      if (countdown5 == null) {
        break missingId;
      }

      return new ViewFarmQuizCountdownBinding((LinearLayout) rootView, countdown0, countdown1, countdown2, countdown3, countdown4, countdown5);
    }
    // The name comes from the resource table, so in that case the message shows a name ending in
    // id/countdown3 rather than the raw int.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
