/*
 * Wraps a small create-game item layout: inflate creates it under a parent and bind pulls out the
 * frame, icon and title views by id. bind also takes the root LinearLayout as contentLayout. A
 * missing child makes bind throw a NullPointerException naming the id.
 */
package com.com.velneto.discover.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ids.LayoutIds;
import ids.ViewIds;

public final class ItemViewCreateGameItemBinding implements ViewBinding {
  /**
   * Unlike the other item bindings, the root is a public field as well as the value of getRoot.
   */
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final FrameLayout frameLayout;

  @NonNull
  public final ImageView iconImage;

  /**
   * Refers to the root view itself, not to a child looked up by id.
   */
  @NonNull
  public final LinearLayout contentLayout;

  @NonNull
  public final TextView titleText;

  public ItemViewCreateGameItemBinding(@NonNull LinearLayout rootView,
      @NonNull FrameLayout frameLayout, @NonNull ImageView iconImage,
      @NonNull LinearLayout contentLayout, @NonNull TextView titleText) {
    this.rootView = rootView;
    this.contentLayout = contentLayout;
    this.frameLayout = frameLayout;
    this.iconImage = iconImage;
    this.titleText = titleText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemViewCreateGameItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed with attach false so the root's layout params come from the parent
    // before any add.
    View root = inflater.inflate(LayoutIds.item_view_create_game_item, parent, false);
    // parent must be non-null whenever this is true, as addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemViewCreateGameItemBinding bind(@NonNull View rootView) {
    // Holds the id being searched, so after a break the error path names the child that was
    // missing.
    int id;
    missingId: {
      id = ViewIds.frameLayout;
      FrameLayout frameLayout = ViewBindings.findChildViewById(rootView, id);
      if (frameLayout == null) {
        break missingId;
      }

      id = ViewIds.iconImage;
      ImageView iconImage = ViewBindings.findChildViewById(rootView, id);
      if (iconImage == null) {
        break missingId;
      }

      // findChildViewById never matches rootView itself, so the root is taken by cast; a root that
      // is not a LinearLayout throws ClassCastException here, after the first two lookups.
      LinearLayout contentLayout = (LinearLayout) rootView;

      id = ViewIds.titleText;
      TextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      // The root is passed twice, once as rootView and once as contentLayout, so both fields point
      // at the same LinearLayout.
      return new ItemViewCreateGameItemBinding((LinearLayout) rootView, frameLayout, iconImage,
          contentLayout, titleText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
