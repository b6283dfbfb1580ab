/*
 * Declares the typed view fields of a data-binding layout, with a constructor that passes the
 * binding component, root view and local field count to ViewDataBinding before storing each view.
 * The static inflate methods delegate to ViewDataBinding.inflateInternal with a fixed layout
 * resource, which returns a concrete FragmentMainBinding. The class is abstract and carries no
 * binding logic of its own. A subclass supplies the views in constructor order and implements the
 * rebinding methods.
 */
package com.cydanix.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.alrivio.business.moment.view.FriendFloatLivingView;
import com.alrivio.core.uikit.navigationbar.UiKitBottomNavigationBar;
import com.alrivio.core.uikit.view.stateview.StateButton;

public abstract class FragmentMainBinding extends ViewDataBinding {
  @NonNull
  public final UiKitBottomNavigationBar bottomNavigationBar;

  @NonNull
  public final StateButton btnUgc;

  @NonNull
  public final StateButton btnUgcFake;

  @NonNull
  public final ConstraintLayout cl;

  @NonNull
  public final FrameLayout devLayout;

  @NonNull
  public final View divider;

  @NonNull
  public final FriendFloatLivingView friendFloatLivingView;

  @NonNull
  public final ImageView imgFriend;

  @NonNull
  public final ImageView imgVoice;

  @NonNull
  public final LinearLayout layoutUgc;

  @NonNull
  public final View maskPopEffectShow;

  @NonNull
  public final FrameLayout mainSvgaLayout;

  /**
   * Unlike the ViewBinding classes, rootView here is only one child view's field. The binding's
   * actual root is the View given to the constructor, which ViewDataBinding.getRoot returns.
   */
  @NonNull
  public final FrameLayout rootView;

  @NonNull
  public final LinearLayout editBar;

  @NonNull
  public final LinearLayout allCheckLayout;

  @NonNull
  public final ImageView allCheckIcon;

  @NonNull
  public final TextView deleteButton;

  @NonNull
  public final TextView cancelButton;

  /**
   * Parameters are positional. A subclass passes views by index from its bindings array, so the
   * order here must match the casts there or fields receive the wrong views.
   */
  public FragmentMainBinding(Object _bindingComponent, View _root, int _localFieldCount,
      UiKitBottomNavigationBar bottomNavigationBar, StateButton btnUgc, StateButton btnUgcFake,
      ConstraintLayout cl, FrameLayout devLayout, View divider,
      FriendFloatLivingView friendFloatLivingView, ImageView imgFriend, ImageView imgVoice,
      LinearLayout layoutUgc, View maskPopEffectShow, FrameLayout mainSvgaLayout,
      FrameLayout rootView, LinearLayout editBar, LinearLayout allCheckLayout,
      ImageView allCheckIcon, TextView deleteButton, TextView cancelButton) {
    // _localFieldCount is the number of observable fields the binding tracks; super must run first
    // so later code can rely on the root being set.
    super(_bindingComponent, _root, _localFieldCount);
    this.bottomNavigationBar = bottomNavigationBar;
    this.btnUgc = btnUgc;
    this.btnUgcFake = btnUgcFake;
    this.cl = cl;
    this.devLayout = devLayout;
    this.divider = divider;
    this.friendFloatLivingView = friendFloatLivingView;
    this.imgFriend = imgFriend;
    this.imgVoice = imgVoice;
    this.layoutUgc = layoutUgc;
    this.maskPopEffectShow = maskPopEffectShow;
    this.mainSvgaLayout = mainSvgaLayout;
    this.rootView = rootView;
    this.editBar = editBar;
    this.allCheckLayout = allCheckLayout;
    this.allCheckIcon = allCheckIcon;
    this.deleteButton = deleteButton;
    this.cancelButton = cancelButton;
  }

  @NonNull
  public static FragmentMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Uses the component registered through DataBindingUtil.setDefaultComponent, which is null
    // when none was set.
    return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent, @Nullable Object _bindingComponent) {
    // inflateInternal inflates the layout and binds it in one step, honouring attachToParent
    // directly rather than adding the view afterwards.
    return ViewDataBinding.<FragmentMainBinding>inflateInternal(inflater, 2131558910, parent, attachToParent, _bindingComponent);
  }
}
