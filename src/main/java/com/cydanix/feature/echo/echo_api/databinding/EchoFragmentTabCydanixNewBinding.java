/*
 * Wraps the echo_fragment_tab_cydanix_new view tree, holding seventeen child views of a
 * LinearLayout root. These are three UiKitAvatarViews, two ConstraintLayouts, four ImageViews, a
 * nested LinearLayout, a UiKitRefreshLayout, a RecyclerView, a UiKitTabLayout, an
 * AutoScrollViewPager, a TextView and two plain Views. Both inflate overloads end in bind, which
 * checks all seventeen ids in field order and builds the binding only when none is missing. The
 * first absent id stops the checks and is reported by resource name in a NullPointerException, so
 * removing any of these ids from the layout makes bind throw.
 */
package com.cydanix.feature.echo.echo_api.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.alrivio.core.uikit.view.UiKitAvatarView;
import com.alrivio.core.uikit.view.UiKitRefreshLayout;
import com.alrivio.core.uikit.view.UiKitTabLayout;
import com.cydanix.R;
import com.velneto.discover.ui.AutoScrollViewPager;

/**
 * Binds R.layout.echo_fragment_tab_cydanix_new: each field is a view of that layout, looked up by id once in bind.
 */
public final class EchoFragmentTabCydanixNewBinding implements ViewBinding {
  /**
   * Root LinearLayout returned by getRoot; every child field was found beneath it.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * avatarRank1, avatarRank2 and avatarRank3 are separate UiKitAvatarView fields, each bound to
   * its own id.
   */
  @NonNull
  public final UiKitAvatarView avatarRank1;

  @NonNull
  public final UiKitAvatarView avatarRank2;

  @NonNull
  public final UiKitAvatarView avatarRank3;

  @NonNull
  public final ConstraintLayout clCharmRank;

  @NonNull
  public final ConstraintLayout clTopBar;

  @NonNull
  public final View createRoomEntry;

  @NonNull
  public final ImageView ivBg;

  @NonNull
  public final ImageView ivFamilyRoom;

  @NonNull
  public final ImageView ivRecentPlay;

  @NonNull
  public final ImageView ivTabMore;

  /**
   * A LinearLayout child distinct from the root, which is also a LinearLayout; the two are never
   * the same object because lookups skip the root.
   */
  @NonNull
  public final LinearLayout llCountryOptions;

  @NonNull
  public final View p;

  @NonNull
  public final UiKitRefreshLayout refreshView;

  @NonNull
  public final RecyclerView rvGameList;

  @NonNull
  public final UiKitTabLayout tabLayout;

  @NonNull
  public final AutoScrollViewPager viewPager;

  @NonNull
  public final TextView v;

  /**
   * Arguments must arrive in the same order as the lookups in bind; several share a type, so a
   * reordered pair would still compile.
   */
  private EchoFragmentTabCydanixNewBinding(@NonNull LinearLayout rootView, @NonNull UiKitAvatarView avatarRank1, @NonNull UiKitAvatarView avatarRank2, @NonNull UiKitAvatarView avatarRank3, @NonNull ConstraintLayout clCharmRank, @NonNull ConstraintLayout clTopBar, @NonNull View createRoomEntry, @NonNull ImageView ivBg, @NonNull ImageView ivFamilyRoom, @NonNull ImageView ivRecentPlay, @NonNull ImageView ivTabMore, @NonNull LinearLayout llCountryOptions, @NonNull View p, @NonNull UiKitRefreshLayout refreshView, @NonNull RecyclerView rvGameList, @NonNull UiKitTabLayout tabLayout, @NonNull AutoScrollViewPager viewPager, @NonNull TextView v) {
    this.rootView = rootView;
    this.avatarRank1 = avatarRank1;
    this.avatarRank2 = avatarRank2;
    this.avatarRank3 = avatarRank3;
    this.clCharmRank = clCharmRank;
    this.clTopBar = clTopBar;
    this.createRoomEntry = createRoomEntry;
    this.ivBg = ivBg;
    this.ivFamilyRoom = ivFamilyRoom;
    this.ivRecentPlay = ivRecentPlay;
    this.ivTabMore = ivTabMore;
    this.llCountryOptions = llCountryOptions;
    this.p = p;
    this.refreshView = refreshView;
    this.rvGameList = rvGameList;
    this.tabLayout = tabLayout;
    this.viewPager = viewPager;
    this.v = v;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static EchoFragmentTabCydanixNewBinding inflate(@NonNull LayoutInflater inflater) {
    // Detached root with no parent; the caller attaches getRoot itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static EchoFragmentTabCydanixNewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is false so the inflater returns the layout root; the parent, if any, only supplies
    // layout params.
    View root = inflater.inflate(R.layout.echo_fragment_tab_cydanix_new, parent, false);
    if (attachToParent) {
      // attachToParent true requires a non-null parent, or this throws NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static EchoFragmentTabCydanixNewBinding bind(@NonNull View rootView) {
    // The id of the view being looked up; the first one not found is named in the exception.
    int id;
    missingId: {
      id = R.id.avatarRank1;
      // Checks run in field order from avatarRank1 to v; if avatarRank2 and ivBg are both absent,
      // only avatarRank2 is named.
      UiKitAvatarView avatarRank1 = ViewBindings.findChildViewById(rootView, id);
      if (avatarRank1 == null) {
        break missingId;
      }

      id = R.id.avatarRank2;
      UiKitAvatarView avatarRank2 = ViewBindings.findChildViewById(rootView, id);
      if (avatarRank2 == null) {
        break missingId;
      }

      id = R.id.avatarRank3;
      UiKitAvatarView avatarRank3 = ViewBindings.findChildViewById(rootView, id);
      if (avatarRank3 == null) {
        break missingId;
      }

      id = R.id.clCharmRank;
      ConstraintLayout clCharmRank = ViewBindings.findChildViewById(rootView, id);
      if (clCharmRank == null) {
        break missingId;
      }

      id = R.id.clTopBar;
      ConstraintLayout clTopBar = ViewBindings.findChildViewById(rootView, id);
      if (clTopBar == null) {
        break missingId;
      }

      id = R.id.createRoomEntry;
      View createRoomEntry = ViewBindings.findChildViewById(rootView, id);
      if (createRoomEntry == null) {
        break missingId;
      }

      id = R.id.ivBg;
      ImageView ivBg = ViewBindings.findChildViewById(rootView, id);
      if (ivBg == null) {
        break missingId;
      }

      id = R.id.ivFamilyRoom;
      ImageView ivFamilyRoom = ViewBindings.findChildViewById(rootView, id);
      if (ivFamilyRoom == null) {
        break missingId;
      }

      id = R.id.ivRecentPlay;
      ImageView ivRecentPlay = ViewBindings.findChildViewById(rootView, id);
      if (ivRecentPlay == null) {
        break missingId;
      }

      id = R.id.ivTabMore;
      ImageView ivTabMore = ViewBindings.findChildViewById(rootView, id);
      if (ivTabMore == null) {
        break missingId;
      }

      id = R.id.llCountryOptions;
      // Typed LinearLayout, so a view with this id of another class throws ClassCastException here
      // instead of breaking out.
      LinearLayout llCountryOptions = ViewBindings.findChildViewById(rootView, id);
      if (llCountryOptions == null) {
        break missingId;
      }

      id = R.id.p;
      View p = ViewBindings.findChildViewById(rootView, id);
      if (p == null) {
        break missingId;
      }

      id = R.id.refreshView;
      UiKitRefreshLayout refreshView = ViewBindings.findChildViewById(rootView, id);
      if (refreshView == null) {
        break missingId;
      }

      id = R.id.rvGameList;
      RecyclerView rvGameList = ViewBindings.findChildViewById(rootView, id);
      if (rvGameList == null) {
        break missingId;
      }

      id = R.id.tabLayout;
      UiKitTabLayout tabLayout = ViewBindings.findChildViewById(rootView, id);
      if (tabLayout == null) {
        break missingId;
      }

      id = R.id.viewPager;
      // The assignment casts to AutoScrollViewPager and throws ClassCastException if the view is
      // of a different class.
      AutoScrollViewPager viewPager = ViewBindings.findChildViewById(rootView, id);
      if (viewPager == null) {
        break missingId;
      }

      id = R.id.v;
      TextView v = ViewBindings.findChildViewById(rootView, id);
      if (v == null) {
        break missingId;
      }

      // Reached only after all seventeen lookups succeed; the root cast throws ClassCastException
      // if the layout root is not a LinearLayout.
      return new EchoFragmentTabCydanixNewBinding((LinearLayout) rootView, avatarRank1, avatarRank2, avatarRank3, clCharmRank, clTopBar, createRoomEntry, ivBg, ivFamilyRoom, ivRecentPlay, ivTabMore, llCountryOptions, p, refreshView, rvGameList, tabLayout, viewPager, v);
    }
    // id holds the lookup that broke out; getResourceName yields its package-qualified name for
    // the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
