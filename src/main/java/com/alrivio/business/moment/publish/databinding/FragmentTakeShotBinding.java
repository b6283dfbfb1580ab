/*
 * Base type of the take-shot data binding, with one public final field per id'd view of
 * R.layout.fragment_take_shot, each set once by the protected constructor that a concrete subclass
 * calls. Callers get an instance only through the static methods. The inflate overloads go to
 * ViewDataBinding.inflateInternal with this layout id, and the bind overloads go to the bind
 * helper; both leave building the concrete subclass to the mapper. Overloads without a component
 * argument pass DataBindingUtil's default component.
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
 * Binds R.layout.fragment_take_shot (a data-binding layout). The concrete class, FragmentTakeShotBindingImpl, comes from the module's
 * DataBinderMapperImpl, chosen by the root's tag.
 */
public abstract class FragmentTakeShotBinding extends ViewDataBinding {
  @NonNull
  public final android.widget.TextView albumButton;

  @NonNull
  public final android.widget.TextView backButton;

  @NonNull
  public final android.view.View bottomBar;

  @NonNull
  public final android.view.View cameraMask;

  @NonNull
  public final androidx.constraintlayout.widget.ConstraintLayout galleryContainer;

  @NonNull
  public final android.widget.TextView inviteButton;

  @NonNull
  public final android.widget.ImageView liveShotImage;

  @NonNull
  public final com.alrivio.core.uikit.view.UiKitSVGAImageView liveShotSvga;

  @NonNull
  public final com.alrivio.core.uikit.view.UiKitLoadingView loadingView;

  /**
   * A ConstraintLayout Group draws nothing itself; it applies visibility and elevation to the
   * views it references.
   */
  @NonNull
  public final androidx.constraintlayout.widget.Group permissionButtonGroup;

  @NonNull
  public final androidx.constraintlayout.widget.ConstraintLayout permissionGuideRoot;

  @NonNull
  public final android.widget.ImageView permissionIcon;

  @NonNull
  public final android.view.View permissionSubtitle;

  @NonNull
  public final android.widget.TextView permissionTitle;

  /**
   * CameraX view that displays the camera preview stream; a preview use case must be bound to it
   * before anything shows.
   */
  @NonNull
  public final androidx.camera.view.PreviewView previewView;

  @NonNull
  public final android.widget.TextView recordTimer;

  @NonNull
  public final com.alrivio.core.uikit.view.UiKitBorderRoundBlurView recordTimerMask;

  @NonNull
  public final android.widget.ImageView shotImage;

  @NonNull
  public final androidx.constraintlayout.widget.ConstraintLayout shotOperationLayout;

  @NonNull
  public final android.widget.TextView switchCameraButton;

  @NonNull
  public final com.alrivio.business.moment.publish.ui.view.CircleProgressBar takePicButton;

  @NonNull
  public final android.widget.TextView takeVideoButton;

  /**
   * Views arrive by position, so a subclass must pass them in this parameter order.
   * _localFieldCount tells ViewDataBinding how many observable fields to track, and
   * FragmentTakeShotBindingImpl passes 0.
   */
  protected FragmentTakeShotBinding(Object _bindingComponent, View _root, int _localFieldCount, android.widget.TextView albumButton, android.widget.TextView backButton, android.view.View bottomBar, android.view.View cameraMask, androidx.constraintlayout.widget.ConstraintLayout galleryContainer, android.widget.TextView inviteButton, android.widget.ImageView liveShotImage, com.alrivio.core.uikit.view.UiKitSVGAImageView liveShotSvga, com.alrivio.core.uikit.view.UiKitLoadingView loadingView, androidx.constraintlayout.widget.Group permissionButtonGroup, androidx.constraintlayout.widget.ConstraintLayout permissionGuideRoot, android.widget.ImageView permissionIcon, android.view.View permissionSubtitle, android.widget.TextView permissionTitle, androidx.camera.view.PreviewView previewView, android.widget.TextView recordTimer, com.alrivio.core.uikit.view.UiKitBorderRoundBlurView recordTimerMask, android.widget.ImageView shotImage, androidx.constraintlayout.widget.ConstraintLayout shotOperationLayout, android.widget.TextView switchCameraButton, com.alrivio.business.moment.publish.ui.view.CircleProgressBar takePicButton, android.widget.TextView takeVideoButton) {
    super(_bindingComponent, _root, _localFieldCount);
    this.albumButton = albumButton;
    this.backButton = backButton;
    this.bottomBar = bottomBar;
    this.cameraMask = cameraMask;
    this.galleryContainer = galleryContainer;
    this.inviteButton = inviteButton;
    this.liveShotImage = liveShotImage;
    this.liveShotSvga = liveShotSvga;
    this.loadingView = loadingView;
    this.permissionButtonGroup = permissionButtonGroup;
    this.permissionGuideRoot = permissionGuideRoot;
    this.permissionIcon = permissionIcon;
    this.permissionSubtitle = permissionSubtitle;
    this.permissionTitle = permissionTitle;
    this.previewView = previewView;
    this.recordTimer = recordTimer;
    this.recordTimerMask = recordTimerMask;
    this.shotImage = shotImage;
    this.shotOperationLayout = shotOperationLayout;
    this.switchCameraButton = switchCameraButton;
    this.takePicButton = takePicButton;
    this.takeVideoButton = takeVideoButton;
  }

  /**
   * Same as the four-argument form with DataBindingUtil's default component, which is null unless
   * the app set one with setDefaultComponent.
   */
  @NonNull
  public static FragmentTakeShotBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Inflates with no parent, so the root is attached nowhere and its layout_ attributes from the
   * XML are not turned into LayoutParams.
   */
  @NonNull
  public static FragmentTakeShotBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentTakeShotBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates fragment_take_shot and returns the binding the mapper built for its
    // root; the type argument fixes the return type, so no cast is needed.
    return ViewDataBinding.<FragmentTakeShotBinding>inflateInternal(inflater, R.layout.fragment_take_shot, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static FragmentTakeShotBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentTakeShotBinding>inflateInternal(inflater, R.layout.fragment_take_shot, null, false, component);
  }

  /**
   * For a view that is already inflated: it must be the root of fragment_take_shot, because the
   * mapper chooses the class from that root's tag.
   */
  public static FragmentTakeShotBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Deprecated form taking the component as an Object; the cast narrows the ViewDataBinding that
   * the helper returns.
   */
  @Deprecated
  public static FragmentTakeShotBinding bind(@NonNull View view, @Nullable Object component) {
    // Goes through the mapper, which checks the root's tag "layout/fragment_take_shot_0".
    return (FragmentTakeShotBinding)bind(component, view, R.layout.fragment_take_shot);
  }
}
