/*
 * Binds the user-list dialog layout, whose root is a StateConstraintLayout holding a recycler
 * list, a title, a divider and a cancel label. inflate creates the layout detached, adds it to the
 * parent only if asked, then calls bind. bind resolves the children in a fixed order and builds
 * the binding only when all four exist. Otherwise it throws with the missing child's resource
 * name.
 */
package com.velneto.login.facebook.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.alrivio.core.uikit.view.stateview.StateConstraintLayout;
import com.velneto.login.facebook.FacebookLayoutResIds;
import com.velneto.login.facebook.FacebookViewIds;

/**
 * Typed references to the user-list dialog's root and its four required children, all non-null
 * once bound.
 */
public final class FbLoginUserListDialogBinding implements ViewBinding {
  @NonNull
  public final StateConstraintLayout rootView;

  @NonNull
  public final RecyclerView userList;

  @NonNull
  public final TextView title;

  /**
   * Typed as a plain View, so any view class carrying the divider id satisfies the lookup.
   */
  @NonNull
  public final View divider;

  @NonNull
  public final TextView tvCancel;

  /**
   * Assigns the references as given without checking them. Only bind guarantees each one is
   * non-null.
   */
  public FbLoginUserListDialogBinding(@NonNull StateConstraintLayout rootView,
      @NonNull RecyclerView userList, @NonNull TextView title, @NonNull View divider,
      @NonNull TextView tvCancel) {
    this.rootView = rootView;
    this.userList = userList;
    this.title = title;
    this.divider = divider;
    this.tvCancel = tvCancel;
  }

  @Override
  @NonNull
  public StateConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FbLoginUserListDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attach set to false lets the inflater take layout params from the parent
    // while still returning the new root.
    View root = inflater.inflate(FacebookLayoutResIds.dialogUserListLayout, parent, false);
    if (attachToParent) {
      // Requires a non-null parent whenever attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FbLoginUserListDialogBinding bind(@NonNull View rootView) {
    // On a missing child, id still holds the resource that was not found.
    int id;
    // Children are checked in the order userList, title, divider, tvCancel. Only the first missing one is
    // reported.
    missingId: {
      id = FacebookViewIds.userList;
      RecyclerView userList = ViewBindings.findChildViewById(rootView, id);
      if (userList == null) {
        break missingId;
      }

      id = FacebookViewIds.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = FacebookViewIds.divider;
      View divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      id = FacebookViewIds.tvCancel;
      TextView tvCancel = ViewBindings.findChildViewById(rootView, id);
      if (tvCancel == null) {
        break missingId;
      }

      // The root itself must be a StateConstraintLayout. Any other root type throws
      // ClassCastException.
      return new FbLoginUserListDialogBinding((StateConstraintLayout) rootView, userList, title,
          divider, tvCancel);
    }
    // Resolving the name can itself throw if the id is not a known resource.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
