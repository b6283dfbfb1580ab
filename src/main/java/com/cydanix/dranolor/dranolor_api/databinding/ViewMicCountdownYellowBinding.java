/*
 * Gives typed access to the progress bar and time text of the yellow mic countdown layout. It uses
 * the same two field names as ViewMicCountdownBinding but binds a different layout resource.
 * Inflation builds the tree, and then bind resolves progressBar and timeText in order, throwing
 * with the first absent one named.
 */
package com.cydanix.dranolor.dranolor_api.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.cydanix.R;

/**
 * Binds R.layout.view_mic_countdown_yellow: each field is a view of that layout, looked up by id once in bind.
 */
public final class ViewMicCountdownYellowBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final TextView timeText;

  private ViewMicCountdownYellowBinding(@NonNull LinearLayout rootView, @NonNull ProgressBar progressBar, @NonNull TextView timeText) {
    this.rootView = rootView;
    this.progressBar = progressBar;
    this.timeText = timeText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewMicCountdownYellowBinding inflate(@NonNull LayoutInflater inflater) {
    // Detached inflate with no parent layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewMicCountdownYellowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach set to false returns the layout root instead of parent; addView then
    // attaches it when requested, and needs a non-null parent in that case.
    View root = inflater.inflate(R.layout.view_mic_countdown_yellow, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewMicCountdownYellowBinding bind(@NonNull View rootView) {
    // The id of the view being looked up; the first one not found is named in the exception.
    int id;
    missingId: {
      id = R.id.progressBar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.timeText;
      TextView timeText = ViewBindings.findChildViewById(rootView, id);
      if (timeText == null) {
        break missingId;
      }

      // The cast requires the layout root to be a LinearLayout.
      return new ViewMicCountdownYellowBinding((LinearLayout) rootView, progressBar, timeText);
    }
    // Which id ends up here depends on the lookup order: progressBar is checked before timeText.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
