/*
 * Turns the dialog_layout_add_cp layout into a binding that holds its root LinearLayout and five
 * child views. The two inflate overloads create the tree and delegate to bind. bind finds the
 * children in field order and stops at the first missing one, throwing instead of returning a
 * partly filled binding. Callers then reach the views through the public final fields and getRoot.
 */
package com.cydanix.dranolor.dranolor_api.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.cydanix.R;
import com.cydanix.dranolor.dranolor_api.view.PublicLiveBottomBindRelationView;

/**
 * Binds R.layout.dialog_layout_add_cp: each field is a view of that layout, looked up by id once in bind.
 */
public final class DialogLayoutAddCpBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Typed as PublicLiveBottomBindRelationView, so the view with this id in the layout must be an
   * instance of that class for the assignment in bind to succeed.
   */
  @NonNull
  public final PublicLiveBottomBindRelationView bindRelationView;

  /**
   * Held as a plain View, so without a cast only View methods such as click listeners and
   * visibility are available.
   */
  @NonNull
  public final View closeView;

  @NonNull
  public final ImageView ivGift;

  @NonNull
  public final ImageView ivSelfAvatar;

  @NonNull
  public final ImageView ivTargetAvatar;

  /**
   * The parameters are positional, and three of them are ImageView. Swapping ivGift, ivSelfAvatar
   * or ivTargetAvatar would still compile but would attach the wrong view to a field.
   */
  private DialogLayoutAddCpBinding(@NonNull LinearLayout rootView, @NonNull PublicLiveBottomBindRelationView bindRelationView, @NonNull View closeView, @NonNull ImageView ivGift, @NonNull ImageView ivSelfAvatar, @NonNull ImageView ivTargetAvatar) {
    this.rootView = rootView;
    this.bindRelationView = bindRelationView;
    this.closeView = closeView;
    this.ivGift = ivGift;
    this.ivSelfAvatar = ivSelfAvatar;
    this.ivTargetAvatar = ivTargetAvatar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogLayoutAddCpBinding inflate(@NonNull LayoutInflater inflater) {
    // Shorthand for inflating with no parent and no attach.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogLayoutAddCpBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dialog_layout_add_cp, parent, false);
    if (attachToParent) {
      // When attachToParent is true, parent must not be null; passing null here throws a
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogLayoutAddCpBinding bind(@NonNull View rootView) {
    // The id of the view being looked up; the first one not found is named in the exception.
    int id;
    // The id variable always holds the id being searched. If bindRelationView and closeView are
    // found but ivGift is not, the break leaves id at ivGift, and the two avatar lookups never
    // run.
    missingId: {
      id = R.id.bindRelationView;
      PublicLiveBottomBindRelationView bindRelationView = ViewBindings.findChildViewById(rootView, id);
      if (bindRelationView == null) {
        break missingId;
      }

      id = R.id.closeView;
      View closeView = ViewBindings.findChildViewById(rootView, id);
      if (closeView == null) {
        break missingId;
      }

      id = R.id.ivGift;
      ImageView ivGift = ViewBindings.findChildViewById(rootView, id);
      if (ivGift == null) {
        break missingId;
      }

      id = R.id.ivSelfAvatar;
      ImageView ivSelfAvatar = ViewBindings.findChildViewById(rootView, id);
      if (ivSelfAvatar == null) {
        break missingId;
      }

      id = R.id.ivTargetAvatar;
      ImageView ivTargetAvatar = ViewBindings.findChildViewById(rootView, id);
      if (ivTargetAvatar == null) {
        break missingId;
      }

      // Reached only when all five lookups returned a view. The cast to LinearLayout requires the
      // layout's root to be of that class.
      return new DialogLayoutAddCpBinding((LinearLayout) rootView, bindRelationView, closeView, ivGift, ivSelfAvatar, ivTargetAvatar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // The error is a NullPointerException carrying the resource name of the missing id, not a null
    // dereference.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
