/*
 * Binds the views of the layout LiveResourceIds.fragment_family_list_new to typed final fields. As
 * in the other bindings, inflate creates the tree and bind searches under its root for seventeen
 * child views by ViewIds2 ids. bind builds the object only after every lookup succeeds and throws
 * a NullPointerException naming the first absent id otherwise. The constructor checks nothing. A
 * search input, a list with a refresh container and a title bar all live in one tree here, so
 * callers reach each of them through this single object.
 */
package com.cydanix.dranolor.dranolor_api.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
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
import com.alrivio.core.uikit.view.stateview.StateLinearLayout;

public final class FragmentFamilyListNewBinding implements ViewBinding {
  /**
   * Top view of the layout. bind casts the given root to ConstraintLayout, so any other root type
   * fails there with ClassCastException.
   */
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ImageView searchIcon;

  /**
   * Typed as EditText, so callers can read and set its input directly. bind's assignment fails
   * with ClassCastException if the view under this id is not an EditText.
   */
  @NonNull
  public final EditText searchEdit;

  @NonNull
  public final FrameLayout searchContainer;

  @NonNull
  public final LinearLayout contentLayout;

  @NonNull
  public final ImageView clearImage;

  @NonNull
  public final ImageView backImage;

  @NonNull
  public final ImageView bannerImage;

  @NonNull
  public final ImageView topBackgroundImage;

  @NonNull
  public final UiKitRefreshLayout refreshLayout;

  @NonNull
  public final RecyclerView recyclerView;

  /**
   * Declared as the UI kit's StateLinearLayout. The type check happens when bind assigns the
   * lookup result.
   */
  @NonNull
  public final StateLinearLayout searchBar;

  @NonNull
  public final View dividerView;

  @NonNull
  public final ConstraintLayout titleBar;

  /**
   * A plain TextView in this binding, unlike the StateTextView used under the same id in
   * FragmentFamilyListMineBinding. Code that shares handling between the two must treat this one
   * as a TextView.
   */
  @NonNull
  public final TextView actionButton;

  @NonNull
  public final TextView subActionText;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final TextView cancelText;

  /**
   * Takes the views as given and only assigns them. Non-null, same-tree views are ensured by bind,
   * not here.
   */
  public FragmentFamilyListNewBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView searchIcon, @NonNull EditText searchEdit,
      @NonNull FrameLayout searchContainer, @NonNull LinearLayout contentLayout,
      @NonNull ImageView clearImage, @NonNull ImageView backImage, @NonNull ImageView bannerImage,
      @NonNull ImageView topBackgroundImage, @NonNull UiKitRefreshLayout refreshLayout,
      @NonNull RecyclerView recyclerView, @NonNull StateLinearLayout searchBar,
      @NonNull View dividerView, @NonNull ConstraintLayout titleBar,
      @NonNull TextView actionButton, @NonNull TextView subActionText,
      @NonNull TextView titleText, @NonNull TextView cancelText) {
    this.rootView = rootView;
    this.searchIcon = searchIcon;
    this.searchEdit = searchEdit;
    this.searchContainer = searchContainer;
    this.contentLayout = contentLayout;
    this.clearImage = clearImage;
    this.backImage = backImage;
    this.bannerImage = bannerImage;
    this.topBackgroundImage = topBackgroundImage;
    this.refreshLayout = refreshLayout;
    this.recyclerView = recyclerView;
    this.searchBar = searchBar;
    this.dividerView = dividerView;
    this.titleBar = titleBar;
    this.actionButton = actionButton;
    this.subActionText = subActionText;
    this.titleText = titleText;
    this.cancelText = cancelText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    // Returns the same instance as the rootView field.
    return rootView;
  }

  @NonNull
  public static FragmentFamilyListNewBinding inflate(@NonNull LayoutInflater layoutInflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against parent without attaching keeps the inflated root as the return value. That
    // return value is what bind needs, because attaching here would make inflate return the
    // parent.
    View root = layoutInflater.inflate(LiveResourceIds.fragment_family_list_new, parent, false);
    // Attaching manually requires a non-null parent. A null parent with attachToParent set throws
    // NullPointerException from addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentFamilyListNewBinding bind(@NonNull View rootView) {
    // Kept outside the block so the failure path can still read the id that was being looked up
    // when the break happened.
    int id;
    // The seventeen lookups run in the order of the constructor's parameters, and the first null
    // breaks out before construction. If search_icon and search_edit exist but search_container
    // does not, id ends at search_container and the exception names it.
    missingId: {
      id = ViewIds2.search_icon;
      ImageView searchIcon = ViewBindings.findChildViewById(rootView, id);
      if (searchIcon == null) {
        break missingId;
      }

      id = ViewIds2.search_edit;
      EditText searchEdit = ViewBindings.findChildViewById(rootView, id);
      if (searchEdit == null) {
        break missingId;
      }

      id = ViewIds2.search_container;
      FrameLayout searchContainer = ViewBindings.findChildViewById(rootView, id);
      if (searchContainer == null) {
        break missingId;
      }

      id = ViewIds2.content_layout;
      LinearLayout contentLayout = ViewBindings.findChildViewById(rootView, id);
      if (contentLayout == null) {
        break missingId;
      }

      id = ViewIds2.clear_image;
      ImageView clearImage = ViewBindings.findChildViewById(rootView, id);
      if (clearImage == null) {
        break missingId;
      }

      // back_image, recycler_view and other ids are shared with the other bindings. Each lookup is
      // scoped to this rootView, so it finds only the view inside this tree.
      id = ViewIds2.back_image;
      ImageView backImage = ViewBindings.findChildViewById(rootView, id);
      if (backImage == null) {
        break missingId;
      }

      id = ViewIds2.banner_image;
      ImageView bannerImage = ViewBindings.findChildViewById(rootView, id);
      if (bannerImage == null) {
        break missingId;
      }

      id = ViewIds2.top_background_image;
      ImageView topBackgroundImage = ViewBindings.findChildViewById(rootView, id);
      if (topBackgroundImage == null) {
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

      id = ViewIds2.search_bar;
      StateLinearLayout searchBar = ViewBindings.findChildViewById(rootView, id);
      if (searchBar == null) {
        break missingId;
      }

      id = ViewIds2.divider_view;
      View dividerView = ViewBindings.findChildViewById(rootView, id);
      if (dividerView == null) {
        break missingId;
      }

      id = ViewIds2.title_bar;
      ConstraintLayout titleBar = ViewBindings.findChildViewById(rootView, id);
      if (titleBar == null) {
        break missingId;
      }

      id = ViewIds2.action_button;
      TextView actionButton = ViewBindings.findChildViewById(rootView, id);
      if (actionButton == null) {
        break missingId;
      }

      id = ViewIds2.sub_action_text;
      TextView subActionText = ViewBindings.findChildViewById(rootView, id);
      if (subActionText == null) {
        break missingId;
      }

      id = ViewIds2.title_text;
      TextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      id = ViewIds2.cancel_text;
      TextView cancelText = ViewBindings.findChildViewById(rootView, id);
      if (cancelText == null) {
        break missingId;
      }

      // Reached only when all seventeen lookups returned non-null.
      return new FragmentFamilyListNewBinding((ConstraintLayout) rootView, searchIcon, searchEdit,
          searchContainer, contentLayout, clearImage, backImage, bannerImage, topBackgroundImage,
          refreshLayout, recyclerView, searchBar, dividerView, titleBar, actionButton,
          subActionText, titleText, cancelText);
    }
    // Uses the root's Resources to map the numeric id to its name, so the message is readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
