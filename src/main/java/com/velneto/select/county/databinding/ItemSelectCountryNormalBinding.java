/*
 * Holds typed references to the ConstraintLayout root and five child views of the layout
 * GuideTask.item_select_country_normal. inflate builds the view without attaching it, adds it to
 * the parent only when asked, and calls bind. bind looks up dialCodeText, divider, nameText,
 * codeText and iconImage in that order and stops at the first one missing, throwing a
 * NullPointerException with that id's resource name. When all are found the root is cast and
 * everything is passed to the constructor.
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

public final class ItemSelectCountryNormalBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  /**
   * Present in this item layout but not in the location variant, which holds locationText in its
   * place.
   */
  @NonNull
  public final TextView dialCodeText;

  @NonNull
  public final View divider;

  @NonNull
  public final TextView nameText;

  @NonNull
  public final TextView codeText;

  @NonNull
  public final ImageView iconImage;

  public ItemSelectCountryNormalBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView dialCodeText, @NonNull View divider, @NonNull TextView nameText,
      @NonNull TextView codeText, @NonNull ImageView iconImage) {
    this.rootView = rootView;
    this.dialCodeText = dialCodeText;
    this.divider = divider;
    this.nameText = nameText;
    this.codeText = codeText;
    this.iconImage = iconImage;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemSelectCountryNormalBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach false keeps the item root as the return value; adding it to the parent
    // is left to the flag below.
    View root = inflater.inflate(GuideTask.item_select_country_normal, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSelectCountryNormalBinding bind(@NonNull View rootView) {
    int id;
    // The labelled block lets any failed lookup jump straight to the error path with id still set.
    missingId: {
      id = ViewIds.dial_code_text;
      TextView dialCodeText = ViewBindings.findChildViewById(rootView, id);
      if (dialCodeText == null) {
        break missingId;
      }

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

      // Only reached when every lookup returned a view; a root that is not a ConstraintLayout
      // throws ClassCastException in the cast.
      return new ItemSelectCountryNormalBinding((ConstraintLayout) rootView, dialCodeText, divider,
          nameText, codeText, iconImage);
    }
    // getResourceName turns the numeric id into a readable name for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
