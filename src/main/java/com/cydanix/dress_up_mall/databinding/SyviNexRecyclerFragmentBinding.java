/*
 * Wraps the recycler page layout that SyviNexTitleFragment and SyviNexMountFragment both inflate:
 * a refresh layout, a gift list, an empty text, and two included layouts, a header and an empty
 * state. bind looks up the five ids in order. For each included layout it finds the include's root
 * and passes it to that layout's own binding class, so each nested binding checks its own views.
 * The fragments then show or hide these parts by page type and list contents.
 */
package com.cydanix.dress_up_mall.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.alrivio.core.uikit.view.UiKitRefreshLayout;
import com.cydanix.R;

/**
 * Binds R.layout.syvi_nex_recycler_fragment: each field is a view of that layout, looked up by id once in bind.
 */
public final class SyviNexRecyclerFragmentBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Binding of the included empty state; it holds only its root, and the fragments bind
   * LayoutSyviNexEmptyStateBinding on that root to reach mallEntry.
   */
  @NonNull
  public final SyviNexRecyclerFragmentEmptyStateLayoutBinding emptyStateLayout;

  /**
   * Binding of the included header; both the title and mount fragments hide its root.
   */
  @NonNull
  public final SyviNexRecyclerFragmentHeaderBindingBinding headerBinding;

  @NonNull
  public final RecyclerView rcGiftList;

  @NonNull
  public final UiKitRefreshLayout refreshLayout;

  @NonNull
  public final TextView tvEmpty;

  private SyviNexRecyclerFragmentBinding(@NonNull LinearLayout rootView, @NonNull SyviNexRecyclerFragmentEmptyStateLayoutBinding emptyStateLayout, @NonNull SyviNexRecyclerFragmentHeaderBindingBinding headerBinding, @NonNull RecyclerView rcGiftList, @NonNull UiKitRefreshLayout refreshLayout, @NonNull TextView tvEmpty) {
    this.rootView = rootView;
    this.emptyStateLayout = emptyStateLayout;
    this.headerBinding = headerBinding;
    this.rcGiftList = rcGiftList;
    this.refreshLayout = refreshLayout;
    this.tvEmpty = tvEmpty;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SyviNexRecyclerFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SyviNexRecyclerFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached; the parent, if any, only supplies layout params, and attaching on
    // request needs a non-null parent.
    View root = inflater.inflate(R.layout.syvi_nex_recycler_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SyviNexRecyclerFragmentBinding bind(@NonNull View rootView) {
    // The id of the view being looked up; the first one not found is named in the exception.
    int id;
    missingId: {
      id = R.id.emptyStateLayout;
      View emptyStateLayout_ = ViewBindings.findChildViewById(rootView, id);
      if (emptyStateLayout_ == null) {
        break missingId;
      }
      SyviNexRecyclerFragmentEmptyStateLayoutBinding emptyStateLayout = SyviNexRecyclerFragmentEmptyStateLayoutBinding.bind(emptyStateLayout_);

      id = R.id.headerBinding;
      View headerBinding_ = ViewBindings.findChildViewById(rootView, id);
      if (headerBinding_ == null) {
        break missingId;
      }
      // The header's bind throws for a missing header child before the remaining ids here are
      // checked.
      SyviNexRecyclerFragmentHeaderBindingBinding headerBinding = SyviNexRecyclerFragmentHeaderBindingBinding.bind(headerBinding_);

      id = R.id.rcGiftList;
      RecyclerView rcGiftList = ViewBindings.findChildViewById(rootView, id);
      if (rcGiftList == null) {
        break missingId;
      }

      id = R.id.refreshLayout;
      UiKitRefreshLayout refreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (refreshLayout == null) {
        break missingId;
      }

      id = R.id.tvEmpty;
      TextView tvEmpty = ViewBindings.findChildViewById(rootView, id);
      if (tvEmpty == null) {
        break missingId;
      }

      // The root must be a LinearLayout, else this cast throws.
      return new SyviNexRecyclerFragmentBinding((LinearLayout) rootView, emptyStateLayout, headerBinding, rcGiftList, refreshLayout, tvEmpty);
    }
    // Reached only by a break, with id set to the first of the five ids that was not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
