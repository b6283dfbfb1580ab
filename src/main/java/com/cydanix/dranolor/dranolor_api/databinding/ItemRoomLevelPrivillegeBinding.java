/*
 * Gives typed access to four child views of a layout with a ConstraintLayout root: an ImageView, a
 * StateTextView and two TextViews. inflate builds the tree from LiveResourceIds.Y2 and passes it
 * to bind. bind resolves the four IDs in order and returns the binding, or throws at the first
 * absent view. All fields are final and set only by the constructor.
 */
package com.cydanix.dranolor.dranolor_api.databinding;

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

import com.cydanix.dranolor.dranolor_api.LiveResourceIds;
import com.cydanix.dranolor.dranolor_api.ViewIds2;
import com.alrivio.core.uikit.view.stateview.StateTextView;

public final class ItemRoomLevelPrivillegeBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final TextView descText;

  @NonNull
  public final ImageView iconView;

  /**
   * Declared as StateTextView, so the view under its ID must be that class or a subclass; a plain
   * TextView there makes bind throw ClassCastException.
   */
  @NonNull
  public final StateTextView stateText;

  @NonNull
  public final TextView titleText;

  /**
   * The TextView parameters are positional, so bind must pass titleText before descText; swapping
   * them would still compile.
   */
  public ItemRoomLevelPrivillegeBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView iconView, @NonNull StateTextView stateText, @NonNull TextView titleText,
      @NonNull TextView descText) {
    this.rootView = rootView;
    this.iconView = iconView;
    this.stateText = stateText;
    this.titleText = titleText;
    this.descText = descText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemRoomLevelPrivillegeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(LiveResourceIds.Y2, parent, false);
      // parent must be non-null when attachToParent is true, because addView is called on it.
      if (attachToParent) {
          parent.addView(root);
      }
      return bind(root);
  }

  @NonNull
  public static ItemRoomLevelPrivillegeBinding bind(@NonNull View rootView) {
          int id;
          // A failed lookup breaks out with id set to the missing view's ID, and the later IDs are
          // not searched.
          missingId: {
              id = ViewIds2.Ne;
              ImageView iconView = ViewBindings.findChildViewById(rootView, id);
              if (iconView == null) {
                  break missingId;
              }
              id = ViewIds2.ar;
              StateTextView stateText = ViewBindings.findChildViewById(rootView, id);
              if (stateText == null) {
                  break missingId;
              }
              id = ViewIds2.iy;
              TextView titleText = ViewBindings.findChildViewById(rootView, id);
              if (titleText == null) {
                  break missingId;
              }
              id = ViewIds2.oB;
              TextView descText = ViewBindings.findChildViewById(rootView, id);
              if (descText == null) {
                  break missingId;
              }
              // The cast requires the inflated root to be a ConstraintLayout; otherwise
              // ClassCastException is thrown after all lookups passed.
              return new ItemRoomLevelPrivillegeBinding((ConstraintLayout) rootView, iconView,
                      stateText, titleText, descText);
          }
          String missingId = rootView.getResources().getResourceName(id);
          // The resource name of the last ID searched becomes the message, so it identifies the
          // missing view.
          throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
