/*
 * Gives typed access to the list, title bar and hint text of the create-game-room layout. inflate
 * inflates the layout unattached, optionally adds it to the parent, and then calls bind. bind
 * checks the three children in order and throws a NullPointerException naming the first id that is
 * absent.
 */
package com.com.velneto.discover.databinding;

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

import com.alrivio.core.uikit.view.UiKitTitleBar;

import resources.LayoutIds;
import resources.ViewIds;

public final class FragmentCreateGameRoomBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final RecyclerView list;

  @NonNull
  public final UiKitTitleBar titleBar;

  @NonNull
  public final TextView hintText;

  /**
   * Plain field assignment; callers that bypass bind are responsible for passing the matching
   * views.
   */
  public FragmentCreateGameRoomBinding(@NonNull ConstraintLayout rootView,
      @NonNull RecyclerView list, @NonNull UiKitTitleBar titleBar, @NonNull TextView hintText) {
    this.rootView = rootView;
    this.list = list;
    this.titleBar = titleBar;
    this.hintText = hintText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentCreateGameRoomBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches through the inflater, so bind always gets the layout's root. The
    // explicit addView below handles attachToParent.
    View root = inflater.inflate(LayoutIds.fragmentCreateGameRoom, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentCreateGameRoomBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be named in the error.
    int id;
    // A break from this block means a required child was not found. id then holds that child's id
    // for the error message after the block.
    missingId: {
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

      id = ViewIds.hintText;
      TextView hintText = ViewBindings.findChildViewById(rootView, id);
      if (hintText == null) {
        break missingId;
      }

      // The root cast happens only after all three children are found, so a wrongly typed root
      // surfaces as ClassCastException.
      return new FragmentCreateGameRoomBinding((ConstraintLayout) rootView, list, titleBar,
          hintText);
    }
    // Converts the missing id into its resource name for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
