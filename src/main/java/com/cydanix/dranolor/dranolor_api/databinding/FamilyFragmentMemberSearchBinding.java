/*
 * Binds a search screen whose root is a FrameLayout holding an input row, a loading view, a list
 * and an empty-state text. inflate builds the tree from the layout resource and passes the root to
 * bind. bind looks up eight children in order and stops at the first missing one. The resulting
 * holder keeps each view in a final field for the fragment to use.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cydanix.dranolor.dranolor_api.ViewIds2;
import com.cydanix.dranolor.dranolor_api.LiveResourceIds;
import com.alrivio.core.uikit.view.UiKitLoadingView;

public final class FamilyFragmentMemberSearchBinding implements ViewBinding {

   public final LinearLayout searchContainer;

   public final EditText searchInput;

   public final ImageView searchIcon;

   public final ImageView clearIcon;

   public final ImageView filterIcon;

   public final UiKitLoadingView loadingView;

   public final RecyclerView memberList;

   public final TextView emptyText;

   /**
    * Root of the tree; it has no separate content field, unlike the dialog bindings.
    */
   public final FrameLayout rootLayout;

   /**
    * Copies the views as given; null checks happen only in bind.
    */
   public FamilyFragmentMemberSearchBinding(
       FrameLayout rootLayout,
       LinearLayout searchContainer,
       EditText searchInput,
       ImageView searchIcon,
       ImageView clearIcon,
       ImageView filterIcon,
       UiKitLoadingView loadingView,
       RecyclerView memberList,
       TextView emptyText) {
     this.rootLayout = rootLayout;
     this.searchContainer = searchContainer;
     this.searchInput = searchInput;
     this.searchIcon = searchIcon;
     this.clearIcon = clearIcon;
     this.filterIcon = filterIcon;
     this.loadingView = loadingView;
     this.memberList = memberList;
     this.emptyText = emptyText;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootLayout;
  }

  @NonNull
  public static FamilyFragmentMemberSearchBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching so the parent can still shape the layout params of the root.
    View root = inflater.inflate(LiveResourceIds.family_fragment_member_search, parent, false);
    if (attachToParent) {
      // Reached only when attachToParent is true; the root is added before bind resolves its
      // children.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FamilyFragmentMemberSearchBinding bind(@NonNull View rootView) {
    // Tracks the current lookup id so the exception can name whichever view was missing.
    int id;
    // A null result breaks to the throw and skips the remaining lookups. For example, if
    // clear_icon is absent, the filter, loading, list and empty views are never searched.
    missingId: {
      id = ViewIds2.search_container;
      LinearLayout searchContainer = ViewBindings.findChildViewById(rootView, id);
      if (searchContainer == null) {
        break missingId;
      }

      id = ViewIds2.search_input;
      EditText searchInput = ViewBindings.findChildViewById(rootView, id);
      if (searchInput == null) {
        break missingId;
      }

      id = ViewIds2.search_icon;
      ImageView searchIcon = ViewBindings.findChildViewById(rootView, id);
      if (searchIcon == null) {
        break missingId;
      }

      id = ViewIds2.clear_icon;
      ImageView clearIcon = ViewBindings.findChildViewById(rootView, id);
      if (clearIcon == null) {
        break missingId;
      }

      id = ViewIds2.filter_icon;
      ImageView filterIcon = ViewBindings.findChildViewById(rootView, id);
      if (filterIcon == null) {
        break missingId;
      }

      id = ViewIds2.loading_view;
      UiKitLoadingView loadingView = ViewBindings.findChildViewById(rootView, id);
      if (loadingView == null) {
        break missingId;
      }

      id = ViewIds2.member_list;
      RecyclerView memberList = ViewBindings.findChildViewById(rootView, id);
      if (memberList == null) {
        break missingId;
      }

      id = ViewIds2.empty_text;
      TextView emptyText = ViewBindings.findChildViewById(rootView, id);
      if (emptyText == null) {
        break missingId;
      }

      // Here the root is cast to FrameLayout only after every child was found, so a root of
      // another type throws ClassCastException at this point.
      return new FamilyFragmentMemberSearchBinding((FrameLayout) rootView, searchContainer,
          searchInput, searchIcon, clearIcon, filterIcon, loadingView, memberList, emptyText);
    }
    // Resolves the id to its resource name for a readable message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
