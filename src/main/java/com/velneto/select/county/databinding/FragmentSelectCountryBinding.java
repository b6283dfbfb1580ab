/*
 * Holds typed references to the root and nine child views of the layout
 * GuideTask.fragment_select_country. inflate creates that layout without attaching it, optionally
 * adds it to the parent, and hands the root to bind. bind looks each child up by id in a fixed
 * order and passes them all to the constructor, which stores them in final fields. If any lookup
 * fails, bind throws a NullPointerException naming the first missing id, so a layout that drops or
 * renames one of these views fails at bind time rather than on later use.
 */
package com.velneto.select.county.databinding;

import res.GuideTask;
import res.ViewIds;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class FragmentSelectCountryBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ImageView backButton;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final RecyclerView countryList;

  /**
   * The field name differs from its id: desc is found with ViewIds.subtitle_text.
   */
  @NonNull
  public final TextView desc;

  /**
   * searchET is found with ViewIds.search_input.
   */
  @NonNull
  public final EditText searchET;

  @NonNull
  public final FrameLayout searchContainer;

  @NonNull
  public final TextView locationText;

  /**
   * Typed as a TextView although named as a button; bind requires a TextView-compatible view for
   * this id.
   */
  @NonNull
  public final TextView continueButton;

  @NonNull
  public final ImageView clearButton;

  public FragmentSelectCountryBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView backButton, @NonNull TextView titleText,
      @NonNull RecyclerView countryList, @NonNull TextView desc,
      @NonNull EditText searchET, @NonNull FrameLayout searchContainer,
      @NonNull TextView locationText, @NonNull TextView continueButton,
      @NonNull ImageView clearButton) {
    this.rootView = rootView;
    this.backButton = backButton;
    this.titleText = titleText;
    this.countryList = countryList;
    this.desc = desc;
    this.searchET = searchET;
    this.searchContainer = searchContainer;
    this.locationText = locationText;
    this.continueButton = continueButton;
    this.clearButton = clearButton;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    // Returns the same object bind cast to ConstraintLayout from the view it was given.
    return rootView;
  }

  @NonNull
  public static FragmentSelectCountryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false makes inflate return the layout's own root instead of the parent, while the
    // parent still supplies layout parameters.
    View root = inflater.inflate(GuideTask.fragment_select_country, parent, false);
    if (attachToParent) {
      // attachToParent true needs a non-null parent, since addView is called on it directly.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSelectCountryBinding bind(@NonNull View rootView) {
    // Declared outside the labelled block so that after a break it still holds the id whose lookup
    // failed, for the error message.
    int id;
    // Each lookup breaks out on the first null, so when several views are missing the order of
    // these checks decides which id is reported.
    missingId: {
      id = ViewIds.back_button;
      // findChildViewById searches the root's children and their descendants for the id and
      // returns null when none matches.
      ImageView backButton = ViewBindings.findChildViewById(rootView, id);
      if (backButton == null) {
        break missingId;
      }

      id = ViewIds.title_text;
      TextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      id = ViewIds.country_list;
      RecyclerView countryList = ViewBindings.findChildViewById(rootView, id);
      if (countryList == null) {
        break missingId;
      }

      id = ViewIds.subtitle_text;
      TextView desc = ViewBindings.findChildViewById(rootView, id);
      if (desc == null) {
        break missingId;
      }

      id = ViewIds.search_input;
      EditText searchET = ViewBindings.findChildViewById(rootView, id);
      if (searchET == null) {
        break missingId;
      }

      id = ViewIds.search_container;
      FrameLayout searchContainer = ViewBindings.findChildViewById(rootView, id);
      if (searchContainer == null) {
        break missingId;
      }

      id = ViewIds.location_text;
      TextView locationText = ViewBindings.findChildViewById(rootView, id);
      if (locationText == null) {
        break missingId;
      }

      // The last two ids come from a different R class than ViewIds, so both resource sets must
      // define them for this layout.
      id = com.cydanix.R.id.continue_button;
      TextView continueButton = ViewBindings.findChildViewById(rootView, id);
      if (continueButton == null) {
        break missingId;
      }

      id = com.cydanix.R.id.clear_button;
      ImageView clearButton = ViewBindings.findChildViewById(rootView, id);
      if (clearButton == null) {
        break missingId;
      }

      // The cast assumes the layout root is a ConstraintLayout; any other root type throws
      // ClassCastException here.
      return new FragmentSelectCountryBinding((ConstraintLayout) rootView, backButton, titleText,
          countryList, desc, searchET, searchContainer, locationText, continueButton, clearButton);
    }
    // Converts the numeric id into its package:type/name resource name so the message identifies
    // the view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
