/*
 * Abstract data binding for the picture-selector fragment layout that exposes its FrameLayout
 * container. Both inflate methods end in ViewDataBinding.inflateInternal with the
 * fragmentCommonPictureSelector layout, and a concrete subclass supplies the rebinding logic.
 */
package com.cydanix.member.common.databinding;

import res.Layout2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

public abstract class FragmentCommonPictureSelectorBinding extends ViewDataBinding {
  public FragmentCommonPictureSelectorBinding(Object _bindingComponent, View _root,
      int _localFieldCount, FrameLayout container) {
    super(_bindingComponent, _root, _localFieldCount);
    this.container = container;
  }
  @NonNull
  public final FrameLayout container;

  @NonNull
  public static FragmentCommonPictureSelectorBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    // Passes the default component from DataBindingUtil, so callers that hold no component get the
    // same result as calling the four-argument form with that value.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentCommonPictureSelectorBinding inflate(
      @NonNull LayoutInflater inflater,
      @Nullable ViewGroup root,
      boolean attachToRoot,
      @Nullable Object component) {
    return ViewDataBinding.inflateInternal(inflater, Layout2.fragmentCommonPictureSelector, root, attachToRoot, component);
  }
}
