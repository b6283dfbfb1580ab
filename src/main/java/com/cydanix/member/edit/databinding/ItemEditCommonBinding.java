/*
 * Wraps the item-edit-common layout as a view binding with no data-binding support: inflate builds
 * the view tree and hands it to bind, which looks up the four child views by id and fails fast if
 * any is absent. The result keeps those views in final fields, so callers reach them without
 * further lookups.
 */
package com.cydanix.member.edit.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.cydanix.R;

/**
 * Binds R.layout.item_edit_common: each field is a view of that layout, looked up by id once in bind.
 */
public final class ItemEditCommonBinding implements ViewBinding {
  /**
   * Returned by getRoot; typed as View because bind does not cast the root.
   */
  @NonNull
  private final View rootView;

  @NonNull
  public final ImageView arrow;

  @NonNull
  public final View divider;

  @NonNull
  public final TextView rightText;

  @NonNull
  public final TextView titleText;

  private ItemEditCommonBinding(@NonNull View rootView, @NonNull ImageView arrow, @NonNull View divider, @NonNull TextView rightText, @NonNull TextView titleText) {
    this.rootView = rootView;
    this.arrow = arrow;
    this.divider = divider;
    this.rightText = rightText;
    this.titleText = titleText;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemEditCommonBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent: nothing is attached and no parent layout parameters are applied.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemEditCommonBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToRoot false so the returned root is the layout's own view, then adds it
    // by hand; parent must be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.item_edit_common, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemEditCommonBinding bind(@NonNull View rootView) {
    // The id of the view being looked up; the first one not found is named in the exception.
    int id;
    // Lookups run in the order arrow, divider, rightText, titleText; the first null breaks out to
    // the throw with id still set to that view's id.
    missingId: {
      id = R.id.arrow;
      // ViewBindings.findChildViewById searches the descendants of rootView for the id.
      ImageView arrow = ViewBindings.findChildViewById(rootView, id);
      if (arrow == null) {
        break missingId;
      }

      id = R.id.divider;
      View divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      id = R.id.rightText;
      TextView rightText = ViewBindings.findChildViewById(rootView, id);
      if (rightText == null) {
        break missingId;
      }

      id = R.id.titleText;
      TextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      // Reached only when all four lookups found a view.
      return new ItemEditCommonBinding(rootView, arrow, divider, rightText, titleText);
    }
    // getResourceName gives a name of the form package:id/entry, so a null divider yields a
    // message ending in id/divider.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
