/*
 * Binds a dialog layout from LiveResourceIds.dialog_room_blacklist_visitor whose root is a
 * LinearLayout with an icon, a RecyclerView and a ViewPager2 beneath it. inflate builds the tree,
 * and bind collects the three children by id. A missing one ends in a NullPointerException naming
 * it.
 */
package com.cydanix.dranolor.dranolor_api.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.cydanix.dranolor.dranolor_api.ViewIds2;
import com.cydanix.dranolor.dranolor_api.LiveResourceIds;

public final class DialogRoomBlacklistVisitorBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final ImageView icon;

  /**
   * contentLayout is not a separate view: bind fills it with the root, so it and rootView refer to
   * the same LinearLayout.
   */
  @NonNull
  public final LinearLayout contentLayout;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final ViewPager2 viewPager;

  public DialogRoomBlacklistVisitorBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView icon, @NonNull LinearLayout contentLayout,
      @NonNull RecyclerView recyclerView, @NonNull ViewPager2 viewPager) {
    this.rootView = rootView;
    this.icon = icon;
    this.contentLayout = contentLayout;
    this.recyclerView = recyclerView;
    this.viewPager = viewPager;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogRoomBlacklistVisitorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only supplies layout parameters here. Attaching is done below and needs a non-null
    // parent when requested.
    View root = inflater.inflate(LiveResourceIds.dialog_room_blacklist_visitor, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogRoomBlacklistVisitorBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = ViewIds2.blacklist_icon;
      ImageView icon = ViewBindings.findChildViewById(rootView, id);
      if (icon == null) {
        break missingId;
      }

      // No lookup is made for contentLayout, so id still holds blacklist_icon here. A root that is
      // not a LinearLayout throws ClassCastException at this cast, before the remaining lookups
      // run.
      LinearLayout contentLayout = (LinearLayout) rootView;

      id = ViewIds2.blacklist_recycler_view;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = ViewIds2.blacklist_view_pager;
      ViewPager2 viewPager = ViewBindings.findChildViewById(rootView, id);
      if (viewPager == null) {
        break missingId;
      }

      return new DialogRoomBlacklistVisitorBinding((LinearLayout) rootView, icon, contentLayout,
          recyclerView, viewPager);
    }
    // Reached only via break, with id naming the lookup that failed.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
