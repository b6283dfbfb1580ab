/*
 * Binds a small entry view made of an icon, a title and a value. inflate builds it from its own
 * layout resource, optionally attaches it to a parent, and then calls bind. bind finds the three
 * children by their ids and fails with the name of the first missing one. Each view is kept in a
 * final field, and getRoot returns the root.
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

import com.cydanix.dranolor.dranolor_api.ViewIds2;
import com.cydanix.dranolor.dranolor_api.LiveResourceIds;

public final class FamilyRoomListEnterViewBinding implements ViewBinding {

   public final ImageView iconView;

   public final TextView titleText;

   public final TextView valueText;

   public final ConstraintLayout rootLayout;

   public FamilyRoomListEnterViewBinding(
       ConstraintLayout rootLayout,
       ImageView iconView,
       TextView titleText,
       TextView valueText) {
     this.rootLayout = rootLayout;
     this.iconView = iconView;
     this.titleText = titleText;
     this.valueText = valueText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootLayout;
  }

  @NonNull
  public static FamilyRoomListEnterViewBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only for layout params; attachToParent decides below whether the view
    // is actually added.
    View root = inflater.inflate(LiveResourceIds.family_room_list_enter_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FamilyRoomListEnterViewBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in a fixed order and stop at the first null. For example, a missing title leaves
    // id at room_enter_title, and the value is skipped.
    missingId: {
      id = ViewIds2.room_enter_icon;
      ImageView iconView = ViewBindings.findChildViewById(rootView, id);
      if (iconView == null) {
        break missingId;
      }

      id = ViewIds2.room_enter_title;
      TextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      id = ViewIds2.room_enter_value;
      TextView valueText = ViewBindings.findChildViewById(rootView, id);
      if (valueText == null) {
        break missingId;
      }

      // Casting the root to ConstraintLayout occurs here, after all three children were found, so
      // the wrong root type throws at this point.
      return new FamilyRoomListEnterViewBinding((ConstraintLayout) rootView, iconView,
          titleText, valueText);
    }
    // Turns the id into a resource name for the error message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
