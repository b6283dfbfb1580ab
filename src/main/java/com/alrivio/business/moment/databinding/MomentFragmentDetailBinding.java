/*
 * Declares the typed view fields for a data-binding layout with two id'd views, an SVGA image view
 * and a user title view, and the static entry points that create the binding. Every inflate
 * overload funnels into ViewDataBinding.inflateInternal and every bind overload into the inherited
 * bind, so the library picks the subclass for the layout. The forms without a component argument
 * fill in DataBindingUtil.getDefaultComponent().
 */
package com.alrivio.business.moment.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.cydanix.R;

/**
 * Binds R.layout.moment_fragment_detail (a data-binding layout). The concrete class, MomentFragmentDetailBindingImpl, comes from the module's
 * DataBinderMapperImpl, chosen by the root's tag.
 */
public abstract class MomentFragmentDetailBinding extends ViewDataBinding {
  @NonNull
  public final com.alrivio.core.uikit.view.UiKitSVGAImageView svgaImageView;

  @NonNull
  public final com.alrivio.business.moment.view.UserTitleView userTitleView;

  /**
   * Subclasses hand over the views they mapped; _localFieldCount is the number of observable
   * fields they track.
   */
  protected MomentFragmentDetailBinding(Object _bindingComponent, View _root, int _localFieldCount, com.alrivio.core.uikit.view.UiKitSVGAImageView svgaImageView, com.alrivio.business.moment.view.UserTitleView userTitleView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.svgaImageView = svgaImageView;
    this.userTitleView = userTitleView;
  }

  @NonNull
  public static MomentFragmentDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses whatever component DataBindingUtil.setDefaultComponent last set, or null if none was
    // set.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static MomentFragmentDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static MomentFragmentDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<MomentFragmentDetailBinding>inflateInternal(inflater, R.layout.moment_fragment_detail, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static MomentFragmentDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and no attaching, so the root gets no layout params from a parent.
    return ViewDataBinding.<MomentFragmentDetailBinding>inflateInternal(inflater, R.layout.moment_fragment_detail, null, false, component);
  }

  public static MomentFragmentDetailBinding bind(@NonNull View view) {
    // Expects a view already inflated from this layout; the result is what the component-taking
    // overload below returns.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static MomentFragmentDetailBinding bind(@NonNull View view, @Nullable Object component) {
    // Goes through the mapper, which checks the root's tag "layout/moment_fragment_detail_0".
    return (MomentFragmentDetailBinding)bind(component, view, R.layout.moment_fragment_detail);
  }
}
