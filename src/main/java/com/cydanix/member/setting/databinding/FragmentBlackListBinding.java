/*
 * Declares the typed view fields for the blacklist fragment layout on top of ViewDataBinding;
 * FragmentBlackListBindingImpl fills them from the mapped views. Both inflate overloads end in
 * ViewDataBinding.inflateInternal with LogManager2.fragmentBlackList. inflateInternal resolves the
 * concrete binding through the registered data-binder mappers.
 */
package com.cydanix.member.setting.databinding;

import ids.LogManager2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.cydanix.member.common.view.MemberTitleBar;
import com.alrivio.core.uikit.view.UiKitLoadingView;
import com.alrivio.core.uikit.view.UiKitRefreshLayout;

public abstract class FragmentBlackListBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout container;

  @NonNull
  public final UiKitLoadingView loadingView;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final UiKitRefreshLayout refreshLayout;

  @NonNull
  public final MemberTitleBar titleBar;

  /**
   * _localFieldCount tells ViewDataBinding how many observable fields to track;
   * FragmentBlackListBindingImpl passes 0.
   */
  public FragmentBlackListBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout container, UiKitLoadingView loadingView, RecyclerView recyclerView,
      UiKitRefreshLayout refreshLayout, MemberTitleBar titleBar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.container = container;
    this.loadingView = loadingView;
    this.recyclerView = recyclerView;
    this.refreshLayout = refreshLayout;
    this.titleBar = titleBar;
  }

  @NonNull
  public static FragmentBlackListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default DataBindingComponent held by DataBindingUtil, which may be null.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentBlackListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Attaching to root is left to inflateInternal. The tag check in DataBinderMapperImpl case 1
    // then decides whether FragmentBlackListBindingImpl is built or an exception is thrown.
    return ViewDataBinding.inflateInternal(inflater, LogManager2.fragmentBlackList, root, attachToRoot, component);
  }
}
