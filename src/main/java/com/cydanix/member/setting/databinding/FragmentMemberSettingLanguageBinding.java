/*
 * Holds the three views of the language setting layout as final fields that a subclass constructor
 * sets once: a LinearLayout container, a FrameLayout frame and the title bar. The static inflate
 * methods route through ViewDataBinding.inflateInternal, and the three-argument form supplies
 * DataBindingUtil's default component.
 */
package com.cydanix.member.setting.databinding;

import res.LogManager2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.cydanix.member.common.view.MemberTitleBar;

public abstract class FragmentMemberSettingLanguageBinding extends ViewDataBinding {
  /**
   * Filled from language_container, slot 2, not from the root.
   */
  @NonNull
  public final LinearLayout container;

  /**
   * Filled with slot 0, the inflated layout root.
   */
  @NonNull
  public final FrameLayout frame;

  @NonNull
  public final MemberTitleBar titleBar;

  /**
   * _localFieldCount goes straight to ViewDataBinding, and the subclass passes 0. The views are
   * stored exactly as given.
   */
  public FragmentMemberSettingLanguageBinding(Object _bindingComponent, View _root,
      int _localFieldCount, LinearLayout container, FrameLayout frame, MemberTitleBar titleBar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.container = container;
    this.frame = frame;
    this.titleBar = titleBar;
  }

  @NonNull
  public static FragmentMemberSettingLanguageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentMemberSettingLanguageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent, @Nullable Object component) {
    // Returns the binding that inflateInternal builds for the inflated layout, cast to this type.
    return ViewDataBinding.inflateInternal(inflater, ids.LogManager2.fragmentMemberSettingLanguage, parent, attachToParent, component);
  }
}
