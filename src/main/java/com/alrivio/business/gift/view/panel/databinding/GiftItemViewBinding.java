/*
 * Entry points for the gift item data-binding layout. The inflate methods all end in
 * ViewDataBinding.inflateInternal, and the bind methods end in ViewDataBinding.bind. Both go
 * through DataBindingUtil and the module mapper to build the concrete subclass. The shorter
 * overloads just fill in DataBindingUtil's default component.
 */
package com.alrivio.business.gift.view.panel.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.cydanix.R;

/**
 * Binds R.layout.gift_item_view (a data-binding layout). The concrete class, GiftItemViewBindingImpl, comes from the module's
 * DataBinderMapperImpl, chosen by the root's tag.
 */
public abstract class GiftItemViewBinding extends ViewDataBinding {
  /**
   * _localFieldCount is the number of observable fields the subclass tracks;
   * GiftItemViewBindingImpl passes zero.
   */
  protected GiftItemViewBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  @NonNull
  public static GiftItemViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // The default component stays null unless one was set through
    // DataBindingUtil.setDefaultComponent.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static GiftItemViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static GiftItemViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<GiftItemViewBinding>inflateInternal(inflater, R.layout.gift_item_view, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static GiftItemViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Same as the four-argument form, with no parent and no attachment.
    return ViewDataBinding.<GiftItemViewBinding>inflateInternal(inflater, R.layout.gift_item_view, null, false, component);
  }

  public static GiftItemViewBinding bind(@NonNull View view) {
    // The view passed in must be the root of this layout, since the mapper decides by the root's
    // tag.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static GiftItemViewBinding bind(@NonNull View view, @Nullable Object component) {
    // Goes through the mapper, which checks the root's tag "layout/gift_item_view_0".
    return (GiftItemViewBinding)bind(component, view, R.layout.gift_item_view);
  }
}
