/*
 * Wraps the layout GuideTask.item_select_country_title, whose root is itself a TextView, so there
 * are no child lookups. bind only checks that the view is non-null and casts it; a root of another
 * type fails with ClassCastException.
 */
package com.velneto.select.county.databinding;

import res.GuideTask;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

public final class ItemSelectCountryTitleBinding implements ViewBinding {
  @NonNull
  public final TextView rootView;

  public ItemSelectCountryTitleBinding(@NonNull TextView rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public TextView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemSelectCountryTitleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(GuideTask.item_select_country_title, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSelectCountryTitleBinding bind(@NonNull View rootView) {
    // With no child search to fail first, a null root is caught here and reported by parameter
    // name.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new ItemSelectCountryTitleBinding((TextView) rootView);
  }
}
