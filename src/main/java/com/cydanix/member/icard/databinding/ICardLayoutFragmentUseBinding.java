/*
 * Abstract data-binding base for the use-fragment layout. It keeps final references to a frame
 * container, three images, a header LinearLayout, a list, four texts, a loading view and a title
 * bar. The generated subclass supplies these views through the constructor. The static inflate
 * methods route through the data-binding library, which inflates the layout and builds the
 * matching binding.
 */
package com.cydanix.member.icard.databinding;

import app.altenia.LayoutIds;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.cydanix.member.common.view.MemberTitleBar;
import com.alrivio.core.uikit.view.UiKitLoadingView;

public abstract class ICardLayoutFragmentUseBinding extends ViewDataBinding {
  @NonNull
  public final TextView firstText;

  @NonNull
  public final FrameLayout frameContainer;

  @NonNull
  public final ImageView firstImage;

  @NonNull
  public final ImageView secondImage;

  @NonNull
  public final ImageView thirdImage;

  @NonNull
  public final LinearLayout firstLinear;

  @NonNull
  public final RecyclerView list;

  @NonNull
  public final TextView secondText;

  @NonNull
  public final TextView thirdText;

  @NonNull
  public final TextView fourthText;

  @NonNull
  public final UiKitLoadingView loadingView;

  @NonNull
  public final MemberTitleBar titleBar;

  /**
   * Parameter order is firstText, frameContainer, the three images, firstLinear, loadingView,
   * list, titleBar, then secondText, thirdText and fourthText. The four TextViews share a type, so
   * a misordered argument compiles silently but binds the wrong widget.
   */
  public ICardLayoutFragmentUseBinding(Object _bindingComponent, View _root,
      int _localFieldCount, TextView firstText, FrameLayout frameContainer, ImageView firstImage,
      ImageView secondImage, ImageView thirdImage, LinearLayout firstLinear,
      UiKitLoadingView loadingView, RecyclerView list, MemberTitleBar titleBar, TextView secondText,
      TextView thirdText, TextView fourthText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.firstText = firstText;
    this.frameContainer = frameContainer;
    this.firstImage = firstImage;
    this.secondImage = secondImage;
    this.thirdImage = thirdImage;
    this.firstLinear = firstLinear;
    this.loadingView = loadingView;
    this.list = list;
    this.titleBar = titleBar;
    this.secondText = secondText;
    this.thirdText = thirdText;
    this.fourthText = fourthText;
  }

  @NonNull
  public static ICardLayoutFragmentUseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Uses the process-wide default binding component.
    return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Kept for callers that pass an explicit component, typed as Object.
   */
  @Deprecated
  @NonNull
  public static ICardLayoutFragmentUseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent, @Nullable Object component) {
    // The library performs any attach to parent and returns the binding cast to this abstract
    // type.
    return ViewDataBinding.inflateInternal(inflater, LayoutIds.iCardLayoutFragmentUse, parent,
        attachToParent, component);
  }
}
