/*
 * Turns R.layout.dialog_party_match_find_guest into an object exposing eight views of its tree,
 * including a ConstraintLayout container and a RecyclerView. The inflate overloads create the root
 * and hand it to bind, which looks up each id, fails at the first missing one with a
 * NullPointerException carrying its resource name, and otherwise builds the instance. Fields are
 * final and set once, so the binding can be kept for the dialog's life and read in any order.
 */
package com.cydanix.dranolor.dranolor_api.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.cydanix.R;

/**
 * Binds R.layout.dialog_party_match_find_guest: each field is a view of that layout, looked up by id once in bind.
 */
public final class DialogPartyMatchFindGuestBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * A container view exposed as ConstraintLayout; its own children are still reachable by their
   * own fields where this binding has them.
   */
  @NonNull
  public final ConstraintLayout clRank;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final ImageView ivTitle;

  /**
   * Declared as TextView, so whatever view carries this id in the layout must be a TextView or
   * bind throws ClassCastException.
   */
  @NonNull
  public final TextView layoutContent;

  /**
   * Only the reference is kept; adapter and layout manager are the caller's to set.
   */
  @NonNull
  public final RecyclerView rvGuests;

  @NonNull
  public final TextView tvAction;

  @NonNull
  public final TextView tvRank;

  @NonNull
  public final TextView tvResidueTimes;

  private DialogPartyMatchFindGuestBinding(@NonNull LinearLayout rootView, @NonNull ConstraintLayout clRank, @NonNull ImageView ivClose, @NonNull ImageView ivTitle, @NonNull TextView layoutContent, @NonNull RecyclerView rvGuests, @NonNull TextView tvAction, @NonNull TextView tvRank, @NonNull TextView tvResidueTimes) {
    this.rootView = rootView;
    this.clRank = clRank;
    this.ivClose = ivClose;
    this.ivTitle = ivTitle;
    this.layoutContent = layoutContent;
    this.rvGuests = rvGuests;
    this.tvAction = tvAction;
    this.tvRank = tvRank;
    this.tvResidueTimes = tvResidueTimes;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogPartyMatchFindGuestBinding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent no LayoutParams are built for the root and nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogPartyMatchFindGuestBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with false and attaching below keeps the returned view the root; passing parent
    // still yields LayoutParams suited to it.
    View root = inflater.inflate(R.layout.dialog_party_match_find_guest, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogPartyMatchFindGuestBinding bind(@NonNull View rootView) {
    // The id of the view being looked up; the first one not found is named in the exception.
    int id;
    missingId: {
      // Lookups go in field order, so clRank is reported first if it and any later view are both
      // missing.
      id = R.id.clRank;
      ConstraintLayout clRank = ViewBindings.findChildViewById(rootView, id);
      if (clRank == null) {
        break missingId;
      }

      id = R.id.ivClose;
      ImageView ivClose = ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.ivTitle;
      ImageView ivTitle = ViewBindings.findChildViewById(rootView, id);
      if (ivTitle == null) {
        break missingId;
      }

      id = R.id.layoutContent;
      // The cast to TextView happens at this assignment, because findChildViewById is generic and
      // returns whatever type the local expects.
      TextView layoutContent = ViewBindings.findChildViewById(rootView, id);
      if (layoutContent == null) {
        break missingId;
      }

      id = R.id.rvGuests;
      RecyclerView rvGuests = ViewBindings.findChildViewById(rootView, id);
      if (rvGuests == null) {
        break missingId;
      }

      id = R.id.tvAction;
      TextView tvAction = ViewBindings.findChildViewById(rootView, id);
      if (tvAction == null) {
        break missingId;
      }

      id = R.id.tvRank;
      TextView tvRank = ViewBindings.findChildViewById(rootView, id);
      if (tvRank == null) {
        break missingId;
      }

      id = R.id.tvResidueTimes;
      TextView tvResidueTimes = ViewBindings.findChildViewById(rootView, id);
      if (tvResidueTimes == null) {
        break missingId;
      }

      // The LinearLayout cast runs only after every lookup; a root of another type throws
      // ClassCastException here.
      return new DialogPartyMatchFindGuestBinding((LinearLayout) rootView, clRank, ivClose, ivTitle, layoutContent, rvGuests, tvAction, tvRank, tvResidueTimes);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing rather than returning null keeps the @NonNull promise on bind.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
