/*
 * Gives callers direct, typed fields for the views of one inflated layout, so they do not repeat
 * id lookups. inflate builds the view tree from LiveResourceIds.fragment_family_list_mine and
 * passes its root to bind. bind finds thirteen child views by their ViewIds2 ids and only then
 * calls the constructor, which stores them without checking anything. If any child is absent, bind
 * throws a NullPointerException naming that id, so every binding it returns has all fields
 * non-null. Instances hold nothing but these final references and change nothing after
 * construction.
 */
package com.cydanix.dranolor.dranolor_api.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cydanix.dranolor.dranolor_api.ViewIds2;
import com.cydanix.dranolor.dranolor_api.LiveResourceIds;
import com.alrivio.core.uikit.view.UiKitRefreshLayout;
import com.alrivio.core.uikit.view.stateview.StateTextView;

public final class FragmentFamilyListMineBinding implements ViewBinding {
  /**
   * Top view of the inflated layout. bind casts the root to ConstraintLayout, so a layout whose
   * root is another type fails with ClassCastException there.
   */
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final View headerView;

  @NonNull
  public final ImageView backImage;

  @NonNull
  public final ImageView headerImage;

  @NonNull
  public final ImageView topBackgroundImage;

  @NonNull
  public final ImageView iconImage;

  @NonNull
  public final UiKitRefreshLayout refreshLayout;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final TextView descText;

  @NonNull
  public final ConstraintLayout titleBar;

  /**
   * The lookup result is assigned to StateTextView inside bind, so a view of another class under
   * this id fails with ClassCastException in bind rather than later at use.
   */
  @NonNull
  public final StateTextView actionButton;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final TextView countText;

  @NonNull
  public final TextView hintText;

  /**
   * Only assigns fields. The guarantee that every view is present and comes from one tree comes
   * from bind, not from here.
   */
  public FragmentFamilyListMineBinding(@NonNull ConstraintLayout rootView, @NonNull View headerView,
      @NonNull ImageView backImage, @NonNull ImageView headerImage,
      @NonNull ImageView topBackgroundImage, @NonNull ImageView iconImage,
      @NonNull UiKitRefreshLayout refreshLayout, @NonNull RecyclerView recyclerView,
      @NonNull TextView descText, @NonNull ConstraintLayout titleBar,
      @NonNull StateTextView actionButton, @NonNull TextView titleText,
      @NonNull TextView countText, @NonNull TextView hintText) {
    this.rootView = rootView;
    this.headerView = headerView;
    this.backImage = backImage;
    this.headerImage = headerImage;
    this.topBackgroundImage = topBackgroundImage;
    this.iconImage = iconImage;
    this.refreshLayout = refreshLayout;
    this.recyclerView = recyclerView;
    this.descText = descText;
    this.titleBar = titleBar;
    this.actionButton = actionButton;
    this.titleText = titleText;
    this.countText = countText;
    this.hintText = hintText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    // Same object as the public rootView field, exposed through the ViewBinding interface.
    return rootView;
  }

  @NonNull
  public static FragmentFamilyListMineBinding inflate(@NonNull LayoutInflater layoutInflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent lets the inflater resolve layout parameters against it, while false keeps it
    // from attaching. With true, inflate would return the parent instead of this layout's root,
    // and bind would search the wrong view.
    View root = layoutInflater.inflate(LiveResourceIds.fragment_family_list_mine, parent, false);
    // parent may be null only when attachToParent is false. With true and a null parent, addView
    // throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentFamilyListMineBinding bind(@NonNull View rootView) {
    // Declared outside the labeled block so it still holds the last id tried when a break jumps to
    // the error path.
    int id;
    // Lookups run in field order, and each one breaks out on the first null, which skips the
    // constructor. For example, if header_view is found but back_image is not, id is left at
    // back_image and the message names back_image.
    missingId: {
      id = ViewIds2.header_view;
      View headerView = ViewBindings.findChildViewById(rootView, id);
      if (headerView == null) {
        break missingId;
      }

      id = ViewIds2.back_image;
      ImageView backImage = ViewBindings.findChildViewById(rootView, id);
      if (backImage == null) {
        break missingId;
      }

      id = ViewIds2.header_image;
      ImageView headerImage = ViewBindings.findChildViewById(rootView, id);
      if (headerImage == null) {
        break missingId;
      }

      id = ViewIds2.top_background_image;
      ImageView topBackgroundImage = ViewBindings.findChildViewById(rootView, id);
      if (topBackgroundImage == null) {
        break missingId;
      }

      id = ViewIds2.icon_image;
      ImageView iconImage = ViewBindings.findChildViewById(rootView, id);
      if (iconImage == null) {
        break missingId;
      }

      id = ViewIds2.refresh_layout;
      UiKitRefreshLayout refreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (refreshLayout == null) {
        break missingId;
      }

      id = ViewIds2.recycler_view;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = ViewIds2.desc_text;
      TextView descText = ViewBindings.findChildViewById(rootView, id);
      if (descText == null) {
        break missingId;
      }

      id = ViewIds2.title_bar;
      ConstraintLayout titleBar = ViewBindings.findChildViewById(rootView, id);
      if (titleBar == null) {
        break missingId;
      }

      id = ViewIds2.action_button;
      StateTextView actionButton = ViewBindings.findChildViewById(rootView, id);
      if (actionButton == null) {
        break missingId;
      }

      id = ViewIds2.title_text;
      TextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      id = ViewIds2.count_text;
      TextView countText = ViewBindings.findChildViewById(rootView, id);
      if (countText == null) {
        break missingId;
      }

      id = ViewIds2.hint_text;
      TextView hintText = ViewBindings.findChildViewById(rootView, id);
      if (hintText == null) {
        break missingId;
      }

      // Reached only when all thirteen lookups succeeded.
      return new FragmentFamilyListMineBinding((ConstraintLayout) rootView, headerView, backImage,
          headerImage, topBackgroundImage, iconImage, refreshLayout, recyclerView, descText,
          titleBar, actionButton, titleText, countText, hintText);
    }
    // Turns the numeric id into its resource name, so the message names the view instead of
    // showing a bare integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
