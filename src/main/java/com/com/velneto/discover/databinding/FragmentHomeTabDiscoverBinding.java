/*
 * Declares the data-binding base for the home discover tab layout, exposing its recharge icon,
 * cover image, divider and pager as final fields. The class is abstract, and the concrete class
 * the module's mapper creates for this layout's tag is FragmentHomeTabDiscoverBindingImpl. Both
 * inflate overloads route through ViewDataBinding.inflateInternal with this layout's id, so the
 * data-binding runtime performs inflation and chooses the concrete class.
 */
package com.com.velneto.discover.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager.widget.ViewPager;

import com.velneto.fr.view.GarteViaIconView;

import resources.LayoutIds;

public abstract class FragmentHomeTabDiscoverBinding extends ViewDataBinding {
  @NonNull
  public final GarteViaIconView rechargeIcon;

  @NonNull
  public final ImageView coverImage;

  @NonNull
  public final View dividerView;

  @NonNull
  public final ViewPager pager;

  /**
   * Forwards the binding component, root and count of observed local fields to ViewDataBinding,
   * then stores the views supplied by the concrete subclass.
   */
  public FragmentHomeTabDiscoverBinding(Object _bindingComponent, View _root,
      int _localFieldCount, GarteViaIconView rechargeIcon, ImageView coverImage,
      View dividerView, ViewPager pager) {
    super(_bindingComponent, _root, _localFieldCount);
    this.rechargeIcon = rechargeIcon;
    this.coverImage = coverImage;
    this.dividerView = dividerView;
    this.pager = pager;
  }

  @NonNull
  public static FragmentHomeTabDiscoverBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the application-wide default binding component, which may be null when none has been
    // set.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentHomeTabDiscoverBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
    // Data binding reads the root's tag to pick the binding class. A root tagged differently from
    // what the mapper expects throws IllegalArgumentException from the mapper rather than
    // returning a binding.
    return ViewDataBinding.<FragmentHomeTabDiscoverBinding>inflateInternal(inflater, LayoutIds.fragmentHomeTabDiscover, root, attachToRoot, bindingComponent);
  }
}
