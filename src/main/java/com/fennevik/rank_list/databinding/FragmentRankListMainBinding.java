/*
 * Holds the four children of the fragment_rank_list_main layout (a tab layout, a title bar, a text
 * view and a view pager) as final fields. inflate creates the tree unattached and passes its root
 * to bind. bind looks up each child in order and throws with the resource name of the first one
 * missing.
 */
package com.fennevik.rank_list.databinding;

import app.rank.LayoutIds;
import app.rank.ViewIds;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager.widget.ViewPager;

import com.alrivio.core.uikit.view.UiKitTabLayout;
import com.alrivio.core.uikit.view.UiKitTitleBar;

public final class FragmentRankListMainBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  /**
   * Same instance as rootView: bind casts the one root view into both fields.
   */
  @NonNull
  public final ConstraintLayout contentLayout;

  @NonNull
  public final UiKitTabLayout tabLayout;

  @NonNull
  public final UiKitTitleBar titleBar;

  @NonNull
  public final TextView offlineTipText;

  @NonNull
  public final ViewPager viewPager;

  public FragmentRankListMainBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout contentLayout, @NonNull UiKitTabLayout tabLayout,
      @NonNull UiKitTitleBar titleBar, @NonNull TextView offlineTipText, @NonNull ViewPager viewPager) {
    this.rootView = rootView;
    this.contentLayout = contentLayout;
    this.tabLayout = tabLayout;
    this.titleBar = titleBar;
    this.offlineTipText = offlineTipText;
    this.viewPager = viewPager;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentRankListMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Not attached here, so inflate returns the layout root for bind; when attachToParent is true,
    // the root is added by hand and parent must then be non-null.
    View root = inflater.inflate(LayoutIds.fragment_rank_list_main, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentRankListMainBinding bind(@NonNull View rootView) {
    int id;
    ConstraintLayout contentLayout = (ConstraintLayout) rootView;

    // Any missing child leaves the block with the id of that child.
    missingId: {
      // id is set before each lookup, so a break reports the first missing child in this order.
      // For example, if tab_layout is absent, the error names tab_layout even when title_bar is
      // also absent.
      id = ViewIds.tab_layout;
      UiKitTabLayout tabLayout = ViewBindings.findChildViewById(rootView, id);
      if (tabLayout == null) {
        break missingId;
      }

      id = ViewIds.title_bar;
      UiKitTitleBar titleBar = ViewBindings.findChildViewById(rootView, id);
      if (titleBar == null) {
        break missingId;
      }

      // offlineTipText holds text_main, and viewPager below holds view_pager. The field names do not follow
      // the ids.
      id = ViewIds.text_main;
      TextView offlineTipText = ViewBindings.findChildViewById(rootView, id);
      if (offlineTipText == null) {
        break missingId;
      }

      id = ViewIds.view_pager;
      ViewPager viewPager = ViewBindings.findChildViewById(rootView, id);
      if (viewPager == null) {
        break missingId;
      }

      return new FragmentRankListMainBinding((ConstraintLayout) rootView, contentLayout, tabLayout,
          titleBar, offlineTipText, viewPager);
    }
    // The resource name, of the form package:type/entry, goes into the NullPointerException
    // message in place of the raw integer id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
