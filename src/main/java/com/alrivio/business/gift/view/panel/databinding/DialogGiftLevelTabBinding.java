/*
 * View binding for the gift level tab dialog, whose ConstraintLayout root holds two images, a
 * refresh layout, a TabLayout and a ViewPager2. inflate builds the view tree and bind finds each
 * child by id, failing fast with the resource name of the first missing child.
 */
package com.alrivio.business.gift.view.panel.databinding;

import res.IdRes2;
import res.LayoutIds;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.tabs.TabLayout;
import com.alrivio.core.uikit.view.UiKitRefreshLayout;

/**
 * 礼物等级TabView
 */
public final class DialogGiftLevelTabBinding implements ViewBinding {
  /**
   * Holds the same object as contentLayout; bind passes the root for both.
   */
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final androidx.constraintlayout.widget.ConstraintLayout contentLayout;

  @NonNull
  public final ImageView imageLeft;

  @NonNull
  public final ImageView imageRight;

  @NonNull
  public final UiKitRefreshLayout refreshLayout;

  @NonNull
  public final com.google.android.material.tabs.TabLayout tabLayout;

  @NonNull
  public final ViewPager2 viewPager;

  /**
   * Only stores the views; all lookups and checks happen in bind.
   */
  public DialogGiftLevelTabBinding(@NonNull ConstraintLayout rootView,
      @NonNull androidx.constraintlayout
      .widget.ConstraintLayout contentLayout, @NonNull ImageView imageLeft,
      @NonNull ImageView imageRight, @NonNull UiKitRefreshLayout refreshLayout,
      @NonNull com.google.android.material.tabs.TabLayout tabLayout,
      @NonNull ViewPager2 viewPager) {
    this.rootView = rootView;
    this.contentLayout = contentLayout;
    this.imageLeft = imageLeft;
    this.imageRight = imageRight;
    this.refreshLayout = refreshLayout;
    this.tabLayout = tabLayout;
    this.viewPager = viewPager;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogGiftLevelTabBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToParent false and adds the view by hand, so bind gets the layout root
    // and not the parent; passing true with a null parent fails at addView.
    View root = inflater.inflate(LayoutIds.dialog_gift_level_tab, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogGiftLevelTabBinding bind(@NonNull View rootView) {
    // The root layout also serves as the content layout.
    ConstraintLayout contentLayout = (ConstraintLayout) rootView;
    // Each required child is looked up in turn; a missing one reports its resource name.
    int id;
    // Each failed lookup breaks out of this labelled block with id still holding the id that was
    // not found, so the code after the block reports exactly that view.
    missingId: {
      id = IdRes2.id_image_left;
      ImageView imageLeft = ViewBindings.findChildViewById(rootView, id);
      if (imageLeft == null) {
        break missingId;
      }

      id = IdRes2.id_image_right;
      ImageView imageRight = ViewBindings.findChildViewById(rootView, id);
      if (imageRight == null) {
        break missingId;
      }

      id = IdRes2.id_refreshLayout;
      UiKitRefreshLayout refreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (refreshLayout == null) {
        break missingId;
      }

      id = IdRes2.id_tab_layout;
      TabLayout tabLayout = ViewBindings.findChildViewById(rootView, id);
      if (tabLayout == null) {
        break missingId;
      }

      id = IdRes2.id_viewpage;
      ViewPager2 viewPager = ViewBindings.findChildViewById(rootView, id);
      if (viewPager == null) {
        break missingId;
      }

      // The single root view fills both the rootView and contentLayout parameters.
      return new DialogGiftLevelTabBinding(contentLayout, contentLayout, imageLeft,
          imageRight, refreshLayout, tabLayout, viewPager);
    }
    // getResourceName gives the full "package:type/entry" name, which makes the exception message
    // readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
