/*
 * Gives typed access to the fourteen views of the moment_detail_card_header layout. Among them are
 * two UiKitSVGAImageView instances, a UiKitWaveView and an ExpandableEmojiTextView_2 from other
 * packages. Either inflate method delegates to bind, which resolves every view by id in a fixed
 * order and throws a NullPointerException naming the first id it cannot find. Only a fully
 * resolved set of views reaches the private constructor, so all fields of a returned instance are
 * non-null.
 */
package com.alrivio.business.moment.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.alrivio.business.moment.view.ExpandableEmojiTextView_2;
import com.alrivio.core.uikit.view.UiKitSVGAImageView;
import com.alrivio.core.uikit.view.UiKitWaveView;
import com.cydanix.R;

/**
 * Binds R.layout.moment_detail_card_header: each field is a view of that layout, looked up by id once in bind.
 */
public final class MomentDetailCardHeaderBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Declared as View, so the layout may use any view class under this id; viewContentGap and
   * viewLiveBorder are typed the same way.
   */
  @NonNull
  public final View avatarView;

  @NonNull
  public final ImageView imgAvatar;

  @NonNull
  public final ImageView imgLiveBadge;

  @NonNull
  public final ImageView imgMore;

  /**
   * Shares its class with svgaAvatarLiveState, and only their ids tell them apart, so swapping the
   * two in the constructor call would still compile.
   */
  @NonNull
  public final UiKitSVGAImageView liveStatusView;

  @NonNull
  public final TextView moreButton;

  @NonNull
  public final UiKitSVGAImageView svgaAvatarLiveState;

  @NonNull
  public final ExpandableEmojiTextView_2 textContent;

  @NonNull
  public final TextView textDate;

  @NonNull
  public final TextView textExpand;

  @NonNull
  public final TextView textNickname;

  @NonNull
  public final View viewContentGap;

  @NonNull
  public final View viewLiveBorder;

  @NonNull
  public final UiKitWaveView waveView;

  /**
   * The constructor is private, so bind is the sole creator. It stores each argument without
   * checks because bind has already rejected nulls.
   */
  private MomentDetailCardHeaderBinding(@NonNull LinearLayout rootView, @NonNull View avatarView, @NonNull ImageView imgAvatar, @NonNull ImageView imgLiveBadge, @NonNull ImageView imgMore, @NonNull UiKitSVGAImageView liveStatusView, @NonNull TextView moreButton, @NonNull UiKitSVGAImageView svgaAvatarLiveState, @NonNull ExpandableEmojiTextView_2 textContent, @NonNull TextView textDate, @NonNull TextView textExpand, @NonNull TextView textNickname, @NonNull View viewContentGap, @NonNull View viewLiveBorder, @NonNull UiKitWaveView waveView) {
    this.rootView = rootView;
    this.avatarView = avatarView;
    this.imgAvatar = imgAvatar;
    this.imgLiveBadge = imgLiveBadge;
    this.imgMore = imgMore;
    this.liveStatusView = liveStatusView;
    this.moreButton = moreButton;
    this.svgaAvatarLiveState = svgaAvatarLiveState;
    this.textContent = textContent;
    this.textDate = textDate;
    this.textExpand = textExpand;
    this.textNickname = textNickname;
    this.viewContentGap = viewContentGap;
    this.viewLiveBorder = viewLiveBorder;
    this.waveView = waveView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MomentDetailCardHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    // Equivalent to inflating with no parent: nothing is attached, and layout params declared on
    // the root element are not applied.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MomentDetailCardHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater gets parent only to build layout params and never attaches, so it returns the
    // header's own root, which bind then casts to LinearLayout.
    View root = inflater.inflate(R.layout.moment_detail_card_header, parent, false);
    // When true, the root is appended as the last child of parent, so parent must be non-null.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MomentDetailCardHeaderBinding bind(@NonNull View rootView) {
    // The id of the view being looked up; the first one not found is named in the exception.
    int id;
    // Each step sets id before its lookup, so whenever a break leaves the block, id holds exactly
    // the id that returned null.
    missingId: {
      id = R.id.avatarView;
      View avatarView = ViewBindings.findChildViewById(rootView, id);
      if (avatarView == null) {
        break missingId;
      }

      id = R.id.imgAvatar;
      ImageView imgAvatar = ViewBindings.findChildViewById(rootView, id);
      if (imgAvatar == null) {
        break missingId;
      }

      id = R.id.imgLiveBadge;
      ImageView imgLiveBadge = ViewBindings.findChildViewById(rootView, id);
      if (imgLiveBadge == null) {
        break missingId;
      }

      id = R.id.imgMore;
      ImageView imgMore = ViewBindings.findChildViewById(rootView, id);
      if (imgMore == null) {
        break missingId;
      }

      id = R.id.liveStatusView;
      UiKitSVGAImageView liveStatusView = ViewBindings.findChildViewById(rootView, id);
      if (liveStatusView == null) {
        break missingId;
      }

      id = R.id.moreButton;
      TextView moreButton = ViewBindings.findChildViewById(rootView, id);
      if (moreButton == null) {
        break missingId;
      }

      id = R.id.svgaAvatarLiveState;
      UiKitSVGAImageView svgaAvatarLiveState = ViewBindings.findChildViewById(rootView, id);
      if (svgaAvatarLiveState == null) {
        break missingId;
      }

      id = R.id.textContent;
      // The generic lookup result is cast to ExpandableEmojiTextView_2 on assignment. A view of
      // another class under this id throws ClassCastException here, not the missing-view
      // exception.
      ExpandableEmojiTextView_2 textContent = ViewBindings.findChildViewById(rootView, id);
      if (textContent == null) {
        break missingId;
      }

      id = R.id.textDate;
      TextView textDate = ViewBindings.findChildViewById(rootView, id);
      if (textDate == null) {
        break missingId;
      }

      id = R.id.textExpand;
      TextView textExpand = ViewBindings.findChildViewById(rootView, id);
      if (textExpand == null) {
        break missingId;
      }

      id = R.id.textNickname;
      TextView textNickname = ViewBindings.findChildViewById(rootView, id);
      if (textNickname == null) {
        break missingId;
      }

      id = R.id.viewContentGap;
      View viewContentGap = ViewBindings.findChildViewById(rootView, id);
      if (viewContentGap == null) {
        break missingId;
      }

      id = R.id.viewLiveBorder;
      View viewLiveBorder = ViewBindings.findChildViewById(rootView, id);
      if (viewLiveBorder == null) {
        break missingId;
      }

      id = R.id.waveView;
      UiKitWaveView waveView = ViewBindings.findChildViewById(rootView, id);
      if (waveView == null) {
        break missingId;
      }

      return new MomentDetailCardHeaderBinding((LinearLayout) rootView, avatarView, imgAvatar, imgLiveBadge, imgMore, liveStatusView, moreButton, svgaAvatarLiveState, textContent, textDate, textExpand, textNickname, viewContentGap, viewLiveBorder, waveView);
    }
    // For example, if textDate is the first view absent, eight lookups have already succeeded and
    // the exception message ends with the resource name of R.id.textDate.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
