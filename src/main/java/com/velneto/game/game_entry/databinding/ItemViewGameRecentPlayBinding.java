/*
 * Wraps a FrameLayout root that holds a single RecentGameView. inflate creates the layout and
 * passes it to bind, which fails if that child is missing.
 */
package com.velneto.game.game_entry.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.com.velneto.game_entry.view.RecentGameView;

import resources.ViewIds;
import resources.LayoutIds;

public final class ItemViewGameRecentPlayBinding implements ViewBinding {
  @NonNull
  public final FrameLayout rootView;

  @NonNull
  public final RecentGameView recentGame;

  public ItemViewGameRecentPlayBinding(@NonNull FrameLayout rootView,
      @NonNull RecentGameView recentGame) {
    this.rootView = rootView;
    this.recentGame = recentGame;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemViewGameRecentPlayBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent provides layout params only; when attachToParent is true the view is added to parent,
    // which must be non-null.
    View root = inflater.inflate(LayoutIds.itemViewGameRecentPlay, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemViewGameRecentPlayBinding bind(@NonNull View rootView) {
      int id;
    missingId: {
      // The only required child, so this id is the only one the error message can report.
      id = ViewIds.recentGameView;
      RecentGameView recentGame = ViewBindings.findChildViewById(rootView, id);
      if (recentGame == null) {
        break missingId;
      }

      // The root must be a FrameLayout, or the cast throws ClassCastException.
      return new ItemViewGameRecentPlayBinding((FrameLayout) rootView, recentGame);
    }
    // Builds the failure message from the resource name of ViewIds.recentGameView.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
