/*
 * Gives typed access to the recent-play panel: a ConstraintLayout root with a CardView, a
 * RecyclerView and a title TextView. inflate builds the layout and then calls bind. bind looks the
 * three children up in order and builds the binding only when all three exist. The fields are
 * final once constructed.
 */
package com.velneto.game.game_entry.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import resources.ViewIds;
import resources.LayoutIds;

public final class ViewGameRecentPlayBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final CardView cardContainer;

  @NonNull
  public final RecyclerView recentList;

  @NonNull
  public final TextView titleText;

  public ViewGameRecentPlayBinding(@NonNull ConstraintLayout rootView,
      @NonNull CardView cardContainer, @NonNull RecyclerView recentList,
      @NonNull TextView titleText) {
    this.rootView = rootView;
    this.cardContainer = cardContainer;
    this.recentList = recentList;
    this.titleText = titleText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewGameRecentPlayBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent supplies layout params; the view is attached only on the next line, and only if
    // attachToParent is true, which requires a non-null parent.
    View root = inflater.inflate(LayoutIds.viewGameRecentPlay, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewGameRecentPlayBinding bind(@NonNull View rootView) {
      // Set before each lookup so that, after a break, it holds the id of the first child not
      // found.
      int id;
    missingId: {
      id = ViewIds.recentPlayCard;
      CardView cardContainer = ViewBindings.findChildViewById(rootView, id);
      if (cardContainer == null) {
        break missingId;
      }

      // Checked after the card and before the title; if the card is missing, this lookup never
      // runs.
      id = ViewIds.recentPlayList;
      RecyclerView recentList = ViewBindings.findChildViewById(rootView, id);
      if (recentList == null) {
        break missingId;
      }

      id = ViewIds.recentPlayTitle;
      TextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout, or the cast throws ClassCastException.
      return new ViewGameRecentPlayBinding((ConstraintLayout) rootView, cardContainer, recentList,
          titleText);
    }
    // Reached only through a break. The resource name in the message tells which of the three
    // children is absent, for example the name of ViewIds.recentPlayList when only the list is
    // missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
