/*
 * Holds typed references to the ConstraintLayout root and five child views of the layout
 * GuideTask.item_select_country_location. inflate creates the view under a parent without
 * attaching it and passes it to bind, which resolves divider, nameText, codeText, iconImage and
 * locationText in that order. The first id that cannot be found ends the search and is reported by
 * resource name in a NullPointerException; otherwise the root is cast and all references go to the
 * constructor.
 */
package com.velneto.select.county.databinding;

import res.GuideTask;
import res.ViewIds;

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

public final class ItemSelectCountryLocationBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  /**
   * Typed as plain View, so any view class carrying this id satisfies bind.
   */
  @NonNull
  public final View divider;

  @NonNull
  public final TextView nameText;

  @NonNull
  public final TextView codeText;

  @NonNull
  public final ImageView iconImage;

  @NonNull
  public final TextView locationText;

  public ItemSelectCountryLocationBinding(@NonNull ConstraintLayout rootView,
      @NonNull View divider, @NonNull TextView nameText, @NonNull TextView codeText,
      @NonNull ImageView iconImage, @NonNull TextView locationText) {
    this.rootView = rootView;
    this.divider = divider;
    this.nameText = nameText;
    this.codeText = codeText;
    this.iconImage = iconImage;
    this.locationText = locationText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemSelectCountryLocationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching so the returned view is the item root, not the parent.
    View root = inflater.inflate(GuideTask.item_select_country_location, parent, false);
    if (attachToParent) {
      // A true flag with a null parent fails here, because addView is called on the parent
      // directly.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSelectCountryLocationBinding bind(@NonNull View rootView) {
    int id;
    // Breaking out of this block skips the constructor; id then holds the lookup that failed.
    missingId: {
      id = ViewIds.divider;
      View divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      id = ViewIds.name_text;
      TextView nameText = ViewBindings.findChildViewById(rootView, id);
      if (nameText == null) {
        break missingId;
      }

      id = ViewIds.code_text;
      TextView codeText = ViewBindings.findChildViewById(rootView, id);
      if (codeText == null) {
        break missingId;
      }

      id = ViewIds.icon_image;
      ImageView iconImage = ViewBindings.findChildViewById(rootView, id);
      if (iconImage == null) {
        break missingId;
      }

      // Uses the same ViewIds.location_text constant as the fragment binding; each binding
      // searches only under its own root.
      id = ViewIds.location_text;
      TextView locationText = ViewBindings.findChildViewById(rootView, id);
      if (locationText == null) {
        break missingId;
      }

      // Reaching here means all five lookups succeeded; the cast fails with ClassCastException if
      // the root is not a ConstraintLayout.
      return new ItemSelectCountryLocationBinding((ConstraintLayout) rootView, divider, nameText,
          codeText, iconImage, locationText);
    }
    // The resource name of the failing id, not its number, goes into the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
