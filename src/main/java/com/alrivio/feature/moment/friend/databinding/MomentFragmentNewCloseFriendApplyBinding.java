/*
 * Wraps R.layout.moment_fragment_new_close_friend_apply. inflate builds the tree and passes its
 * root to bind. bind finds emptyView, recyclerView and refreshLayout in that order and holds them
 * in final fields. A binding is built only when all three are present; otherwise an exception
 * names the first missing id.
 */
package com.alrivio.feature.moment.friend.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.alrivio.core.uikit.view.UiKitRefreshLayout;
import com.cydanix.R;

/**
 * Binds R.layout.moment_fragment_new_close_friend_apply: each field is a view of that layout, looked up by id once in bind.
 */
public final class MomentFragmentNewCloseFriendApplyBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final View emptyView;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final UiKitRefreshLayout refreshLayout;

  private MomentFragmentNewCloseFriendApplyBinding(@NonNull LinearLayout rootView, @NonNull View emptyView, @NonNull RecyclerView recyclerView, @NonNull UiKitRefreshLayout refreshLayout) {
    this.rootView = rootView;
    this.emptyView = emptyView;
    this.recyclerView = recyclerView;
    this.refreshLayout = refreshLayout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MomentFragmentNewCloseFriendApplyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MomentFragmentNewCloseFriendApplyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent gives the root its layout params, but attaching is left to the check below.
    View root = inflater.inflate(R.layout.moment_fragment_new_close_friend_apply, parent, false);
    if (attachToParent) {
      // attachToParent true with a null parent throws NullPointerException here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MomentFragmentNewCloseFriendApplyBinding bind(@NonNull View rootView) {
    // The id of the view being looked up; the first one not found is named in the exception.
    int id;
    // A null from any lookup breaks to the throw below, with id naming the view that was not
    // found.
    missingId: {
      id = R.id.emptyView;
      View emptyView = ViewBindings.findChildViewById(rootView, id);
      if (emptyView == null) {
        break missingId;
      }

      id = R.id.recyclerView;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.refreshLayout;
      UiKitRefreshLayout refreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (refreshLayout == null) {
        break missingId;
      }

      // Reached only with all three views found. A root that is not a LinearLayout makes this cast
      // throw.
      return new MomentFragmentNewCloseFriendApplyBinding((LinearLayout) rootView, emptyView, recyclerView, refreshLayout);
    }
    // For example, if emptyView is missing, neither later lookup runs, and the message names
    // R.id.emptyView.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
