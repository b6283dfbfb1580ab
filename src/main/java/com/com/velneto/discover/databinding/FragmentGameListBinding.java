/*
 * Gives typed access to the recent-game view, list and title bar of the game list layout. inflate
 * inflates unattached, adds the root to the parent when asked, and calls bind. bind checks the
 * three children in order and throws a NullPointerException naming the first absent id.
 */
package com.com.velneto.discover.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.com.velneto.game_entry.view.RecentGameView;
import com.alrivio.core.uikit.view.UiKitTitleBar;

import resources.LayoutIds;
import resources.ViewIds;

public final class FragmentGameListBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final RecentGameView recentGame;

  @NonNull
  public final RecyclerView list;

  @NonNull
  public final UiKitTitleBar titleBar;

  /**
   * Direct assignment with no validation; use bind so the views are guaranteed to come from this
   * layout.
   */
  public FragmentGameListBinding(@NonNull ConstraintLayout rootView,
      @NonNull RecentGameView recentGame, @NonNull RecyclerView list,
      @NonNull UiKitTitleBar titleBar) {
    this.rootView = rootView;
    this.recentGame = recentGame;
    this.list = list;
    this.titleBar = titleBar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentGameListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is not attached by the inflater, so bind receives the layout's own root. The
    // explicit addView covers attachToParent.
    View root = inflater.inflate(LayoutIds.fragmentGameList, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentGameListBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be named in the error.
    int id;
    // A break leaves id holding the child that was not found. The return inside the block runs
    // only when all three exist.
    missingId: {
      id = ViewIds.recentGame;
      RecentGameView recentGame = ViewBindings.findChildViewById(rootView, id);
      if (recentGame == null) {
        break missingId;
      }

      id = ViewIds.list;
      RecyclerView list = ViewBindings.findChildViewById(rootView, id);
      if (list == null) {
        break missingId;
      }

      id = ViewIds.titleBar;
      UiKitTitleBar titleBar = ViewBindings.findChildViewById(rootView, id);
      if (titleBar == null) {
        break missingId;
      }

      // The cast is applied only after the lookups, so a root of the wrong type fails with
      // ClassCastException and not the missing-view error.
      return new FragmentGameListBinding((ConstraintLayout) rootView, recentGame, list, titleBar);
    }
    // Turns the missing id into its resource name for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
