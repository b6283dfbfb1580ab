/*
 * Wraps a ConstraintLayout root that holds a single icon ImageView. inflate creates the layout and
 * calls bind, which requires the icon to be present.
 */
package com.velneto.game.game_entry.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import resources.ViewIds;
import resources.LayoutIds;

public final class ItemViewRecentGameIconBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ImageView iconImage;

  public ItemViewRecentGameIconBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView iconImage) {
    this.rootView = rootView;
    this.iconImage = iconImage;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemViewRecentGameIconBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating without attaching keeps parent's layout params; a true attachToParent then needs a
    // non-null parent.
    View root = inflater.inflate(LayoutIds.itemViewRecentGameIcon, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemViewRecentGameIconBinding bind(@NonNull View rootView) {
      int id;
    missingId: {
      // Only one view is looked up, so a failure always reports this id.
      id = ViewIds.recentGameIcon;
      ImageView iconImage = ViewBindings.findChildViewById(rootView, id);
      if (iconImage == null) {
        break missingId;
      }

      // A root that is not a ConstraintLayout makes this cast throw ClassCastException.
      return new ItemViewRecentGameIconBinding((ConstraintLayout) rootView, iconImage);
    }
    // Reports the missing icon by the resource name of ViewIds.recentGameIcon.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
