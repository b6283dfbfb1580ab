/*
 * Binds the discover fragment layout, including a nested binding for its included top section.
 * inflate inflates the layout without attaching, adds it to the parent when asked, and then calls
 * bind. bind resolves the publish entry, refresh layout and list directly. It then finds the top
 * section's root and delegates to FragmentDiscoverTopLayoutBinding.bind, so a failure anywhere in
 * that subtree also stops construction of this binding.
 */
package com.com.velneto.discover.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cydanix.view.PublishEnterWithGuideView;
import com.alrivio.core.uikit.view.UiKitRefreshLayout;

import resources.LayoutIds;
import resources.ViewIds;

public final class FragmentDiscoverBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final PublishEnterWithGuideView publishEnter;

  @NonNull
  public final UiKitRefreshLayout refreshLayout;

  @NonNull
  public final RecyclerView recyclerView;

  /**
   * A full binding object for the included layout, not a single view, so its children are reached
   * through this field.
   */
  @NonNull
  public final FragmentDiscoverTopLayoutBinding topLayout;

  public FragmentDiscoverBinding(@NonNull ConstraintLayout rootView,
      @NonNull PublishEnterWithGuideView publishEnter, @NonNull UiKitRefreshLayout refreshLayout,
      @NonNull RecyclerView recyclerView, @NonNull FragmentDiscoverTopLayoutBinding topLayout) {
    this.rootView = rootView;
    this.publishEnter = publishEnter;
    this.refreshLayout = refreshLayout;
    this.recyclerView = recyclerView;
    this.topLayout = topLayout;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentDiscoverBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater does not attach the root, which lets bind work on the layout's own root;
    // attaching is done by the addView call below when requested.
    View root = inflater.inflate(LayoutIds.fragmentDiscover, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentDiscoverBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be named in the error.
    int id;
    // Each failed lookup breaks here with id set to the view that was not found.
    missingId: {
      id = ViewIds.publishEnter;
      PublishEnterWithGuideView publishEnter = ViewBindings.findChildViewById(rootView, id);
      if (publishEnter == null) {
        break missingId;
      }

      id = ViewIds.refreshLayout;
      UiKitRefreshLayout refreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (refreshLayout == null) {
        break missingId;
      }

      id = ViewIds.recyclerView;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = ViewIds.topLayout;
      // Looked up as a plain View, because the included layout is wrapped by its own binding class
      // on the next line.
      View topLayout = ViewBindings.findChildViewById(rootView, id);
      if (topLayout == null) {
        break missingId;
      }
      // The nested bind throws its own missing-view exception for children of the included layout.
      // That exception propagates directly and does not pass through the error path of this
      // method.
      FragmentDiscoverTopLayoutBinding binding_topLayout = FragmentDiscoverTopLayoutBinding.bind(topLayout);

      return new FragmentDiscoverBinding((ConstraintLayout) rootView, publishEnter, refreshLayout,
          recyclerView, binding_topLayout);
    }
    // Reached only through a break, so the message names one of the four ids looked up in this
    // method, never an id from the nested layout.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
