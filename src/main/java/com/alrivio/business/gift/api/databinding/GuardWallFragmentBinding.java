/*
 * Inflates or wraps the guard wall fragment layout and holds typed references to its views,
 * including two nested bindings for the header and content sections. Both inflate overloads end in
 * bind. Bind looks up every required view in a fixed order and builds the header and content
 * bindings from their own container views. It throws on the first view it cannot find, so an
 * instance always has every field set.
 */
package com.alrivio.business.gift.api.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.alrivio.core.uikit.view.UiKitRefreshLayout;
import com.alrivio.core.uikit.view.UiKitTitleBar;
import com.cydanix.R;

/**
 * Binds R.layout.guard_wall_fragment: each field is a view of that layout, looked up by id once in bind.
 */
public final class GuardWallFragmentBinding implements ViewBinding {
  /**
   * Bind casts the view it is given to LinearLayout only after all lookups succeed, so a root of
   * another type fails there with ClassCastException.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final View emptyView;

  @NonNull
  public final ImageView ivBg;

  @NonNull
  public final GuardWallFragmentLayoutContentBinding layoutContent;

  @NonNull
  public final GuardWallFragmentLayoutHeaderBinding layoutHeader;

  @NonNull
  public final UiKitRefreshLayout refreshLayout;

  @NonNull
  public final View statusBarView;

  @NonNull
  public final UiKitTitleBar titleBar;

  private GuardWallFragmentBinding(@NonNull LinearLayout rootView, @NonNull View emptyView, @NonNull ImageView ivBg, @NonNull GuardWallFragmentLayoutContentBinding layoutContent, @NonNull GuardWallFragmentLayoutHeaderBinding layoutHeader, @NonNull UiKitRefreshLayout refreshLayout, @NonNull View statusBarView, @NonNull UiKitTitleBar titleBar) {
    this.rootView = rootView;
    this.emptyView = emptyView;
    this.ivBg = ivBg;
    this.layoutContent = layoutContent;
    this.layoutHeader = layoutHeader;
    this.refreshLayout = refreshLayout;
    this.statusBarView = statusBarView;
    this.titleBar = titleBar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static GuardWallFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static GuardWallFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed with attach false so the root's layout params are built for that
    // parent, while adding it is done separately below; attachToParent true needs a non-null
    // parent, since addView is called on it.
    View root = inflater.inflate(R.layout.guard_wall_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static GuardWallFragmentBinding bind(@NonNull View rootView) {
    // The id of the view being looked up; the first one not found is named in the exception.
    int id;
    missingId: {
      id = R.id.emptyView;
      View emptyView = ViewBindings.findChildViewById(rootView, id);
      if (emptyView == null) {
        break missingId;
      }

      id = R.id.ivBg;
      ImageView ivBg = ViewBindings.findChildViewById(rootView, id);
      if (ivBg == null) {
        break missingId;
      }

      id = R.id.layoutContent;
      View layoutContent_ = ViewBindings.findChildViewById(rootView, id);
      if (layoutContent_ == null) {
        break missingId;
      }
      // The nested bind runs its own lookups inside layoutContent_ and can throw for one of that
      // layout's ids; the exception then names that nested id, and layoutHeader and the later
      // views are never looked up.
      GuardWallFragmentLayoutContentBinding layoutContent = GuardWallFragmentLayoutContentBinding.bind(layoutContent_);

      id = R.id.layoutHeader;
      View layoutHeader_ = ViewBindings.findChildViewById(rootView, id);
      if (layoutHeader_ == null) {
        break missingId;
      }
      GuardWallFragmentLayoutHeaderBinding layoutHeader = GuardWallFragmentLayoutHeaderBinding.bind(layoutHeader_);

      id = R.id.refreshLayout;
      UiKitRefreshLayout refreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (refreshLayout == null) {
        break missingId;
      }

      id = R.id.statusBarView;
      View statusBarView = ViewBindings.findChildViewById(rootView, id);
      if (statusBarView == null) {
        break missingId;
      }

      id = R.id.titleBar;
      UiKitTitleBar titleBar = ViewBindings.findChildViewById(rootView, id);
      if (titleBar == null) {
        break missingId;
      }

      return new GuardWallFragmentBinding((LinearLayout) rootView, emptyView, ivBg, layoutContent, layoutHeader, refreshLayout, statusBarView, titleBar);
    }
    // id still holds the value set just before the failed lookup; e.g. if only ivBg is missing,
    // the message ends with the resource name of R.id.ivBg, in the form package:id/ivBg.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
