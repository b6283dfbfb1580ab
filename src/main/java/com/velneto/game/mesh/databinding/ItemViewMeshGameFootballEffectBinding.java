/*
 * View binding for an item layout whose ConstraintLayout root holds three images (icon, badge and
 * flag) and two texts (title and subtitle). inflate inflates the layout unattached, adds it to the
 * parent on request and then calls bind. bind fetches the five children in order and stops at the
 * first missing one.
 */
package com.velneto.game.mesh.databinding;

import res.Ids;
import res.Layouts;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ItemViewMeshGameFootballEffectBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout contentLayout;

  @NonNull
  public final ImageView iconView;

  @NonNull
  public final ImageView badgeView;

  @NonNull
  public final ImageView flagView;

  @NonNull
  public final TextView titleView;

  @NonNull
  public final TextView subtitleView;

  public ItemViewMeshGameFootballEffectBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout contentLayout, @NonNull ImageView iconView,
      @NonNull ImageView badgeView, @NonNull ImageView flagView, @NonNull TextView titleView,
      @NonNull TextView subtitleView) {
    this.rootView = rootView;
    this.contentLayout = contentLayout;
    this.iconView = iconView;
    this.badgeView = badgeView;
    this.flagView = flagView;
    this.titleView = titleView;
    this.subtitleView = subtitleView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemViewMeshGameFootballEffectBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // If attachToParent is true, parent must not be null, because addView is called on it.
    View root = inflater.inflate(Layouts.item_view_mesh_game_football_effect, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemViewMeshGameFootballEffectBinding bind(@NonNull View rootView) {
    // Leaves the block at the first missing child view.
    int id;
    // Breaking out of this block leaves id set to the lookup that failed.
    missingId: {
      // The root is reused as contentLayout, so the root must be a ConstraintLayout.
      ConstraintLayout contentLayout = (ConstraintLayout) rootView;

      // Lookups go from icon to subtitle. If both flagView and titleView are missing, the error
      // names flagView, because that lookup fails first.
      id = Ids.iconView;
      ImageView iconView = ViewBindings.findChildViewById(rootView, id);
      if (iconView == null) {
        break missingId;
      }

      id = Ids.badgeView;
      ImageView badgeView = ViewBindings.findChildViewById(rootView, id);
      if (badgeView == null) {
        break missingId;
      }

      id = Ids.flagView;
      ImageView flagView = ViewBindings.findChildViewById(rootView, id);
      if (flagView == null) {
        break missingId;
      }

      id = Ids.titleView;
      TextView titleView = ViewBindings.findChildViewById(rootView, id);
      if (titleView == null) {
        break missingId;
      }

      id = Ids.subtitleView;
      TextView subtitleView = ViewBindings.findChildViewById(rootView, id);
      if (subtitleView == null) {
        break missingId;
      }

      // Reached only after all five lookups have found a view.
      return new ItemViewMeshGameFootballEffectBinding((ConstraintLayout) rootView, contentLayout,
          iconView, badgeView, flagView, titleView, subtitleView);
    }
    // Builds the message from the resource name of the id that failed, which makes the exception
    // say which view is missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
