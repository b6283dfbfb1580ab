/*
 * Gives typed access to a row of two DiscoverGameItemView slots, left and right, inside a
 * ConstraintLayout. inflate creates the layout and calls bind. bind requires both slots and
 * constructs the binding only when both are found.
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

public final class ItemViewGameListPairItemBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final DiscoverGameItemView leftItem;

  @NonNull
  public final DiscoverGameItemView rightItem;

  public ItemViewGameListPairItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull DiscoverGameItemView leftItem, @NonNull DiscoverGameItemView rightItem) {
    this.rootView = rootView;
    this.leftItem = leftItem;
    this.rightItem = rightItem;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemViewGameListPairItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Layout params come from parent while attachment is left to the next step, which needs a
    // non-null parent.
    View root = inflater.inflate(LayoutIds.itemViewGameListPairItem, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemViewGameListPairItemBinding bind(@NonNull View rootView) {
      int id;
    missingId: {
      // The left slot is found under ViewIds.firstGameItem, the same id used by the first slot of
      // the three-item row.
      id = ViewIds.firstGameItem;
      DiscoverGameItemView leftItem = ViewBindings.findChildViewById(rootView, id);
      if (leftItem == null) {
        break missingId;
      }

      id = ViewIds.pairSecondItem;
      DiscoverGameItemView rightItem = ViewBindings.findChildViewById(rootView, id);
      if (rightItem == null) {
        break missingId;
      }

      // A root that is not a ConstraintLayout makes this cast throw ClassCastException.
      return new ItemViewGameListPairItemBinding((ConstraintLayout) rootView, leftItem, rightItem);
    }
    // Reached only when one of the two lookups fails; id then holds the left or right slot id,
    // whichever failed first.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
