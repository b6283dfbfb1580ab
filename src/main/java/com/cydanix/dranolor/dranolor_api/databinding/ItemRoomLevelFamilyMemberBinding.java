/*
 * Gives typed access to the child views of a layout with a ConstraintLayout root: one ImageView,
 * two TextViews and one plain View. inflate builds the view tree from LiveResourceIds.W2 and
 * passes the root to bind. bind looks up the four views by ID in a fixed order and returns a
 * binding that holds all of them. If one is absent, it throws an exception naming the first
 * missing ID. Every field is final and set once in the constructor.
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

public final class ItemRoomLevelFamilyMemberBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final View divider;

  @NonNull
  public final ImageView imageView;

  @NonNull
  public final TextView nameText;

  @NonNull
  public final TextView valueText;

  public ItemRoomLevelFamilyMemberBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView imageView, @NonNull TextView nameText, @NonNull TextView valueText,
      @NonNull View divider) {
    this.rootView = rootView;
    this.imageView = imageView;
    this.nameText = nameText;
    this.valueText = valueText;
    this.divider = divider;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemRoomLevelFamilyMemberBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToParent false so the returned View is the layout root itself, not
    // parent; parent is still passed so LayoutInflater builds the root's layout params for that
    // parent type.
    View root = inflater.inflate(LiveResourceIds.W2, parent, false);
      // When attachToParent is true, parent must be non-null, because addView is called on it
      // directly.
      if (attachToParent) {
          parent.addView(root);
      }
      return bind(root);
  }

  @NonNull
  public static ItemRoomLevelFamilyMemberBinding bind(@NonNull View rootView) {
          int id;
          // Each failed lookup breaks out of this labeled block with id still holding the ID just
          // searched, so the code after the block reports exactly that view and skips the later
          // lookups.
          missingId: {
              id = ViewIds2.t9;
              ImageView imageView = ViewBindings.findChildViewById(rootView, id);
              if (imageView == null) {
                  break missingId;
              }
              id = ViewIds2.ZB;
              TextView nameText = ViewBindings.findChildViewById(rootView, id);
              if (nameText == null) {
                  break missingId;
              }
              id = ViewIds2.DD;
              TextView valueText = ViewBindings.findChildViewById(rootView, id);
              if (valueText == null) {
                  break missingId;
              }
              id = ViewIds2.ZF;
              View divider = ViewBindings.findChildViewById(rootView, id);
              if (divider == null) {
                  break missingId;
              }
              // The cast requires the inflated root to be a ConstraintLayout; any other root type
              // throws ClassCastException here, even after all four lookups succeeded.
              return new ItemRoomLevelFamilyMemberBinding((ConstraintLayout) rootView, imageView,
                      nameText, valueText, divider);
          }
          String missingId = rootView.getResources().getResourceName(id);
          throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
