/*
 * Abstract data-binding base for the create-fragment layout. It holds final references to its
 * image views, linear containers, lists, texts, loading view and title bar. The concrete subclass
 * passes these views to the constructor, and the base class stores them for callers. The static
 * inflate methods hand the layout ID to the data-binding library, which inflates the layout and
 * returns the binding built for it.
 */
package com.cydanix.member.icard.databinding;

import app.altenia.LayoutIds;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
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

public abstract class ICardLayoutFragmentCreateBinding extends ViewDataBinding {
  @NonNull
  public final ImageView firstImage;

  @NonNull
  public final LinearLayout firstLinear;

  @NonNull
  public final RecyclerView firstList;

  @NonNull
  public final TextView firstText;

  @NonNull
  public final ImageView secondImage;

  @NonNull
  public final LinearLayout secondLinear;

  @NonNull
  public final RecyclerView secondList;

  @NonNull
  public final TextView secondText;

  @NonNull
  public final ImageView thirdImage;

  @NonNull
  public final UiKitLoadingView loadingView;

  @NonNull
  public final MemberTitleBar titleBar;

  /**
   * Parameter order differs from field order: images come first, then linears, loadingView, the
   * two lists, titleBar and the two texts. Subclasses must pass views in exactly this sequence,
   * because swapping two views of the same type would compile but bind the wrong widget.
   */
  public ICardLayoutFragmentCreateBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ImageView firstImage, ImageView secondImage, ImageView thirdImage,
      LinearLayout firstLinear, LinearLayout secondLinear, UiKitLoadingView loadingView,
      RecyclerView firstList, RecyclerView secondList, MemberTitleBar titleBar, TextView firstText,
      TextView secondText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.firstImage = firstImage;
    this.secondImage = secondImage;
    this.thirdImage = thirdImage;
    this.firstLinear = firstLinear;
    this.secondLinear = secondLinear;
    this.loadingView = loadingView;
    this.firstList = firstList;
    this.secondList = secondList;
    this.titleBar = titleBar;
    this.firstText = firstText;
    this.secondText = secondText;
  }

  @NonNull
  public static ICardLayoutFragmentCreateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Uses the process-wide default binding component, so most callers never need the overload
    // below.
    return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ICardLayoutFragmentCreateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent, @Nullable Object component) {
    // Passing attachToParent through lets the library perform the attach. The result is cast to
    // this abstract type, so callers only see the fields declared here.
    return ViewDataBinding.inflateInternal(inflater, LayoutIds.iCardLayoutFragmentCreate, parent,
        attachToParent, component);
  }
}
