/*
 * Declares the typed view fields for the member setting layout on top of ViewDataBinding, plus
 * static inflate methods that build a concrete binding through ViewDataBinding.inflateInternal.
 * The fields are final and set once in the constructor, which a subclass calls after it has looked
 * up the views; nothing here reads or changes them again. The three-argument inflate only supplies
 * DataBindingUtil's default component and forwards to the four-argument form.
 */
package com.cydanix.member.setting.databinding;

import res.LogManager2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.cydanix.member.common.view.MemberTitleBar;
import com.cydanix.member.common.view.MoreCommonItem;
import com.alrivio.core.uikit.view.UiKitLoadingView;

public abstract class FragmentMemberSettingBinding extends ViewDataBinding {
  /**
   * In the subclass, each settingItemN takes the view whose ID is setting_item_N, for example
   * settingItem12 from slot 2. The exception is settingItem5, which takes slot 14, the view with
   * ID switch_item.
   */
  @NonNull
  public final MoreCommonItem settingItem1;

  @NonNull
  public final MoreCommonItem settingItem2;

  @NonNull
  public final MoreCommonItem settingItem3;

  @NonNull
  public final MoreCommonItem settingItem4;

  @NonNull
  public final MoreCommonItem settingItem5;

  @NonNull
  public final MoreCommonItem settingItem6;

  @NonNull
  public final MoreCommonItem settingItem7;

  @NonNull
  public final MoreCommonItem settingItem8;

  @NonNull
  public final MoreCommonItem settingItem9;

  @NonNull
  public final MoreCommonItem settingItem10;

  @NonNull
  public final MoreCommonItem settingItem11;

  @NonNull
  public final MoreCommonItem settingItem12;

  @NonNull
  public final MoreCommonItem settingItem13;

  @NonNull
  public final MoreCommonItem settingItem14;

  @NonNull
  public final UiKitLoadingView loadingView;

  /**
   * Holds slot 0, the layout root itself, rather than a child found by ID.
   */
  @NonNull
  public final FrameLayout container;

  @NonNull
  public final MemberTitleBar titleBar;

  /**
   * Filled from setting_title_text, slot 16.
   */
  @NonNull
  public final TextView titleText;

  /**
   * Filled from item_test, slot 18, the only ID here read from com.cydanix.R instead of the class
   * that supplies the other IDs.
   */
  @NonNull
  public final MoreCommonItem itemTest;

  /**
   * _localFieldCount is the number of observed fields the base class tracks; the subclass passes
   * 0, so none are observed. Views are stored exactly as passed, so a subclass must supply them in
   * this parameter order. Most share the MoreCommonItem type, so a swapped pair still compiles.
   */
  public FragmentMemberSettingBinding(Object _bindingComponent, View _root, int _localFieldCount,
      MoreCommonItem settingItem1, MoreCommonItem settingItem2, MoreCommonItem settingItem3,
      MoreCommonItem settingItem4, MoreCommonItem settingItem5, MoreCommonItem settingItem6,
      MoreCommonItem settingItem7, MoreCommonItem settingItem8, MoreCommonItem settingItem9,
      MoreCommonItem settingItem10, MoreCommonItem settingItem11,
      MoreCommonItem settingItem12, MoreCommonItem settingItem13,
      MoreCommonItem settingItem14, UiKitLoadingView loadingView, FrameLayout container,
      MemberTitleBar titleBar, TextView titleText, MoreCommonItem itemTest) {
    super(_bindingComponent, _root, _localFieldCount);
    this.settingItem1 = settingItem1;
    this.settingItem2 = settingItem2;
    this.settingItem3 = settingItem3;
    this.settingItem4 = settingItem4;
    this.settingItem5 = settingItem5;
    this.settingItem6 = settingItem6;
    this.settingItem7 = settingItem7;
    this.settingItem8 = settingItem8;
    this.settingItem9 = settingItem9;
    this.settingItem10 = settingItem10;
    this.settingItem11 = settingItem11;
    this.settingItem12 = settingItem12;
    this.settingItem13 = settingItem13;
    this.settingItem14 = settingItem14;
    this.loadingView = loadingView;
    this.container = container;
    this.titleBar = titleBar;
    this.titleText = titleText;
    this.itemTest = itemTest;
  }

  @NonNull
  public static FragmentMemberSettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // DataBindingUtil.getDefaultComponent returns whatever component the app registered, or null
    // if none was set.
    return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentMemberSettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent, @Nullable Object component) {
    // inflateInternal inflates the layout under parent, adding it only when attachToParent is
    // true, and returns the binding created for it cast to this type.
    return ViewDataBinding.inflateInternal(inflater, ids.LogManager2.fragmentMemberSetting, parent, attachToParent, component);
  }
}
