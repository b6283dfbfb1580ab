/*
 * Holds typed references to an item layout: a root ConstraintLayout, which is also exposed as
 * container, an ImageView and a TextView. inflate creates the view from
 * FragmentContainer.itemViewBadgeItem and calls bind. bind resolves the two children and throws,
 * naming the first missing id.
 */
package com.velneto.badge.databinding;

import moment.FragmentContainer;
import moment.GuideTask;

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

public final class ItemViewBadgeItemBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  /**
   * Same object as rootView; bind assigns it the cast root.
   */
  @NonNull
  public final ConstraintLayout container;

  @NonNull
  public final ImageView icon;

  @NonNull
  public final TextView nameText;

  public ItemViewBadgeItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout container, @NonNull ImageView icon, @NonNull TextView nameText) {
    this.rootView = rootView;
    this.container = container;
    this.icon = icon;
    this.nameText = nameText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemViewBadgeItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attach false the parent only supplies layout params. Attaching happens in the branch
    // below, which needs a non-null parent.
    View root = inflater.inflate(FragmentContainer.itemViewBadgeItem, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemViewBadgeItemBinding bind(@NonNull View rootView) {
    // A missing child view breaks out to report its resource name.
    int id;
    missingId: {
      ConstraintLayout container = (ConstraintLayout) rootView;

      // The icon field reads the id GuideTask.image, the same id that BadgeDialogItemViewBinding
      // binds as image and FloatViewBadgeBinding as imageFirst.
      id = GuideTask.image;
      ImageView icon = ViewBindings.findChildViewById(rootView, id);
      if (icon == null) {
        break missingId;
      }

      id = GuideTask.nameText;
      TextView nameText = ViewBindings.findChildViewById(rootView, id);
      if (nameText == null) {
        break missingId;
      }

      // The root is cast twice, once for container and again here. Both casts see the same object,
      // so a wrong root type has already failed at the first cast.
      return new ItemViewBadgeItemBinding((ConstraintLayout) rootView, container, icon, nameText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
