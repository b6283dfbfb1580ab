/*
 * Holds seventeen view references of the shot-publish layout. These include edit texts, image
 * buttons, frame containers, a colour RecyclerView, a loading view and a StandardVideoView. The
 * class is abstract, so the fields are filled only by a subclass constructor that passes the views
 * in. Every static factory here reduces to either ViewDataBinding.inflateInternal or
 * ViewDataBinding.bind with R.layout.fragment_shot_publish. The object returned is whatever the
 * mapper builds for that layout and the root's tag. Overloads without a component use
 * DataBindingUtil.getDefaultComponent().
 */
package com.alrivio.business.moment.publish.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.cydanix.R;

/**
 * Binds R.layout.fragment_shot_publish (a data-binding layout). The concrete class, FragmentShotPublishBindingImpl, comes from the module's
 * DataBinderMapperImpl, chosen by the root's tag.
 */
public abstract class FragmentShotPublishBinding extends ViewDataBinding {
  @NonNull
  public final android.view.View blurView;

  @NonNull
  public final android.widget.EditText etContent;

  @NonNull
  public final android.widget.EditText etImageText;

  @NonNull
  public final android.widget.FrameLayout flPicture;

  @NonNull
  public final android.widget.FrameLayout flTextContainer;

  @NonNull
  public final android.widget.ImageView ivBack;

  @NonNull
  public final android.widget.ImageView ivDelete;

  @NonNull
  public final android.widget.ImageView ivFont;

  @NonNull
  public final android.widget.ImageView ivPublishImage;

  @NonNull
  public final androidx.constraintlayout.widget.ConstraintLayout layoutBottom;

  @NonNull
  public final com.alrivio.core.uikit.view.UiKitLoadingView loadingView;

  @NonNull
  public final androidx.recyclerview.widget.RecyclerView rvColors;

  @NonNull
  public final android.widget.TextView tvFinish;

  @NonNull
  public final android.widget.TextView tvFriendTip;

  @NonNull
  public final android.widget.TextView tvShotPublish;

  @NonNull
  public final com.cydanix.media.StandardVideoView videoView;

  @NonNull
  public final android.view.View viewEditMask;

  /**
   * _bindingComponent, _root and _localFieldCount go to ViewDataBinding unchanged. The remaining
   * parameters are assigned one-to-one to the final fields, so the caller must pass them in this
   * order.
   */
  protected FragmentShotPublishBinding(Object _bindingComponent, View _root, int _localFieldCount, android.view.View blurView, android.widget.EditText etContent, android.widget.EditText etImageText, android.widget.FrameLayout flPicture, android.widget.FrameLayout flTextContainer, android.widget.ImageView ivBack, android.widget.ImageView ivDelete, android.widget.ImageView ivFont, android.widget.ImageView ivPublishImage, androidx.constraintlayout.widget.ConstraintLayout layoutBottom, com.alrivio.core.uikit.view.UiKitLoadingView loadingView, androidx.recyclerview.widget.RecyclerView rvColors, android.widget.TextView tvFinish, android.widget.TextView tvFriendTip, android.widget.TextView tvShotPublish, com.cydanix.media.StandardVideoView videoView, android.view.View viewEditMask) {
    super(_bindingComponent, _root, _localFieldCount);
    this.blurView = blurView;
    this.etContent = etContent;
    this.etImageText = etImageText;
    this.flPicture = flPicture;
    this.flTextContainer = flTextContainer;
    this.ivBack = ivBack;
    this.ivDelete = ivDelete;
    this.ivFont = ivFont;
    this.ivPublishImage = ivPublishImage;
    this.layoutBottom = layoutBottom;
    this.loadingView = loadingView;
    this.rvColors = rvColors;
    this.tvFinish = tvFinish;
    this.tvFriendTip = tvFriendTip;
    this.tvShotPublish = tvShotPublish;
    this.videoView = videoView;
    this.viewEditMask = viewEditMask;
  }

  @NonNull
  public static FragmentShotPublishBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Same as the deprecated four-argument overload, with the default component filled in.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FragmentShotPublishBinding inflate(@NonNull LayoutInflater inflater) {
    // Goes through the two-argument overload, which inflates with no parent and no attaching.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentShotPublishBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates R.layout.fragment_shot_publish and obtains the binding for the new
    // root, then casts it to this type.
    return ViewDataBinding.<FragmentShotPublishBinding>inflateInternal(inflater, R.layout.fragment_shot_publish, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static FragmentShotPublishBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Fixes root to null and attachToRoot to false, so the inflated root is detached and has no
    // container layout params.
    return ViewDataBinding.<FragmentShotPublishBinding>inflateInternal(inflater, R.layout.fragment_shot_publish, null, false, component);
  }

  public static FragmentShotPublishBinding bind(@NonNull View view) {
    // Uses the default component. A root without the expected tag makes the mapper throw.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentShotPublishBinding bind(@NonNull View view, @Nullable Object component) {
    // Goes through the mapper, which checks the root's tag "layout/fragment_shot_publish_0".
    return (FragmentShotPublishBinding)bind(component, view, R.layout.fragment_shot_publish);
  }
}
