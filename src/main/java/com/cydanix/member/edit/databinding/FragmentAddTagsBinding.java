/*
 * Is the abstract, typed entry point for binding fragment_add_tags. It exposes no view fields of
 * its own. Each inflate overload reaches ViewDataBinding.inflateInternal with this layout id and a
 * binding component, the default one when none is given. bind reaches the base class's bind with
 * the same layout id. Callers get back the concrete subclass cast to this type.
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
 * Binds R.layout.fragment_add_tags (a data-binding layout). The concrete class, FragmentAddTagsBindingImpl, comes from the module's
 * DataBinderMapperImpl, chosen by the root's tag.
 */
public abstract class FragmentAddTagsBinding extends ViewDataBinding {
  /**
   * _localFieldCount is the number of observable fields the subclass tracks;
   * FragmentAddTagsBindingImpl passes 0.
   */
  protected FragmentAddTagsBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  @NonNull
  public static FragmentAddTagsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the app-wide default component set on DataBindingUtil, which may be null.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FragmentAddTagsBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent and without attaching.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentAddTagsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // attachToRoot is forwarded unchanged; when true, root must be a non-null container to attach
    // into.
    return ViewDataBinding.<FragmentAddTagsBinding>inflateInternal(inflater, R.layout.fragment_add_tags, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static FragmentAddTagsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // The parentless form: null root and no attach.
    return ViewDataBinding.<FragmentAddTagsBinding>inflateInternal(inflater, R.layout.fragment_add_tags, null, false, component);
  }

  public static FragmentAddTagsBinding bind(@NonNull View view) {
    // Adds the default component; the component overload does the actual binding.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentAddTagsBinding bind(@NonNull View view, @Nullable Object component) {
    // Goes through the mapper, which checks the root's tag "layout/fragment_add_tags_0".
    return (FragmentAddTagsBinding)bind(component, view, R.layout.fragment_add_tags);
  }
}
