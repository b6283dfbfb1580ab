/*
 * Wraps a small layout whose LinearLayout root holds two TextViews, an action and a hint. Callers
 * inflate it, which hands the new root to bind, or bind an existing root. bind requires both ids
 * to be present under the root and throws otherwise.
 */
package com.alrivio.business.moment.databinding;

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
 * Binds R.layout.moment_view_input_theme: each field is a view of that layout, looked up by id once in bind.
 */
public final class MomentViewInputThemeBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView btnAction;

  @NonNull
  public final TextView tvHint;

  private MomentViewInputThemeBinding(@NonNull LinearLayout rootView, @NonNull TextView btnAction, @NonNull TextView tvHint) {
    this.rootView = rootView;
    this.btnAction = btnAction;
    this.tvHint = tvHint;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MomentViewInputThemeBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent and no attaching, so the root's layout params stay unset until a caller adds it to
    // a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MomentViewInputThemeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater sees parent only to create matching layout params. Attaching happens in addView
    // below, and only when asked, so parent must be non-null in that case.
    View root = inflater.inflate(R.layout.moment_view_input_theme, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MomentViewInputThemeBinding bind(@NonNull View rootView) {
    // The id of the view being looked up; the first one not found is named in the exception.
    int id;
    missingId: {
      id = R.id.btnAction;
      TextView btnAction = ViewBindings.findChildViewById(rootView, id);
      if (btnAction == null) {
        break missingId;
      }

      id = R.id.tvHint;
      TextView tvHint = ViewBindings.findChildViewById(rootView, id);
      if (tvHint == null) {
        break missingId;
      }

      // Reached after both TextViews are found. The cast fails if the root is not a LinearLayout.
      return new MomentViewInputThemeBinding((LinearLayout) rootView, btnAction, tvHint);
    }
    // With btnAction absent, the message names btnAction and tvHint is not looked up at all.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
