/*
 * Gives typed access to a row of three DiscoverGameItemView slots inside a ConstraintLayout.
 * inflate creates the layout and passes the root to bind. bind resolves the three slots in order
 * and throws on the first one that is absent. All three fields are required and final.
 */
package com.velneto.game.game_entry.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.com.velneto.game_entry.view.DiscoverGameItemView;

import resources.ViewIds;
import resources.LayoutIds;

public final class ItemViewGameListCpMatchItemBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final DiscoverGameItemView firstItem;

  @NonNull
  public final DiscoverGameItemView secondItem;

  @NonNull
  public final DiscoverGameItemView thirdItem;

  public ItemViewGameListCpMatchItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull DiscoverGameItemView firstItem, @NonNull DiscoverGameItemView secondItem,
      @NonNull DiscoverGameItemView thirdItem) {
    this.rootView = rootView;
    this.firstItem = firstItem;
    this.secondItem = secondItem;
    this.thirdItem = thirdItem;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemViewGameListCpMatchItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against parent without attaching keeps parent's layout params; a non-null parent
    // is needed when attachToParent is true.
    View root = inflater.inflate(LayoutIds.itemViewGameListCpMatchItem, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemViewGameListCpMatchItemBinding bind(@NonNull View rootView) {
      // After a break, id names the slot that was not found.
      int id;
    missingId: {
      // The first slot uses the same id, ViewIds.firstGameItem, as the left slot of the pair row
      // binding; the second and third slots use ids specific to this layout.
      id = ViewIds.firstGameItem;
      DiscoverGameItemView firstItem = ViewBindings.findChildViewById(rootView, id);
      if (firstItem == null) {
        break missingId;
      }

      id = ViewIds.cpMatchSecondItem;
      DiscoverGameItemView secondItem = ViewBindings.findChildViewById(rootView, id);
      if (secondItem == null) {
        break missingId;
      }

      id = ViewIds.cpMatchThirdItem;
      DiscoverGameItemView thirdItem = ViewBindings.findChildViewById(rootView, id);
      if (thirdItem == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout, or the cast throws ClassCastException.
      return new ItemViewGameListCpMatchItemBinding((ConstraintLayout) rootView, firstItem,
          secondItem, thirdItem);
    }
    // The message carries the resource name of the first missing slot; for example, if only the
    // third slot is absent, ViewIds.cpMatchThirdItem is reported.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
