/*
 * Binds an existing reward item view by finding its icon, title and value children and keeping
 * them in final fields. It shares the three ids with the other reward item bindings, and callers
 * inflate the layout themselves since no inflate method exists.
 */
package com.cydanix.dranolor.dranolor_api.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cydanix.dranolor.dranolor_api.ViewIds2;

/**
 * Has the same fields and lookups as the other reward item bindings, differing only by type.
 */
public final class FamilyRewardItemSmall5Binding implements ViewBinding {

   public final ImageView iconView;

   public final TextView titleText;

   public final TextView valueText;

   public final ConstraintLayout rootLayout;

   public FamilyRewardItemSmall5Binding(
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
  public static FamilyRewardItemSmall5Binding bind(@NonNull View rootView) {
    int id;
    // The first null lookup jumps to the throw, so at most one missing view is reported. For
    // example, a missing icon stops the search before the title and value.
    missingId: {
      id = ViewIds2.reward_item_icon;
      ImageView iconView = ViewBindings.findChildViewById(rootView, id);
      if (iconView == null) {
        break missingId;
      }

      id = ViewIds2.reward_item_title;
      TextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      id = ViewIds2.reward_item_value;
      TextView valueText = ViewBindings.findChildViewById(rootView, id);
      if (valueText == null) {
        break missingId;
      }

      // The cast of the root to ConstraintLayout happens only once every lookup has passed.
      return new FamilyRewardItemSmall5Binding((ConstraintLayout) rootView, iconView,
          titleText, valueText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
