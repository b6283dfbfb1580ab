/*
 * Wraps the echo_fragment_together_play view tree. It keeps eight child views of a LinearLayout
 * root and, for the tabLayout id, a nested EchoTogetherPlayTabLayoutBinding instead of the raw
 * view. Both inflate overloads end in bind, which looks up the ids in field order and throws
 * NullPointerException naming the first absent one. The tabLayout view is found like the others
 * and then passed to the nested binding's own bind, so that binding's views are checked only after
 * every other child here has been found.
 */
package com.cydanix.feature.echo.echo_api.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.alrivio.core.uikit.view.UiKitLoadingView;
import com.alrivio.core.uikit.view.UiKitRefreshLayout;
import com.cydanix.R;

/**
 * Binds R.layout.echo_fragment_together_play: each field is a view of that layout, looked up by id once in bind.
 */
public final class EchoFragmentTogetherPlayBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView barText;

  @NonNull
  public final RecyclerView callTogetherRecycler;

  @NonNull
  public final TextView collapseButton;

  @NonNull
  public final View expandBar;

  @NonNull
  public final ConstraintLayout expandedPanel;

  @NonNull
  public final TextView joinButton;

  @NonNull
  public final UiKitLoadingView loadingView;

  @NonNull
  public final UiKitRefreshLayout refreshLayout;

  /**
   * Holds the nested binding built from the tabLayout view, not the view itself.
   */
  @NonNull
  public final EchoTogetherPlayTabLayoutBinding tabLayout;

  private EchoFragmentTogetherPlayBinding(@NonNull LinearLayout rootView, @NonNull TextView barText, @NonNull RecyclerView callTogetherRecycler, @NonNull TextView collapseButton, @NonNull View expandBar, @NonNull ConstraintLayout expandedPanel, @NonNull TextView joinButton, @NonNull UiKitLoadingView loadingView, @NonNull UiKitRefreshLayout refreshLayout, @NonNull EchoTogetherPlayTabLayoutBinding tabLayout) {
    this.rootView = rootView;
    this.barText = barText;
    this.callTogetherRecycler = callTogetherRecycler;
    this.collapseButton = collapseButton;
    this.expandBar = expandBar;
    this.expandedPanel = expandedPanel;
    this.joinButton = joinButton;
    this.loadingView = loadingView;
    this.refreshLayout = refreshLayout;
    this.tabLayout = tabLayout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static EchoFragmentTogetherPlayBinding inflate(@NonNull LayoutInflater inflater) {
    // Detached root; the caller adds getRoot to a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static EchoFragmentTogetherPlayBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating without attaching keeps the result the layout root; a given parent only supplies
    // layout params.
    View root = inflater.inflate(R.layout.echo_fragment_together_play, parent, false);
    if (attachToParent) {
      // A null parent with attachToParent true throws NullPointerException here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static EchoFragmentTogetherPlayBinding bind(@NonNull View rootView) {
    // The id of the view being looked up; the first one not found is named in the exception.
    int id;
    missingId: {
      id = R.id.barText;
      // Lookups run barText, callTogetherRecycler, collapseButton, expandBar, expandedPanel,
      // joinButton, loadingView, refreshLayout, tabLayout; the first absent one is the one
      // reported.
      TextView barText = ViewBindings.findChildViewById(rootView, id);
      if (barText == null) {
        break missingId;
      }

      id = R.id.callTogetherRecycler;
      RecyclerView callTogetherRecycler = ViewBindings.findChildViewById(rootView, id);
      if (callTogetherRecycler == null) {
        break missingId;
      }

      id = R.id.collapseButton;
      TextView collapseButton = ViewBindings.findChildViewById(rootView, id);
      if (collapseButton == null) {
        break missingId;
      }

      id = R.id.expandBar;
      View expandBar = ViewBindings.findChildViewById(rootView, id);
      if (expandBar == null) {
        break missingId;
      }

      id = R.id.expandedPanel;
      ConstraintLayout expandedPanel = ViewBindings.findChildViewById(rootView, id);
      if (expandedPanel == null) {
        break missingId;
      }

      id = R.id.joinButton;
      TextView joinButton = ViewBindings.findChildViewById(rootView, id);
      if (joinButton == null) {
        break missingId;
      }

      id = R.id.loadingView;
      // Typed UiKitLoadingView, so a view with this id of another class throws ClassCastException
      // on assignment.
      UiKitLoadingView loadingView = ViewBindings.findChildViewById(rootView, id);
      if (loadingView == null) {
        break missingId;
      }

      id = R.id.refreshLayout;
      UiKitRefreshLayout refreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (refreshLayout == null) {
        break missingId;
      }

      id = R.id.tabLayout;
      // Fetched as a plain View because it only feeds the nested binding's bind below.
      View tabLayout_ = ViewBindings.findChildViewById(rootView, id);
      if (tabLayout_ == null) {
        break missingId;
      }
      // Runs after the null check, so the nested bind never sees null; any exception it throws
      // leaves this method directly, bypassing the missingId path below.
      EchoTogetherPlayTabLayoutBinding tabLayout = EchoTogetherPlayTabLayoutBinding.bind(tabLayout_);

      // The root cast throws ClassCastException unless the layout root is a LinearLayout.
      return new EchoFragmentTogetherPlayBinding((LinearLayout) rootView, barText, callTogetherRecycler, collapseButton, expandBar, expandedPanel, joinButton, loadingView, refreshLayout, tabLayout);
    }
    // If both barText and tabLayout are absent, id holds R.id.barText, so only that name is
    // reported.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
