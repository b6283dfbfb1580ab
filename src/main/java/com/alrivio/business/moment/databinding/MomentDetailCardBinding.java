/*
 * Gives typed access to the views of the moment_detail_card layout, several of which are view
 * classes from the com.alrivio packages. Both inflate methods lead into bind, which looks up
 * fourteen child views by id in a fixed order. bind stops at the first view that is absent and
 * throws a NullPointerException that names it. A successful bind hands every view to the private
 * constructor, so a returned object never holds a null field.
 */
package com.alrivio.business.moment.databinding;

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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.alrivio.business.moment.view.CustomLinearLayout;
import com.alrivio.business.moment.view.MomentDetailCardFooterView;
import com.alrivio.business.moment.view.MomentDetailCardHeaderView;
import com.alrivio.business.moment.view.MomentDetailMultiImageViewLayout;
import com.alrivio.business.moment.view.MomentDragImageViewLayout;
import com.alrivio.core.uikit.view.stateview.StateTextView;
import com.alrivio.feature.moment.common.view.MomentEmptyControlVideoView;
import com.cydanix.R;

/**
 * Binds R.layout.moment_detail_card: each field is a view of that layout, looked up by id once in bind.
 */
public final class MomentDetailCardBinding implements ViewBinding {
  /**
   * Held apart from the child fields because it is the view bind was called on, not a lookup
   * result; getRoot returns it unchanged.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CustomLinearLayout contentLayout;

  @NonNull
  public final ConstraintLayout dragImageContainer;

  @NonNull
  public final MomentDragImageViewLayout dragImageLayout;

  @NonNull
  public final MomentDetailCardFooterView footerView;

  @NonNull
  public final MomentDetailCardHeaderView headerView;

  @NonNull
  public final ImageView iconImage;

  @NonNull
  public final FrameLayout likeAnimContainer;

  @NonNull
  public final ConstraintLayout locationContainer;

  @NonNull
  public final TextView locationText;

  @NonNull
  public final MomentDetailMultiImageViewLayout multiImageLayout;

  @NonNull
  public final StateTextView primaryLabel;

  @NonNull
  public final StateTextView secondaryLabel;

  @NonNull
  public final ConstraintLayout videoContainer;

  @NonNull
  public final MomentEmptyControlVideoView videoPlayer;

  /**
   * The constructor is private, so bind is the only way to build an instance. Several parameters
   * share a type (three ConstraintLayout, two StateTextView), so swapping two of them in the call
   * at the end of bind would still compile but wire the wrong views.
   */
  private MomentDetailCardBinding(@NonNull LinearLayout rootView, @NonNull CustomLinearLayout contentLayout, @NonNull ConstraintLayout dragImageContainer, @NonNull MomentDragImageViewLayout dragImageLayout, @NonNull MomentDetailCardFooterView footerView, @NonNull MomentDetailCardHeaderView headerView, @NonNull ImageView iconImage, @NonNull FrameLayout likeAnimContainer, @NonNull ConstraintLayout locationContainer, @NonNull TextView locationText, @NonNull MomentDetailMultiImageViewLayout multiImageLayout, @NonNull StateTextView primaryLabel, @NonNull StateTextView secondaryLabel, @NonNull ConstraintLayout videoContainer, @NonNull MomentEmptyControlVideoView videoPlayer) {
    this.rootView = rootView;
    this.contentLayout = contentLayout;
    this.dragImageContainer = dragImageContainer;
    this.dragImageLayout = dragImageLayout;
    this.footerView = footerView;
    this.headerView = headerView;
    this.iconImage = iconImage;
    this.likeAnimContainer = likeAnimContainer;
    this.locationContainer = locationContainer;
    this.locationText = locationText;
    this.multiImageLayout = multiImageLayout;
    this.primaryLabel = primaryLabel;
    this.secondaryLabel = secondaryLabel;
    this.videoContainer = videoContainer;
    this.videoPlayer = videoPlayer;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MomentDetailCardBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so layout params declared on the root element are dropped; the
    // result is then bound by the same lookups as any other root.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MomentDetailCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Parent is passed only so the inflater can build the root's layout params. attachToRoot stays
    // false so the call returns the inflated root itself, and addView then attaches it, which
    // needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.moment_detail_card, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MomentDetailCardBinding bind(@NonNull View rootView) {
    // The id of the view being looked up; the first one not found is named in the exception.
    int id;
    // The labeled block works as a forward jump. Each failed lookup breaks out, skipping the
    // return, and control falls through to the throw with id naming the view that was not found.
    missingId: {
      id = R.id.contentLayout;
      CustomLinearLayout contentLayout = ViewBindings.findChildViewById(rootView, id);
      if (contentLayout == null) {
        break missingId;
      }

      id = R.id.dragImageContainer;
      ConstraintLayout dragImageContainer = ViewBindings.findChildViewById(rootView, id);
      if (dragImageContainer == null) {
        break missingId;
      }

      id = R.id.dragImageLayout;
      // findChildViewById is generic, so its result is cast to the declared type on assignment. A
      // view that has this id but is not a MomentDragImageViewLayout fails here with
      // ClassCastException rather than the missing-view exception.
      MomentDragImageViewLayout dragImageLayout = ViewBindings.findChildViewById(rootView, id);
      if (dragImageLayout == null) {
        break missingId;
      }

      id = R.id.footerView;
      MomentDetailCardFooterView footerView = ViewBindings.findChildViewById(rootView, id);
      if (footerView == null) {
        break missingId;
      }

      id = R.id.headerView;
      MomentDetailCardHeaderView headerView = ViewBindings.findChildViewById(rootView, id);
      if (headerView == null) {
        break missingId;
      }

      id = R.id.iconImage;
      ImageView iconImage = ViewBindings.findChildViewById(rootView, id);
      if (iconImage == null) {
        break missingId;
      }

      id = R.id.likeAnimContainer;
      FrameLayout likeAnimContainer = ViewBindings.findChildViewById(rootView, id);
      if (likeAnimContainer == null) {
        break missingId;
      }

      id = R.id.locationContainer;
      ConstraintLayout locationContainer = ViewBindings.findChildViewById(rootView, id);
      if (locationContainer == null) {
        break missingId;
      }

      id = R.id.locationText;
      TextView locationText = ViewBindings.findChildViewById(rootView, id);
      if (locationText == null) {
        break missingId;
      }

      id = R.id.multiImageLayout;
      MomentDetailMultiImageViewLayout multiImageLayout = ViewBindings.findChildViewById(rootView, id);
      if (multiImageLayout == null) {
        break missingId;
      }

      id = R.id.primaryLabel;
      StateTextView primaryLabel = ViewBindings.findChildViewById(rootView, id);
      if (primaryLabel == null) {
        break missingId;
      }

      id = R.id.secondaryLabel;
      StateTextView secondaryLabel = ViewBindings.findChildViewById(rootView, id);
      if (secondaryLabel == null) {
        break missingId;
      }

      id = R.id.videoContainer;
      ConstraintLayout videoContainer = ViewBindings.findChildViewById(rootView, id);
      if (videoContainer == null) {
        break missingId;
      }

      id = R.id.videoPlayer;
      MomentEmptyControlVideoView videoPlayer = ViewBindings.findChildViewById(rootView, id);
      if (videoPlayer == null) {
        break missingId;
      }

      // The cast needs the root passed to bind to be a LinearLayout; any other root type throws
      // ClassCastException even when all fourteen children were found.
      return new MomentDetailCardBinding((LinearLayout) rootView, contentLayout, dragImageContainer, dragImageLayout, footerView, headerView, iconImage, likeAnimContainer, locationContainer, locationText, multiImageLayout, primaryLabel, secondaryLabel, videoContainer, videoPlayer);
    }
    // Example: if locationText is the only view absent, the first eight lookups succeed and id is
    // R.id.locationText. The message then reads Missing required view with ID: followed by the
    // package:id/locationText resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
