/*
 * Declares the views of the notification setting layout as final fields that the subclass
 * constructor fills once: an app-details row, an icon, the container, the title bar and two text
 * views. The static inflate methods create the binding through ViewDataBinding.inflateInternal,
 * and the three-argument one only adds DataBindingUtil's default component. Nothing here reads the
 * fields after they are set.
 */
package com.cydanix.member.setting.databinding;

import res.LogManager2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.cydanix.member.common.view.MemberTitleBar;

/**
 * Abstract data binding for the notification setting layout. The field appDetailEntry (the app-details row) is not the
 * layout root: it is filled from the notification_content slot, while container holds slot 0.
 */
public abstract class FragmentMemberSettingNotificationBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout appDetailEntry;

  @NonNull
  public final ImageView icon;

  @NonNull
  public final LinearLayout container;

  @NonNull
  public final MemberTitleBar titleBar;

  /**
   * Filled from primary_text (slot 3); secondaryText below is filled from secondary_text (slot 4).
   */
  @NonNull
  public final TextView primaryText;

  @NonNull
  public final TextView secondaryText;

  /**
   * Stores each view exactly as given. The subclass passes 0 for _localFieldCount, so the base
   * class tracks no observed fields.
   */
  public FragmentMemberSettingNotificationBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ConstraintLayout appDetailEntry, ImageView icon, LinearLayout container,
      MemberTitleBar titleBar, TextView primaryText, TextView secondaryText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.appDetailEntry = appDetailEntry;
    this.icon = icon;
    this.container = container;
    this.titleBar = titleBar;
    this.primaryText = primaryText;
    this.secondaryText = secondaryText;
  }

  @NonNull
  public static FragmentMemberSettingNotificationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentMemberSettingNotificationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent, @Nullable Object component) {
    // Returns the binding that inflateInternal creates for the inflated layout, cast to this type;
    // attachToParent decides whether the view is added to parent.
    return ViewDataBinding.inflateInternal(inflater, ids.LogManager2.fragmentMemberSettingNotification, parent, attachToParent, component);
  }
}
