/*
 * Wraps a visitors-list screen layout with a LinearLayout root and exposes five of its views as
 * typed fields: a title bar, a refresh container, a list, a loading view and an empty view. Both
 * inflate overloads lead into bind, which finds the five views in turn. It either constructs the
 * binding or throws an exception naming the first id it could not find. The fields are final, so a
 * binding keeps the views of the tree it was built from.
 */
package com.cydanix.member.visitors.databinding;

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
 * Binds R.layout.fragment_member_recent_visitors: each field is a view of that layout, looked up by id once in bind.
 */
public final class FragmentMemberRecentVisitorsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * This field is typed only as View, so whatever class the layout uses here has to be reached
   * through a cast.
   */
  @NonNull
  public final View emptyView;

  @NonNull
  public final com.alrivio.core.uikit.view.UiKitLoadingView loadingView;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final UiKitRefreshLayout refreshLayout;

  @NonNull
  public final com.cydanix.member.common.view.MemberTitleBar titleBar;

  private FragmentMemberRecentVisitorsBinding(@NonNull LinearLayout rootView, @NonNull View emptyView, @NonNull com.alrivio.core.uikit.view.UiKitLoadingView loadingView, @NonNull RecyclerView recyclerView, @NonNull UiKitRefreshLayout refreshLayout, @NonNull com.cydanix.member.common.view.MemberTitleBar titleBar) {
    this.rootView = rootView;
    this.emptyView = emptyView;
    this.loadingView = loadingView;
    this.recyclerView = recyclerView;
    this.refreshLayout = refreshLayout;
    this.titleBar = titleBar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentMemberRecentVisitorsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentMemberRecentVisitorsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only to resolve the root's LayoutParams. Attaching happens through
    // addView, so attachToParent set to true needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_member_recent_visitors, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentMemberRecentVisitorsBinding bind(@NonNull View rootView) {
    // The id of the view being looked up; the first one not found is named in the exception.
    int id;
    // Views found before a missing one are discarded. For example, if refreshLayout is absent,
    // emptyView, loadingView and recyclerView were already found, yet the exception names only
    // refreshLayout. Lookups search below rootView, not rootView itself.
    missingId: {
      id = R.id.emptyView;
      View emptyView = ViewBindings.findChildViewById(rootView, id);
      if (emptyView == null) {
        break missingId;
      }

      id = R.id.loadingView;
      com.alrivio.core.uikit.view.UiKitLoadingView loadingView = ViewBindings.findChildViewById(rootView, id);
      if (loadingView == null) {
        break missingId;
      }

      id = R.id.recyclerView;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.refreshLayout;
      // A view with this id but of another type fails here with ClassCastException, not with the
      // missing-view exception.
      UiKitRefreshLayout refreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (refreshLayout == null) {
        break missingId;
      }

      id = R.id.titleBar;
      com.cydanix.member.common.view.MemberTitleBar titleBar = ViewBindings.findChildViewById(rootView, id);
      if (titleBar == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the root passed in is not a LinearLayout.
      return new FragmentMemberRecentVisitorsBinding((LinearLayout) rootView, emptyView, loadingView, recyclerView, refreshLayout, titleBar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
