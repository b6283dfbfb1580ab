/*
 * Provides the inflate and bind entry points for the picture-selector layout; the binding has no
 * view fields since no view of the layout is mapped by id. Inflate paths end in
 * ViewDataBinding.inflateInternal with R.layout.fragment_picture_selector and bind paths in the
 * base bind with that id, so which instance comes back is decided by the mapper from the root's
 * tag.
 */
package com.cydanix.member.edit.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.cydanix.R;

/**
 * Binds R.layout.fragment_picture_selector (a data-binding layout). The concrete class, FragmentPictureSelectorBindingImpl, comes from the module's
 * DataBinderMapperImpl, chosen by the root's tag.
 */
public abstract class FragmentPictureSelectorBinding extends ViewDataBinding {
  /**
   * Takes no views; a subclass passes only the component, the root and the local field count.
   */
  protected FragmentPictureSelectorBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  /**
   * With attachToRoot true the layout is added to root; otherwise a non-null root only supplies
   * layout parameters.
   */
  @NonNull
  public static FragmentPictureSelectorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * No parent and the default component.
   */
  @NonNull
  public static FragmentPictureSelectorBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Reached by every three-argument call; component may be null.
   */
  @NonNull
  @Deprecated
  public static FragmentPictureSelectorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentPictureSelectorBinding>inflateInternal(inflater, R.layout.fragment_picture_selector, root, attachToRoot, component);
  }

  /**
   * Same as above with root null and attachToRoot false.
   */
  @NonNull
  @Deprecated
  public static FragmentPictureSelectorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentPictureSelectorBinding>inflateInternal(inflater, R.layout.fragment_picture_selector, null, false, component);
  }

  /**
   * For an inflated view of this layout, with the default component.
   */
  public static FragmentPictureSelectorBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentPictureSelectorBinding bind(@NonNull View view, @Nullable Object component) {
    // Goes through the mapper, which checks the root's tag "layout/fragment_picture_selector_0".
    return (FragmentPictureSelectorBinding)bind(component, view, R.layout.fragment_picture_selector);
  }
}
