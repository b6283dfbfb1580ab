/*
 * Gives typed access to three TextViews in a layout with a ConstraintLayout root. inflate builds
 * the tree from LiveResourceIds.b3 and passes it to bind. bind looks up each TextView by ID and
 * returns the binding, or throws naming the first missing one.
 */
package com.cydanix.dranolor.dranolor_api.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cydanix.dranolor.dranolor_api.LiveResourceIds;
import com.cydanix.dranolor.dranolor_api.ViewIds2;

public final class ItemRoomLevelTodayExpInfoBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final TextView dateText;

  @NonNull
  public final TextView expText;

  @NonNull
  public final TextView valueText;

  /**
   * The constructor takes expText before dateText, unlike the field declarations; bind passes them
   * in this parameter order, and because all three are TextViews, a swap would still compile.
   */
  public ItemRoomLevelTodayExpInfoBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView expText, @NonNull TextView dateText, @NonNull TextView valueText) {
    this.rootView = rootView;
    this.dateText = dateText;
    this.expText = expText;
    this.valueText = valueText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemRoomLevelTodayExpInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached so bind receives the layout root; parent, if given, only shapes the layout
    // params.
    View root = inflater.inflate(LiveResourceIds.b3, parent, false);
      // parent must be non-null when attachToParent is true.
      if (attachToParent) {
          parent.addView(root);
      }
      return bind(root);
  }

  @NonNull
  public static ItemRoomLevelTodayExpInfoBinding bind(@NonNull View rootView) {
          int id;
          // A null lookup breaks out with id holding that view's ID; the remaining lookups are
          // skipped.
          missingId: {
              id = ViewIds2.Ex;
              TextView expText = ViewBindings.findChildViewById(rootView, id);
              if (expText == null) {
                  break missingId;
              }
              id = ViewIds2.aF;
              TextView dateText = ViewBindings.findChildViewById(rootView, id);
              if (dateText == null) {
                  break missingId;
              }
              id = ViewIds2.gF;
              TextView valueText = ViewBindings.findChildViewById(rootView, id);
              if (valueText == null) {
                  break missingId;
              }
              // The cast requires the inflated root to be a ConstraintLayout, or
              // ClassCastException is thrown.
              return new ItemRoomLevelTodayExpInfoBinding((ConstraintLayout) rootView, expText,
                      dateText, valueText);
          }
          String missingId = rootView.getResources().getResourceName(id);
          throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
