/*
 * Wraps the team-selection dialog layout and gives typed access to its close icon, two team icons
 * and title. Both inflate overloads end in bind, which finds each required child once and throws
 * if any is absent, so a built binding always holds non-null views and no other state.
 */
package com.cydanix.dranolor.dranolor_api.databinding;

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
 * Binds R.layout.gpk_dialog_select_team: each field is a view of that layout, looked up by id once in bind.
 */
public final class GpkDialogSelectTeamBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final ImageView ivTeamBlue;

  @NonNull
  public final ImageView ivTeamRed;

  @NonNull
  public final TextView tvTitle;

  /**
   * Private, so each instance comes from bind after every view has been found.
   */
  private GpkDialogSelectTeamBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivClose, @NonNull ImageView ivTeamBlue, @NonNull ImageView ivTeamRed, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.ivClose = ivClose;
    this.ivTeamBlue = ivTeamBlue;
    this.ivTeamRed = ivTeamRed;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static GpkDialogSelectTeamBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The parent is passed to the inflater with false so the root gets layout params from it without
   * being added; the add happens here instead, so attachToParent true with a null parent fails at
   * addView.
   */
  @NonNull
  public static GpkDialogSelectTeamBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.gpk_dialog_select_team, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static GpkDialogSelectTeamBinding bind(@NonNull View rootView) {
    // The id of the view being looked up; the first one not found is named in the exception.
    int id;
    // Breaking out of this labeled block skips the return and reaches the throw; for example a
    // missing ivTeamRed is reported and tvTitle is never looked up.
    missingId: {
      id = R.id.ivClose;
      ImageView ivClose = ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.ivTeamBlue;
      ImageView ivTeamBlue = ViewBindings.findChildViewById(rootView, id);
      if (ivTeamBlue == null) {
        break missingId;
      }

      id = R.id.ivTeamRed;
      ImageView ivTeamRed = ViewBindings.findChildViewById(rootView, id);
      if (ivTeamRed == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // The root cast happens only after all lookups succeed; a root that is not a LinearLayout
      // throws ClassCastException here.
      return new GpkDialogSelectTeamBinding((LinearLayout) rootView, ivClose, ivTeamBlue, ivTeamRed, tvTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
