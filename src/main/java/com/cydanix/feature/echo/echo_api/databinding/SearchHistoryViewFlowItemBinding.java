/*
 * Binds a one-view layout whose root is itself the text: bind casts the root to TextView and
 * stores it twice, so rootView and primaryText always name the same object and no id lookup is
 * done.
 */
package com.cydanix.feature.echo.echo_api.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import echo.LayoutIds;

public final class SearchHistoryViewFlowItemBinding implements ViewBinding {
  @NonNull
  public final TextView rootView;

  @NonNull
  public final TextView primaryText;

  public SearchHistoryViewFlowItemBinding(@NonNull TextView rootView,
      @NonNull TextView primaryText) {
    this.rootView = rootView;
    this.primaryText = primaryText;
  }

  @Override
  @NonNull
  public TextView getRoot() {
    return rootView;
  }

  @NonNull
  public static SearchHistoryViewFlowItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(LayoutIds.search_history_view_flow_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SearchHistoryViewFlowItemBinding bind(@NonNull View rootView) {
    // A null root fails here with the message "rootView" rather than at the cast.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // A root of any other type throws ClassCastException here.
    TextView textView = (TextView) rootView;

    return new SearchHistoryViewFlowItemBinding(textView, textView);
  }
}
