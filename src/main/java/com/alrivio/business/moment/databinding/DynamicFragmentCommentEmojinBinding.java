/*
 * Declares the typed view fields for the comment emoji layout and the static ways to obtain them.
 * Every inflate overload ends in ViewDataBinding.inflateInternal with this one layout id. Every
 * bind overload ends in the mapper lookup, so the caller always receives the concrete subclass and
 * never this abstract type. Overloads without a component argument pass
 * DataBindingUtil.getDefaultComponent().
 */
package com.alrivio.business.moment.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.cydanix.R;

/**
 * Binds R.layout.dynamic_fragment_comment_emojin (a data-binding layout). The concrete class, DynamicFragmentCommentEmojinBindingImpl, comes from the module's
 * DataBinderMapperImpl, chosen by the root's tag.
 */
public abstract class DynamicFragmentCommentEmojinBinding extends ViewDataBinding {
  @NonNull
  public final android.view.View emptyView;

  @NonNull
  public final com.alrivio.core.uikit.view.UiKitLoadingView loadingView;

  @NonNull
  public final androidx.recyclerview.widget.RecyclerView recyclerView;

  @NonNull
  public final com.alrivio.core.uikit.view.UiKitRefreshLayout refreshLayout;

  /**
   * The four views arrive already resolved and are stored once in final fields. _localFieldCount
   * goes unchanged to ViewDataBinding.
   */
  protected DynamicFragmentCommentEmojinBinding(Object _bindingComponent, View _root, int _localFieldCount, android.view.View emptyView, com.alrivio.core.uikit.view.UiKitLoadingView loadingView, androidx.recyclerview.widget.RecyclerView recyclerView, com.alrivio.core.uikit.view.UiKitRefreshLayout refreshLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.emptyView = emptyView;
    this.loadingView = loadingView;
    this.recyclerView = recyclerView;
    this.refreshLayout = refreshLayout;
  }

  @NonNull
  public static DynamicFragmentCommentEmojinBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With a non-null root and attachToRoot true, the inflated view is added to root. With false,
    // root only supplies layout parameters.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static DynamicFragmentCommentEmojinBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DynamicFragmentCommentEmojinBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Although deprecated, this is the overload the non-deprecated three-argument form delegates
    // to.
    return ViewDataBinding.<DynamicFragmentCommentEmojinBinding>inflateInternal(inflater, R.layout.dynamic_fragment_comment_emojin, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static DynamicFragmentCommentEmojinBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflating with no parent means the root's own layout_ attributes are not applied until a
    // caller attaches it.
    return ViewDataBinding.<DynamicFragmentCommentEmojinBinding>inflateInternal(inflater, R.layout.dynamic_fragment_comment_emojin, null, false, component);
  }

  /**
   * This is for a view hierarchy already inflated from this layout. The cast and the tag check
   * both happen in the overload below.
   */
  public static DynamicFragmentCommentEmojinBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DynamicFragmentCommentEmojinBinding bind(@NonNull View view, @Nullable Object component) {
    // Goes through the mapper, which checks the root's tag "layout/dynamic_fragment_comment_emojin_0".
    return (DynamicFragmentCommentEmojinBinding)bind(component, view, R.layout.dynamic_fragment_comment_emojin);
  }
}
