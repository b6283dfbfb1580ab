/*
 * Declares the typed view fields for a data-binding preview layout, forty-one views in all, and
 * the static methods that create the binding. The views include image and video containers, like
 * and comment controls, SVGA effect views, live-status views and text views. The inflate overloads
 * go through ViewDataBinding.inflateInternal and the bind overloads through the inherited bind, so
 * the library decides which subclass is built. The forms without a component argument use
 * DataBindingUtil.getDefaultComponent(). A subclass must pass the views to the constructor in
 * declared order, each already cast to the field's type.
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
 * Binds R.layout.moment_fragment_preview (a data-binding layout). The concrete class, MomentFragmentPreviewBindingImpl, comes from the module's
 * DataBinderMapperImpl, chosen by the root's tag.
 */
public abstract class MomentFragmentPreviewBinding extends ViewDataBinding {
  @NonNull
  public final androidx.constraintlayout.widget.ConstraintLayout avatarLayout;

  @NonNull
  public final com.alrivio.business.moment.view.MomentLikeButton btnLikeOrSendMsg;

  @NonNull
  public final com.alrivio.feature.moment.common.view.MomentButton btnReplied;

  @NonNull
  public final androidx.constraintlayout.widget.ConstraintLayout clBottomLayout;

  @NonNull
  public final android.widget.TextView commentButton;

  @NonNull
  public final com.alrivio.business.moment.view.input.MomentCommentInputView commentInputView;

  @NonNull
  public final com.alrivio.business.moment.view.MomentCustomVideoView customVideoView;

  @NonNull
  public final com.alrivio.business.moment.view.NewDoubleClickLayout doubleClickLayout;

  /**
   * Holds a ConstraintLayout, while dragImageViewLayout below holds the custom drag view class;
   * the two are different views.
   */
  @NonNull
  public final androidx.constraintlayout.widget.ConstraintLayout dragImageContainer;

  @NonNull
  public final com.alrivio.business.moment.view.MomentDragImageViewLayout dragImageViewLayout;

  @NonNull
  public final android.widget.FrameLayout dynamicCommentPopLl;

  @NonNull
  public final com.alrivio.business.moment.view.MomentEmojiLaudButton emojiLaudButton;

  /**
   * Declared as plain View, so only View methods are available on it without a cast; liveStatusBg
   * below is typed the same way.
   */
  @NonNull
  public final android.view.View emojiPopAnchor;

  @NonNull
  public final androidx.constraintlayout.widget.ConstraintLayout foregroundLayout;

  /**
   * A Guideline only positions other children of a ConstraintLayout and draws nothing.
   */
  @NonNull
  public final androidx.constraintlayout.widget.Guideline guideMask;

  @NonNull
  public final com.alrivio.business.moment.view.ImageIndicatorView imageIndicatorView;

  /**
   * Six ImageView fields in a row, ivAvatar through ivVideoThumb; they share one type, so they are
   * the easiest to mix up if constructor arguments are reordered.
   */
  @NonNull
  public final android.widget.ImageView ivAvatar;

  @NonNull
  public final android.widget.ImageView ivBack;

  @NonNull
  public final android.widget.ImageView ivLiveStatus;

  @NonNull
  public final android.widget.ImageView ivMore;

  @NonNull
  public final android.widget.ImageView ivVideoPlay;

  @NonNull
  public final android.widget.ImageView ivVideoThumb;

  @NonNull
  public final android.view.View liveStatusBg;

  @NonNull
  public final com.alrivio.core.uikit.view.UiKitWaveView liveWaveView;

  @NonNull
  public final com.alrivio.business.moment.view.MomentNewLaudButton newLaudButton;

  @NonNull
  public final androidx.constraintlayout.widget.ConstraintLayout praiseLayout;

  @NonNull
  public final android.widget.TextView replyButton;

  /**
   * The three SVGA views share one type, so only their field names tell them apart.
   */
  @NonNull
  public final com.alrivio.core.uikit.view.UiKitSVGAImageView svgaBigEffect;

  @NonNull
  public final com.alrivio.core.uikit.view.UiKitSVGAImageView svgaGuide;

  @NonNull
  public final com.alrivio.core.uikit.view.UiKitSVGAImageView svgaLiveStatus;

  /**
   * tvCommentCount to tvTimeLocation are all plain TextViews except tvMomentSlideItemExpandable,
   * which has its own class and sits between them in alphabetical order.
   */
  @NonNull
  public final android.widget.TextView tvCommentCount;

  @NonNull
  public final android.widget.TextView tvFold;

  @NonNull
  public final android.widget.TextView tvGuide;

  @NonNull
  public final android.widget.TextView tvImageContent;

  @NonNull
  public final android.widget.TextView tvImageIndex;

  @NonNull
  public final android.widget.TextView tvLikeCount;

  @NonNull
  public final com.alrivio.business.moment.view.ExpandableEmojiTextView_2 tvMomentSlideItemExpandable;

  @NonNull
  public final android.widget.TextView tvNickname;

  @NonNull
  public final android.widget.TextView tvTimeLocation;

  @NonNull
  public final androidx.constraintlayout.widget.ConstraintLayout videoContainer;

  @NonNull
  public final com.alrivio.feature.moment.common.view.MomentEmptyControlVideoView videoPlayer;

  /**
   * Takes the component, the root and _localFieldCount for ViewDataBinding, then the forty-one
   * views in field order. Parameters of the same type, such as the ConstraintLayouts or the
   * ImageViews, can be swapped without a compile error, so the caller's order decides which view
   * each field holds. For example, MomentFragmentPreviewBindingImpl passes bindings[1] for
   * avatarLayout and bindings[41] for videoPlayer.
   */
  protected MomentFragmentPreviewBinding(Object _bindingComponent, View _root, int _localFieldCount, androidx.constraintlayout.widget.ConstraintLayout avatarLayout, com.alrivio.business.moment.view.MomentLikeButton btnLikeOrSendMsg, com.alrivio.feature.moment.common.view.MomentButton btnReplied, androidx.constraintlayout.widget.ConstraintLayout clBottomLayout, android.widget.TextView commentButton, com.alrivio.business.moment.view.input.MomentCommentInputView commentInputView, com.alrivio.business.moment.view.MomentCustomVideoView customVideoView, com.alrivio.business.moment.view.NewDoubleClickLayout doubleClickLayout, androidx.constraintlayout.widget.ConstraintLayout dragImageContainer, com.alrivio.business.moment.view.MomentDragImageViewLayout dragImageViewLayout, android.widget.FrameLayout dynamicCommentPopLl, com.alrivio.business.moment.view.MomentEmojiLaudButton emojiLaudButton, android.view.View emojiPopAnchor, androidx.constraintlayout.widget.ConstraintLayout foregroundLayout, androidx.constraintlayout.widget.Guideline guideMask, com.alrivio.business.moment.view.ImageIndicatorView imageIndicatorView, android.widget.ImageView ivAvatar, android.widget.ImageView ivBack, android.widget.ImageView ivLiveStatus, android.widget.ImageView ivMore, android.widget.ImageView ivVideoPlay, android.widget.ImageView ivVideoThumb, android.view.View liveStatusBg, com.alrivio.core.uikit.view.UiKitWaveView liveWaveView, com.alrivio.business.moment.view.MomentNewLaudButton newLaudButton, androidx.constraintlayout.widget.ConstraintLayout praiseLayout, android.widget.TextView replyButton, com.alrivio.core.uikit.view.UiKitSVGAImageView svgaBigEffect, com.alrivio.core.uikit.view.UiKitSVGAImageView svgaGuide, com.alrivio.core.uikit.view.UiKitSVGAImageView svgaLiveStatus, android.widget.TextView tvCommentCount, android.widget.TextView tvFold, android.widget.TextView tvGuide, android.widget.TextView tvImageContent, android.widget.TextView tvImageIndex, android.widget.TextView tvLikeCount, com.alrivio.business.moment.view.ExpandableEmojiTextView_2 tvMomentSlideItemExpandable, android.widget.TextView tvNickname, android.widget.TextView tvTimeLocation, androidx.constraintlayout.widget.ConstraintLayout videoContainer, com.alrivio.feature.moment.common.view.MomentEmptyControlVideoView videoPlayer) {
    // Must come first; ViewDataBinding keeps the component, the root and the number of observable
    // fields to track.
    super(_bindingComponent, _root, _localFieldCount);
    this.avatarLayout = avatarLayout;
    this.btnLikeOrSendMsg = btnLikeOrSendMsg;
    this.btnReplied = btnReplied;
    this.clBottomLayout = clBottomLayout;
    this.commentButton = commentButton;
    this.commentInputView = commentInputView;
    this.customVideoView = customVideoView;
    this.doubleClickLayout = doubleClickLayout;
    this.dragImageContainer = dragImageContainer;
    this.dragImageViewLayout = dragImageViewLayout;
    this.dynamicCommentPopLl = dynamicCommentPopLl;
    this.emojiLaudButton = emojiLaudButton;
    this.emojiPopAnchor = emojiPopAnchor;
    this.foregroundLayout = foregroundLayout;
    this.guideMask = guideMask;
    this.imageIndicatorView = imageIndicatorView;
    this.ivAvatar = ivAvatar;
    this.ivBack = ivBack;
    this.ivLiveStatus = ivLiveStatus;
    this.ivMore = ivMore;
    this.ivVideoPlay = ivVideoPlay;
    this.ivVideoThumb = ivVideoThumb;
    this.liveStatusBg = liveStatusBg;
    this.liveWaveView = liveWaveView;
    this.newLaudButton = newLaudButton;
    this.praiseLayout = praiseLayout;
    this.replyButton = replyButton;
    this.svgaBigEffect = svgaBigEffect;
    this.svgaGuide = svgaGuide;
    this.svgaLiveStatus = svgaLiveStatus;
    this.tvCommentCount = tvCommentCount;
    this.tvFold = tvFold;
    this.tvGuide = tvGuide;
    this.tvImageContent = tvImageContent;
    this.tvImageIndex = tvImageIndex;
    this.tvLikeCount = tvLikeCount;
    this.tvMomentSlideItemExpandable = tvMomentSlideItemExpandable;
    this.tvNickname = tvNickname;
    this.tvTimeLocation = tvTimeLocation;
    this.videoContainer = videoContainer;
    this.videoPlayer = videoPlayer;
  }

  @NonNull
  public static MomentFragmentPreviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates with DataBindingUtil.getDefaultComponent(), which is null unless
    // setDefaultComponent has been called.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static MomentFragmentPreviewBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as the three-argument form with no parent and no attaching, so the root gets no layout
    // params from a parent.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static MomentFragmentPreviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal hands the layout id and component to DataBindingUtil.inflate; with
    // attachToRoot true and root non-null, the inflated view is added to root.
    return ViewDataBinding.<MomentFragmentPreviewBinding>inflateInternal(inflater, R.layout.moment_fragment_preview, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static MomentFragmentPreviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passes a null parent, so there is nothing to attach to and no parent layout params.
    return ViewDataBinding.<MomentFragmentPreviewBinding>inflateInternal(inflater, R.layout.moment_fragment_preview, null, false, component);
  }

  public static MomentFragmentPreviewBinding bind(@NonNull View view) {
    // For a view already inflated from this layout; it uses the default component like the inflate
    // overloads.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Deprecated like the other component-taking overloads; the result of the inherited bind is cast
   * to this class.
   */
  @Deprecated
  public static MomentFragmentPreviewBinding bind(@NonNull View view, @Nullable Object component) {
    // Goes through the mapper, which checks the root's tag "layout/moment_fragment_preview_0".
    return (MomentFragmentPreviewBinding)bind(component, view, R.layout.moment_fragment_preview);
  }
}
