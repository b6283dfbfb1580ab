/*
 * Binds the country-select popup layout: inflate builds the tree and bind resolves a RecyclerView
 * by id, throwing with the id's name if it is absent. The content layout is not looked up; it is
 * the root itself, so rootView and contentLayout always hold the same object.
 */
package com.cydanix.feature.echo.echo_api.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import echo.LayoutIds;
import echo.PrimaryViewIds;

public final class PopupWindowSelectCountryTipBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout contentLayout;

  @NonNull
  public final RecyclerView countryList;

  public PopupWindowSelectCountryTipBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout contentLayout, @NonNull RecyclerView countryList) {
    this.rootView = rootView;
    this.contentLayout = contentLayout;
    this.countryList = countryList;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PopupWindowSelectCountryTipBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PopupWindowSelectCountryTipBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent gives layout params only; adding to it is done by hand so bind always gets the
    // inflated root.
    View root = inflater.inflate(LayoutIds.popup_window_select_country_tip, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PopupWindowSelectCountryTipBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Cast before any lookup, so a root that is not a ConstraintLayout fails with
      // ClassCastException before the list is searched.
      ConstraintLayout contentLayout = (ConstraintLayout) rootView;
      // The only required child; findChildViewById searches below the root, so the root itself is
      // never matched here.
      id = PrimaryViewIds.country_list;
      RecyclerView countryList = ViewBindings.findChildViewById(rootView, id);
      if (countryList == null) {
        break missingId;
      }

      return new PopupWindowSelectCountryTipBinding((ConstraintLayout) rootView, contentLayout,
          countryList);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
