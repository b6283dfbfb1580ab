/*
 * Gives typed access to the views of the discover game item layout: a ConstraintLayout root
 * holding two TextViews, four ImageViews and a RelativeLayout. inflate builds the layout and hands
 * it to bind. bind looks up each child by id and constructs the binding only when all seven
 * children are found. The constructor sets every field once, so a binding stays tied to the view
 * tree it was built from.
 */
package com.velneto.game.game_entry.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import resources.ViewIds;
import resources.LayoutIds;

public final class ItemViewDiscoverGameItemBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final ImageView coverImage;

  @NonNull
  public final ImageView iconImage;

  @NonNull
  public final ImageView badgeImage;

  @NonNull
  public final ImageView statusImage;

  @NonNull
  public final RelativeLayout container;

  @NonNull
  public final TextView subtitleText;

  public ItemViewDiscoverGameItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView titleText, @NonNull ImageView coverImage, @NonNull ImageView iconImage,
      @NonNull ImageView badgeImage, @NonNull ImageView statusImage,
      @NonNull RelativeLayout container, @NonNull TextView subtitleText) {
    this.rootView = rootView;
    this.titleText = titleText;
    this.coverImage = coverImage;
    this.iconImage = iconImage;
    this.badgeImage = badgeImage;
    this.statusImage = statusImage;
    this.container = container;
    this.subtitleText = subtitleText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemViewDiscoverGameItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false lets parent supply layout params without adding the
    // view. When attachToParent is true, the view is added on the next line, so parent must be
    // non-null in that case.
    View root = inflater.inflate(LayoutIds.itemViewDiscoverGameItem, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemViewDiscoverGameItemBinding bind(@NonNull View rootView) {
      // id is assigned before each lookup, so after a break it holds the id of the first missing
      // view.
      int id;
    // Breaking out of this labeled block skips the return and reaches the exception below.
    missingId: {
      id = ViewIds.gameItemTitle;
      TextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      id = ViewIds.gameItemCover;
      ImageView coverImage = ViewBindings.findChildViewById(rootView, id);
      if (coverImage == null) {
        break missingId;
      }

      id = ViewIds.gameItemIcon;
      ImageView iconImage = ViewBindings.findChildViewById(rootView, id);
      if (iconImage == null) {
        break missingId;
      }

      id = ViewIds.gameItemBadge;
      ImageView badgeImage = ViewBindings.findChildViewById(rootView, id);
      if (badgeImage == null) {
        break missingId;
      }

      id = ViewIds.gameItemStatus;
      ImageView statusImage = ViewBindings.findChildViewById(rootView, id);
      if (statusImage == null) {
        break missingId;
      }

      id = ViewIds.gameItemContainer;
      RelativeLayout container = ViewBindings.findChildViewById(rootView, id);
      if (container == null) {
        break missingId;
      }

      id = ViewIds.gameItemSubtitle;
      TextView subtitleText = ViewBindings.findChildViewById(rootView, id);
      if (subtitleText == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the root passed in is not a ConstraintLayout.
      return new ItemViewDiscoverGameItemBinding((ConstraintLayout) rootView, titleText, coverImage,
          iconImage, badgeImage, statusImage, container, subtitleText);
    }
    // getResourceName turns the numeric id into its resource name for the message; for example, a
    // missing title reports the name behind ViewIds.gameItemTitle.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
