/*
 * Entry points for the CP blind item data-binding layout, and holder of its nine bound views.
 * Inflation and bind both go through ViewDataBinding and the module mapper, which constructs
 * GiftItemViewCpBlindBindingImpl. That subclass collects the views and passes them to the
 * protected constructor below, which stores them in final fields. The overloads without a
 * component use DataBindingUtil's default one.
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
 * Binds R.layout.gift_item_view_cp_blind (a data-binding layout). The concrete class, GiftItemViewCpBlindBindingImpl, comes from the module's
 * DataBinderMapperImpl, chosen by the root's tag.
 */
public abstract class GiftItemViewCpBlindBinding extends ViewDataBinding {
  @NonNull
  public final android.widget.TextView a;

  @NonNull
  public final android.widget.TextView b;

  @NonNull
  public final android.widget.ImageView c;

  @NonNull
  public final android.widget.LinearLayout d;

  @NonNull
  public final com.alrivio.business.gift.common.widget.GiftRepeatClickView e;

  @NonNull
  public final android.widget.ImageView f;

  @NonNull
  public final android.widget.FrameLayout g;

  @NonNull
  public final com.alrivio.core.uikit.view.stateview.StateConstraintLayout h;

  @NonNull
  public final android.widget.TextView i;

  /**
   * Parameters arrive in the same order as the fields. The subclass fills them from its binding
   * array slots 1 to 9, so reordering either list changes which view each field holds.
   */
  protected GiftItemViewCpBlindBinding(Object _bindingComponent, View _root, int _localFieldCount, android.widget.TextView a, android.widget.TextView b, android.widget.ImageView c, android.widget.LinearLayout d, com.alrivio.business.gift.common.widget.GiftRepeatClickView e, android.widget.ImageView f, android.widget.FrameLayout g, com.alrivio.core.uikit.view.stateview.StateConstraintLayout h, android.widget.TextView i) {
    super(_bindingComponent, _root, _localFieldCount);
    this.a = a;
    this.b = b;
    this.c = c;
    this.d = d;
    this.e = e;
    this.f = f;
    this.g = g;
    this.h = h;
    this.i = i;
  }

  @NonNull
  public static GiftItemViewCpBlindBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // The default component is null unless set through DataBindingUtil.setDefaultComponent.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static GiftItemViewCpBlindBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static GiftItemViewCpBlindBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The parent is used for layout parameters, and with attachToRoot true the inflated root is
    // also added to it.
    return ViewDataBinding.<GiftItemViewCpBlindBinding>inflateInternal(inflater, R.layout.gift_item_view_cp_blind, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static GiftItemViewCpBlindBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent: the root is neither attached nor given a container's layout parameters.
    return ViewDataBinding.<GiftItemViewCpBlindBinding>inflateInternal(inflater, R.layout.gift_item_view_cp_blind, null, false, component);
  }

  public static GiftItemViewCpBlindBinding bind(@NonNull View view) {
    // Returns the binding that the mapper builds for the given view, which must be this layout's
    // root.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static GiftItemViewCpBlindBinding bind(@NonNull View view, @Nullable Object component) {
    // Goes through the mapper, which checks the root's tag "layout/gift_item_view_cp_blind_0".
    return (GiftItemViewCpBlindBinding)bind(component, view, R.layout.gift_item_view_cp_blind);
  }
}
