/*
 * Binds a one-text create-game header layout: inflate creates the root and bind finds the single
 * headerText child. bind exposes the root as both rootView and contentLayout. If headerText is
 * absent, bind throws a NullPointerException naming its id.
 */
package com.com.velneto.discover.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ids.LayoutIds;
import ids.ViewIds;

public final class ItemViewCreateGameTitleBinding implements ViewBinding {
  @NonNull
  public final FrameLayout rootView;

  @NonNull
  public final FrameLayout contentLayout;

  @NonNull
  public final TextView headerText;

  public ItemViewCreateGameTitleBinding(@NonNull FrameLayout rootView,
      @NonNull FrameLayout contentLayout, @NonNull TextView headerText) {
    this.rootView = rootView;
    this.contentLayout = contentLayout;
    this.headerText = headerText;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemViewCreateGameTitleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with the parent but without attaching lets layout params be built for the root
    // before it is added.
    View root = inflater.inflate(LayoutIds.item_view_create_game_title, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemViewCreateGameTitleBinding bind(@NonNull View rootView) {
    // The root is cast before any lookup, so a root that is not a FrameLayout throws
    // ClassCastException before headerText is searched.
    FrameLayout contentLayout = (FrameLayout) rootView;

    // With one child to find, a direct check stands in for the labeled block the other bindings
    // use to track which id failed.
    int id = ViewIds.headerText;
    TextView headerText = ViewBindings.findChildViewById(rootView, id);
    if (headerText == null) {
      String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    // rootView and contentLayout receive the same FrameLayout.
    return new ItemViewCreateGameTitleBinding((FrameLayout) rootView, contentLayout, headerText);
  }
}
