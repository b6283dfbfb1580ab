/*
 * Provides the inflate and bind entry points for the interest-tag layout, whose binding holds no
 * view fields because no view in it is mapped by id. Both inflate paths end in
 * ViewDataBinding.inflateInternal with R.layout.fragment_interest_tag_common and both bind paths
 * in the base bind with that id, so the instance returned is whatever the mapper builds for the
 * layout's root tag.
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
 * Binds R.layout.fragment_interest_tag_common (a data-binding layout). The concrete class, FragmentInterestTagCommonBindingImpl, comes from the module's
 * DataBinderMapperImpl, chosen by the root's tag.
 */
public abstract class FragmentInterestTagCommonBinding extends ViewDataBinding {
  /**
   * Takes no views; a subclass passes only the component, the root and the local field count.
   */
  protected FragmentInterestTagCommonBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  /**
   * With attachToRoot true the layout is added to root; otherwise a non-null root only supplies
   * layout parameters.
   */
  @NonNull
  public static FragmentInterestTagCommonBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Inflates with no parent and the default component.
   */
  @NonNull
  public static FragmentInterestTagCommonBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Reached by every three-argument call; component may be null.
   */
  @NonNull
  @Deprecated
  public static FragmentInterestTagCommonBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentInterestTagCommonBinding>inflateInternal(inflater, R.layout.fragment_interest_tag_common, root, attachToRoot, component);
  }

  /**
   * Same as above with root null and attachToRoot false.
   */
  @NonNull
  @Deprecated
  public static FragmentInterestTagCommonBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentInterestTagCommonBinding>inflateInternal(inflater, R.layout.fragment_interest_tag_common, null, false, component);
  }

  /**
   * Binds an inflated view of this layout with the default component.
   */
  public static FragmentInterestTagCommonBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentInterestTagCommonBinding bind(@NonNull View view, @Nullable Object component) {
    // Goes through the mapper, which checks the root's tag "layout/fragment_interest_tag_common_0".
    return (FragmentInterestTagCommonBinding)bind(component, view, R.layout.fragment_interest_tag_common);
  }
}
