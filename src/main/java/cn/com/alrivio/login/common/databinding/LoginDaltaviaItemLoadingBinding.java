/*
 * Exposes the five views of login_daltavia_item_loading (two ImageViews, two StateLinearLayouts
 * and a TextView) to callers of the binding. The static inflate overloads all reach
 * ViewDataBinding.inflateInternal with this layout id. The bind overloads resolve an existing view
 * through the data binding mapper. Both fall back to DataBindingUtil's default component when none
 * is given.
 */
package cn.com.alrivio.login.common.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import cn.com.alrivio.login.common.R_2;

import com.alrivio.core.uikit.view.stateview.StateLinearLayout;

/**
 * Abstract base for login_daltavia_item_loading. The concrete class is picked by DataBinderMapperImpl
 * from the root's tag.
 */
public abstract class LoginDaltaviaItemLoadingBinding extends ViewDataBinding {
  @NonNull
  public final ImageView ivLoading;

  @NonNull
  public final ImageView ivTextLoading;

  @NonNull
  public final StateLinearLayout slLoading;

  @NonNull
  public final StateLinearLayout slTextLoading;

  @NonNull
  public final TextView tvTextLoading;

  /**
   * The five views are only stored as given; none is checked for null here.
   */
  public LoginDaltaviaItemLoadingBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ImageView ivLoading, ImageView ivTextLoading,
      StateLinearLayout slLoading, StateLinearLayout slTextLoading, TextView tvTextLoading) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivLoading = ivLoading;
    this.ivTextLoading = ivTextLoading;
    this.slLoading = slLoading;
    this.slTextLoading = slTextLoading;
    this.tvTextLoading = tvTextLoading;
  }

  @NonNull
  public static LoginDaltaviaItemLoadingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates with the default component; whether the root is attached follows attachToRoot.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static LoginDaltaviaItemLoadingBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the returned root has no parent layout params and is not
    // attached.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LoginDaltaviaItemLoadingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<LoginDaltaviaItemLoadingBinding>inflateInternal(inflater, R_2.layout.login_daltavia_item_loading, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static LoginDaltaviaItemLoadingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Parent null and attach false are fixed here, so this overload never adds the view to a
    // hierarchy.
    return ViewDataBinding.<LoginDaltaviaItemLoadingBinding>inflateInternal(inflater, R_2.layout.login_daltavia_item_loading, null, false, component);
  }

  public static LoginDaltaviaItemLoadingBinding bind(@NonNull View view) {
    // Only the root of a view already inflated from this layout carries the tag the mapper
    // accepts.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static LoginDaltaviaItemLoadingBinding bind(@NonNull View view, @Nullable Object component) {
    // Resolved through the mapper. A tag other than "layout/login_daltavia_item_loading_0" throws
    // IllegalArgumentException, and a missing tag throws RuntimeException.
    return (LoginDaltaviaItemLoadingBinding)bind(component, view, R_2.layout.login_daltavia_item_loading);
  }
}
