/*
 * View binding for a restriction row: a ConstraintLayout root holding a restriction text and a
 * divider. inflate inflates the layout detached, optionally adds the root to the parent, then
 * calls bind. bind finds both children in order and throws a NullPointerException carrying the
 * resource name of the first missing id.
 */
package com.cydanix.member.common.databinding;

import res.Id;
import res.Layout2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ItemRiskControlRestrictionBinding implements ViewBinding {

  @NonNull
  public final ConstraintLayout rootLayout;

  @NonNull
  public final TextView restrictionText;

  @NonNull
  public final View divider;

  public ItemRiskControlRestrictionBinding(@NonNull ConstraintLayout rootLayout,
      @NonNull TextView restrictionText, @NonNull View divider) {
    this.rootLayout = rootLayout;
    this.restrictionText = restrictionText;
    this.divider = divider;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootLayout;
  }

  @NonNull
  public static ItemRiskControlRestrictionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(Layout2.itemRiskControlRestriction, parent, false);
    if (attachToParent) {
      // Runs only when attachToParent is true. The root is added after inflating, so bind still
      // works on the inflated root rather than on the parent.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemRiskControlRestrictionBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing child view.
    int id;
    missingId: {
      id = Id.restrictionText;
      TextView restrictionText = ViewBindings.findChildViewById(rootView, id);
      if (restrictionText == null) {
        break missingId;
      }

      id = Id.restrictionDivider;
      View divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      return new ItemRiskControlRestrictionBinding((ConstraintLayout) rootView, restrictionText,
          divider);
    }
    // getResourceName turns the saved integer id into its full resource name for the message; for
    // example, a missing divider reports the restrictionDivider entry.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
