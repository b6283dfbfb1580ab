/*
 * Wraps the topics page layout: a LinearLayout root with a back TextView, a title TextView, a
 * RelativeLayout, a UiKitLoadingView and a RecyclerView list. The two inflate overloads create the
 * view tree and pass its root to bind. bind resolves every child by id in a fixed order and builds
 * the object only when all five are found. Otherwise it throws, naming the first missing id.
 */
package com.alrivio.business.moment.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.alrivio.core.uikit.view.UiKitLoadingView;
import com.cydanix.R;

/**
 * Binds R.layout.moment_topics_page_view: each field is a view of that layout, looked up by id once in bind.
 */
public final class MomentTopicsPageViewBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView btnBack;

  @NonNull
  public final RelativeLayout layoutContent;

  @NonNull
  public final UiKitLoadingView loadingView;

  @NonNull
  public final RecyclerView rvMomentTopicsList;

  @NonNull
  public final TextView tvTitle;

  private MomentTopicsPageViewBinding(@NonNull LinearLayout rootView, @NonNull TextView btnBack, @NonNull RelativeLayout layoutContent, @NonNull UiKitLoadingView loadingView, @NonNull RecyclerView rvMomentTopicsList, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.btnBack = btnBack;
    this.layoutContent = layoutContent;
    this.loadingView = loadingView;
    this.rvMomentTopicsList = rvMomentTopicsList;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MomentTopicsPageViewBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as the three-argument overload with a null parent. The root gets no layout params and
    // is not added anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MomentTopicsPageViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent here only lets the inflater size the root for that container; it does not
    // attach the root. Attaching is left to addView, so inflation and attaching stay separate
    // steps. A null parent with attachToParent true would fail at addView.
    View root = inflater.inflate(R.layout.moment_topics_page_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MomentTopicsPageViewBinding bind(@NonNull View rootView) {
    // The id of the view being looked up; the first one not found is named in the exception.
    int id;
    missingId: {
      id = R.id.btnBack;
      // findChildViewById searches the root's descendants, so an id placed on the root itself
      // would not be found here.
      TextView btnBack = ViewBindings.findChildViewById(rootView, id);
      if (btnBack == null) {
        break missingId;
      }

      id = R.id.layoutContent;
      RelativeLayout layoutContent = ViewBindings.findChildViewById(rootView, id);
      if (layoutContent == null) {
        break missingId;
      }

      id = R.id.loadingView;
      UiKitLoadingView loadingView = ViewBindings.findChildViewById(rootView, id);
      if (loadingView == null) {
        break missingId;
      }

      id = R.id.rvMomentTopicsList;
      RecyclerView rvMomentTopicsList = ViewBindings.findChildViewById(rootView, id);
      if (rvMomentTopicsList == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // Reached only when none of the five lookups broke out of the block. A root of any class
      // other than LinearLayout throws a ClassCastException here.
      return new MomentTopicsPageViewBinding((LinearLayout) rootView, btnBack, layoutContent, loadingView, rvMomentTopicsList, tvTitle);
    }
    // id holds the value from the last assignment before the break. If the root lacks btnBack, the
    // message names btnBack even when the title or list are missing too.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
