/*
 * Gives typed, final references to the two views of the public_live_add_friend_apply_view layout:
 * a ConstraintLayout container and a text view. Both inflate overloads create the layout and pass
 * its root to bind. bind builds the binding only when both ids are found and otherwise throws,
 * naming the first missing one. getRoot returns the LinearLayout root.
 */
package com.cydanix.dranolor.dranolor_api.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.cydanix.R;

/**
 * Binds R.layout.public_live_add_friend_apply_view: each field is a view of that layout, looked up by id once in bind.
 */
public final class PublicLiveAddFriendApplyViewBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * A ConstraintLayout child of the root, held as a container view; its own children have no
   * fields here.
   */
  @NonNull
  public final ConstraintLayout layoutApply;

  @NonNull
  public final TextView tvApplyCount;

  private PublicLiveAddFriendApplyViewBinding(@NonNull LinearLayout rootView, @NonNull ConstraintLayout layoutApply, @NonNull TextView tvApplyCount) {
    this.rootView = rootView;
    this.layoutApply = layoutApply;
    this.tvApplyCount = tvApplyCount;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root's layout_ attributes apply only once the caller places
   * it.
   */
  @NonNull
  public static PublicLiveAddFriendApplyViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates unattached and adds by hand so the returned root is the inflated view; a null parent
   * with attachToParent true throws NullPointerException.
   */
  @NonNull
  public static PublicLiveAddFriendApplyViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.public_live_add_friend_apply_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PublicLiveAddFriendApplyViewBinding bind(@NonNull View rootView) {
    // The id of the view being looked up; the first one not found is named in the exception.
    int id;
    missingId: {
      id = R.id.layoutApply;
      // The result is cast on assignment, so a view with this id that is not a ConstraintLayout
      // throws ClassCastException.
      ConstraintLayout layoutApply = ViewBindings.findChildViewById(rootView, id);
      if (layoutApply == null) {
        break missingId;
      }

      id = R.id.tvApplyCount;
      TextView tvApplyCount = ViewBindings.findChildViewById(rootView, id);
      if (tvApplyCount == null) {
        break missingId;
      }

      // Reached only when both lookups succeed; the root must also be a LinearLayout, or the cast
      // throws.
      return new PublicLiveAddFriendApplyViewBinding((LinearLayout) rootView, layoutApply, tvApplyCount);
    }
    // If layoutApply is missing, tvApplyCount is never searched, and the message names
    // layoutApply.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
