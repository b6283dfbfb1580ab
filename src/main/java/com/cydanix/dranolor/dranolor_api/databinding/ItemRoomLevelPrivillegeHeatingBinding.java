/*
 * Gives typed access to a CardView, a RecyclerView and a TextView inside a layout with a
 * ConstraintLayout root. inflate builds the tree from LiveResourceIds.Z2 and hands it to bind.
 * bind finds the three views by ID, the card first, and returns a holder with final fields. If a
 * view is absent, it throws an exception naming the first missing ID. Nothing here sets an adapter
 * or layout manager on the RecyclerView.
 */
package com.cydanix.dranolor.dranolor_api.databinding;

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

import com.cydanix.dranolor.dranolor_api.LiveResourceIds;
import com.cydanix.dranolor.dranolor_api.ViewIds2;

public final class ItemRoomLevelPrivillegeHeatingBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final CardView cardView;

  @NonNull
  public final RecyclerView listView;

  @NonNull
  public final TextView titleText;

  public ItemRoomLevelPrivillegeHeatingBinding(@NonNull ConstraintLayout rootView,
      @NonNull CardView cardView, @NonNull RecyclerView listView, @NonNull TextView titleText) {
    this.rootView = rootView;
    this.cardView = cardView;
    this.listView = listView;
    this.titleText = titleText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemRoomLevelPrivillegeHeatingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated without attaching so the result is the layout root; parent only supplies layout
    // params.
    View root = inflater.inflate(LiveResourceIds.Z2, parent, false);
      // parent may be null only when attachToParent is false.
      if (attachToParent) {
          parent.addView(root);
      }
      return bind(root);
  }

  @NonNull
  public static ItemRoomLevelPrivillegeHeatingBinding bind(@NonNull View rootView) {
          int id;
          // A null lookup breaks out with id holding that view's ID, which the code after the
          // block turns into the error message.
          missingId: {
              id = ViewIds2.e2;
              CardView cardView = ViewBindings.findChildViewById(rootView, id);
              if (cardView == null) {
                  break missingId;
              }
              id = ViewIds2.Qp;
              RecyclerView listView = ViewBindings.findChildViewById(rootView, id);
              if (listView == null) {
                  break missingId;
              }
              id = ViewIds2.gF;
              TextView titleText = ViewBindings.findChildViewById(rootView, id);
              if (titleText == null) {
                  break missingId;
              }
              // The cast needs the inflated root to be a ConstraintLayout, or ClassCastException
              // is thrown.
              return new ItemRoomLevelPrivillegeHeatingBinding((ConstraintLayout) rootView, cardView,
                      listView, titleText);
          }
          String missingId = rootView.getResources().getResourceName(id);
          throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
