/*
 * Binds the views of the layout LiveResourceIds.fragment_family_list_search to typed final fields.
 * inflate creates the tree and bind looks up ten child views by ViewIds2 ids under the root. bind
 * constructs the object only when every lookup succeeds and otherwise throws a
 * NullPointerException naming the first id not found. Unlike the list bindings in the same
 * package, this layout has no refresh layout, so its recyclerView is looked up directly under the
 * root.
 */
package com.cydanix.dranolor.dranolor_api.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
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
import com.alrivio.core.uikit.view.stateview.StateLinearLayout;

public final class FragmentFamilyListSearchBinding implements ViewBinding {
  /**
   * Root of the layout. bind casts it to ConstraintLayout, and any other root class throws
   * ClassCastException.
   */
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ImageView searchIcon;

  @NonNull
  public final EditText searchEdit;

  @NonNull
  public final ImageView clearImage;

  @NonNull
  public final ImageView backImage;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final StateLinearLayout searchBar;

  @NonNull
  public final View dividerView;

  @NonNull
  public final ConstraintLayout titleBar;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final TextView cancelText;

  /**
   * Only stores references, so the presence checks live entirely in bind.
   */
  public FragmentFamilyListSearchBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView searchIcon, @NonNull EditText searchEdit, @NonNull ImageView clearImage,
      @NonNull ImageView backImage, @NonNull RecyclerView recyclerView,
      @NonNull StateLinearLayout searchBar, @NonNull View dividerView,
      @NonNull ConstraintLayout titleBar, @NonNull TextView titleText,
      @NonNull TextView cancelText) {
    this.rootView = rootView;
    this.searchIcon = searchIcon;
    this.searchEdit = searchEdit;
    this.clearImage = clearImage;
    this.backImage = backImage;
    this.recyclerView = recyclerView;
    this.searchBar = searchBar;
    this.dividerView = dividerView;
    this.titleBar = titleBar;
    this.titleText = titleText;
    this.cancelText = cancelText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentFamilyListSearchBinding inflate(@NonNull LayoutInflater layoutInflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is given parent for layout parameters but told not to attach, so the call
    // returns this layout's own root for bind.
    View root = layoutInflater.inflate(LiveResourceIds.fragment_family_list_search, parent, false);
    // With attachToParent true, parent must be non-null, or addView throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentFamilyListSearchBinding bind(@NonNull View rootView) {
    // Outlives the labeled block so the error path knows which lookup failed.
    int id;
    // The checks run from search_icon to cancel_text, and the first null breaks out. For example,
    // a tree lacking only divider_view leaves id at divider_view, and that name appears in the
    // message.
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

      id = ViewIds2.clear_image;
      ImageView clearImage = ViewBindings.findChildViewById(rootView, id);
      if (clearImage == null) {
        break missingId;
      }

      id = ViewIds2.back_image;
      ImageView backImage = ViewBindings.findChildViewById(rootView, id);
      if (backImage == null) {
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

      // Reached only when all ten lookups succeeded.
      return new FragmentFamilyListSearchBinding((ConstraintLayout) rootView, searchIcon,
          searchEdit, clearImage, backImage, recyclerView, searchBar, dividerView, titleBar,
          titleText, cancelText);
    }
    // Converts the failing id to its resource name through the root's Resources before building
    // the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
