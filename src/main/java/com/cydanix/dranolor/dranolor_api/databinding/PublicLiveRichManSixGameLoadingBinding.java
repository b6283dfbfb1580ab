/*
 * Binds the game-loading layout, exposing a FrameLayout, a progress text view and a ProgressBar
 * under a LinearLayout root. Inflation and binding share one path: inflate creates the view tree
 * and bind resolves the three children by id, so every public field is non-null once a binding
 * exists. A missing child stops binding with a NullPointerException that carries the child's
 * resource name.
 */
package com.cydanix.dranolor.dranolor_api.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.cydanix.R;

/**
 * Binds R.layout.public_live_rich_man_six_game_loading: each field is a view of that layout, looked up by id once in bind.
 */
public final class PublicLiveRichManSixGameLoadingBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final FrameLayout flProgress;

  @NonNull
  public final TextView tvProgress;

  @NonNull
  public final ProgressBar viewProgress;

  private PublicLiveRichManSixGameLoadingBinding(@NonNull LinearLayout rootView, @NonNull FrameLayout flProgress, @NonNull TextView tvProgress, @NonNull ProgressBar viewProgress) {
    this.rootView = rootView;
    this.flProgress = flProgress;
    this.tvProgress = tvProgress;
    this.viewProgress = viewProgress;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PublicLiveRichManSixGameLoadingBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent, the inflater builds no layout params for the root from its layout_
    // attributes.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PublicLiveRichManSixGameLoadingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.public_live_rich_man_six_game_loading, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PublicLiveRichManSixGameLoadingBinding bind(@NonNull View rootView) {
    // The id of the view being looked up; the first one not found is named in the exception.
    int id;
    // id changes before every lookup, so on failure it holds the last id tried: flProgress,
    // tvProgress or viewProgress in that order.
    missingId: {
      id = R.id.flProgress;
      FrameLayout flProgress = ViewBindings.findChildViewById(rootView, id);
      if (flProgress == null) {
        break missingId;
      }

      id = R.id.tvProgress;
      TextView tvProgress = ViewBindings.findChildViewById(rootView, id);
      if (tvProgress == null) {
        break missingId;
      }

      id = R.id.viewProgress;
      ProgressBar viewProgress = ViewBindings.findChildViewById(rootView, id);
      if (viewProgress == null) {
        break missingId;
      }

      return new PublicLiveRichManSixGameLoadingBinding((LinearLayout) rootView, flProgress, tvProgress, viewProgress);
    }
    // For example, a layout lacking only viewProgress passes the first two checks and ends here
    // with id set to R.id.viewProgress.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
