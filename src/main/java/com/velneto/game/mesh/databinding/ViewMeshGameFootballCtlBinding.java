/*
 * View binding for a control view layout that holds a RecyclerView and a title text inside a
 * ConstraintLayout root. inflate inflates the layout unattached, attaches it when asked and
 * delegates to bind. bind finds the two children and throws a NullPointerException naming the
 * first id it can't find.
 */
package com.velneto.game.mesh.databinding;

import res.Ids;
import res.Layouts;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ViewMeshGameFootballCtlBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout contentLayout;

  @NonNull
  public final RecyclerView recyclerView;

  /**
   * Bound from the id ctlTitleView, not from titleView.
   */
  @NonNull
  public final TextView titleView;

  public ViewMeshGameFootballCtlBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout contentLayout, @NonNull RecyclerView recyclerView,
      @NonNull TextView titleView) {
    this.rootView = rootView;
    this.contentLayout = contentLayout;
    this.recyclerView = recyclerView;
    this.titleView = titleView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewMeshGameFootballCtlBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Adds the view to the parent by hand only when attachToParent is true, so a null parent works
    // only with false.
    View root = inflater.inflate(Layouts.view_mesh_game_football_ctl, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewMeshGameFootballCtlBinding bind(@NonNull View rootView) {
    // Leaves the block at the first missing child view.
    int id;
    missingId: {
      // The root doubles as contentLayout and must be a ConstraintLayout, or the cast fails.
      ConstraintLayout contentLayout = (ConstraintLayout) rootView;

      id = Ids.recyclerView;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      // This lookup uses ctlTitleView even though the field is titleView. Renaming the id in the
      // layout needs a matching change here.
      id = Ids.ctlTitleView;
      TextView titleView = ViewBindings.findChildViewById(rootView, id);
      if (titleView == null) {
        break missingId;
      }

      return new ViewMeshGameFootballCtlBinding((ConstraintLayout) rootView, contentLayout,
          recyclerView, titleView);
    }
    // id still holds the lookup that failed, so the message names that view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
