/*
 * Binds a layout whose ConstraintLayout root holds a single required StateTextView under
 * country_text. inflate creates the tree from LayoutIds.item_country_options and passes its root
 * to bind, which either wraps both views or throws a NullPointerException naming country_text.
 */
package com.cydanix.feature.echo.echo_api.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.alrivio.core.uikit.view.stateview.StateTextView;

import echo.LayoutIds;
import echo.PrimaryViewIds;

public final class ItemCountryOptionsBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final StateTextView countryText;

  public ItemCountryOptionsBinding(@NonNull ConstraintLayout rootView,
      @NonNull StateTextView countryText) {
    this.rootView = rootView;
    this.countryText = countryText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemCountryOptionsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Parent supplies layout params only; with attachToRoot false the inflater returns the new
    // root, which is the view bind expects.
    View root = inflater.inflate(LayoutIds.item_country_options, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemCountryOptionsBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = PrimaryViewIds.country_text;
      StateTextView countryText = ViewBindings.findChildViewById(rootView, id);
      if (countryText == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the layout root is not a ConstraintLayout.
      return new ItemCountryOptionsBinding((ConstraintLayout) rootView, countryText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
