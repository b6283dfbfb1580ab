/*
 * Binds the search history layout into an existing parent: inflate adds the layout's views
 * straight into the parent and then binds the parent, so getRoot returns the caller's ViewGroup,
 * not a new view. bind finds the icon, tag flexbox and title by id in that order, throwing with
 * the missing id's name at the first one absent.
 */
package com.cydanix.feature.echo.echo_api.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.flexbox.FlexboxLayout;

import echo.LayoutIds;
import echo.PrimaryViewIds;

public final class SearchHistoryViewBinding implements ViewBinding {
  @NonNull
  public final View rootView;

  @NonNull
  public final ImageView iconImage;

  @NonNull
  public final FlexboxLayout tagFlexbox;

  @NonNull
  public final TextView titleText;

  public SearchHistoryViewBinding(@NonNull View rootView, @NonNull ImageView iconImage,
      @NonNull FlexboxLayout tagFlexbox, @NonNull TextView titleText) {
    this.rootView = rootView;
    this.iconImage = iconImage;
    this.tagFlexbox = tagFlexbox;
    this.titleText = titleText;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static SearchHistoryViewBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // Checked at run time despite the annotation, so a null parent fails here with the message
    // "parent" before any inflating.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // With a non-null root this two-argument form attaches the inflated views to parent; the view
    // it returns is not kept.
    inflater.inflate(LayoutIds.search_history_view, parent);
    // Binding the parent means the lookups below search everything under it, not only the views
    // just inflated.
    return bind(parent);
  }

  @NonNull
  public static SearchHistoryViewBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = PrimaryViewIds.history_icon;
      ImageView iconImage = ViewBindings.findChildViewById(rootView, id);
      if (iconImage == null) {
        break missingId;
      }

      id = PrimaryViewIds.tag_flexbox;
      FlexboxLayout tagFlexbox = ViewBindings.findChildViewById(rootView, id);
      if (tagFlexbox == null) {
        break missingId;
      }

      id = PrimaryViewIds.history_title;
      TextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      // rootView is stored as a plain View with no cast, so any ViewGroup root is accepted here.
      return new SearchHistoryViewBinding(rootView, iconImage, tagFlexbox, titleText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
