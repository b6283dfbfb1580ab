/*
 * Declares the views of the privacy setting layout as final fields: two sets of container, label
 * and UiKitSwitchButton, two dividers, an icon, a footer text, the title bar, the container and an
 * app-details row. A subclass constructor fills them once from the views it looked up. The static
 * inflate methods build that subclass through ViewDataBinding.inflateInternal, and the shorter one
 * supplies DataBindingUtil's default component.
 */
package com.cydanix.member.setting.databinding;

import res.LogManager2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.cydanix.member.common.view.MemberTitleBar;
import com.alrivio.core.uikit.view.UiKitSwitchButton;

/**
 * Abstract data binding for the privacy setting layout. The field appDetailEntry (the app-details row) is filled from
 * privacy_layout (slot 10), and container is the actual layout root.
 */
public abstract class FragmentMemberSettingPrivacyBinding extends ViewDataBinding {
  @NonNull
  public final RelativeLayout appDetailEntry;

  /**
   * firstContainer, firstLabel and firstSwitch come from slots 2, 3 and 4 (first_container,
   * first_label and first_switch).
   */
  @NonNull
  public final FrameLayout firstContainer;

  @NonNull
  public final TextView firstLabel;

  @NonNull
  public final UiKitSwitchButton firstSwitch;

  /**
   * secondContainer is slot 6. secondSwitch (slot 8) is declared before secondLabel (slot 7), and
   * the constructor takes them in that same order.
   */
  @NonNull
  public final FrameLayout secondContainer;

  @NonNull
  public final UiKitSwitchButton secondSwitch;

  @NonNull
  public final TextView secondLabel;

  /**
   * Filled from privacy_icon, slot 12.
   */
  @NonNull
  public final ImageView icon;

  @NonNull
  public final LinearLayout container;

  @NonNull
  public final MemberTitleBar titleBar;

  /**
   * Filled from footer_text, slot 11.
   */
  @NonNull
  public final TextView footerText;

  /**
   * Both dividers are typed as plain View, so any view type under first_divider or second_divider
   * passes the cast.
   */
  @NonNull
  public final View divider1;

  @NonNull
  public final View divider2;

  /**
   * Several parameters share a type: three TextViews, two FrameLayouts, two switches and two
   * Views. Passing two of these in swapped order still compiles, so the subclass must follow this
   * order exactly.
   */
  public FragmentMemberSettingPrivacyBinding(Object _bindingComponent, View _root,
      int _localFieldCount, RelativeLayout appDetailEntry, FrameLayout firstContainer, TextView firstLabel,
      UiKitSwitchButton firstSwitch, FrameLayout secondContainer,
      UiKitSwitchButton secondSwitch, TextView secondLabel, ImageView icon,
      LinearLayout container, MemberTitleBar titleBar, TextView footerText, View divider1,
      View divider2) {
    super(_bindingComponent, _root, _localFieldCount);
    this.appDetailEntry = appDetailEntry;
    this.firstContainer = firstContainer;
    this.firstLabel = firstLabel;
    this.firstSwitch = firstSwitch;
    this.secondContainer = secondContainer;
    this.secondSwitch = secondSwitch;
    this.secondLabel = secondLabel;
    this.icon = icon;
    this.container = container;
    this.titleBar = titleBar;
    this.footerText = footerText;
    this.divider1 = divider1;
    this.divider2 = divider2;
  }

  @NonNull
  public static FragmentMemberSettingPrivacyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentMemberSettingPrivacyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent, @Nullable Object component) {
    // Returns the binding created for the inflated privacy layout; when attachToParent is false,
    // the view is not added to parent.
    return ViewDataBinding.inflateInternal(inflater, ids.LogManager2.fragmentMemberSettingPrivacy, parent, attachToParent, component);
  }
}
