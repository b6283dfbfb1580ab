/*
 * Wraps an inflated moment_card layout, holding a LinearLayout root and twenty-five views found
 * beneath it. Among them are custom header, comment and footer views, a content layout, two
 * drag-image layouts, two multi-image layouts, a video container and video view, location and
 * responded sections, overlays and a date divider. Callers obtain it from inflate, which builds
 * the root and passes it to bind, or by calling bind on a root already inflated from this layout.
 * bind checks every id in alphabetical field order and returns only when all twenty-five are
 * present and of the declared types, so no field is ever null.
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
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.alrivio.business.moment.view.CustomLinearLayout;
import com.alrivio.business.moment.view.MomentCardCommentView;
import com.alrivio.business.moment.view.MomentCardFooterView;
import com.alrivio.business.moment.view.MomentCardHeaderView;
import com.alrivio.business.moment.view.MomentDragImageViewLayout;
import com.alrivio.business.moment.view.NewMultiImageViewLayout;
import com.alrivio.core.uikit.view.stateview.StateTextView;
import com.alrivio.feature.moment.common.view.MomentEmptyControlVideoView;
import com.cydanix.R;

/**
 * Binds R.layout.moment_card: each field is a view of that layout, looked up by id once in bind.
 */
public final class MomentCardBinding implements ViewBinding {
  /**
   * The view passed to bind, narrowed to LinearLayout by the cast there; getRoot returns this same
   * object.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final MomentCardCommentView commentView;

  @NonNull
  public final CustomLinearLayout contentLayout;

  /**
   * Fields typed only as View, such as this one, accept any view type under their id; only the
   * more specifically typed fields can fail bind with a ClassCastException.
   */
  @NonNull
  public final View dateDividerLine;

  @NonNull
  public final TextView dateDividerText;

  @NonNull
  public final CardView dragImageCard;

  /**
   * dragImageLayout and dragImageView are separate ids of the same type,
   * MomentDragImageViewLayout; each is looked up independently, so both must exist in the layout.
   */
  @NonNull
  public final MomentDragImageViewLayout dragImageLayout;

  @NonNull
  public final MomentDragImageViewLayout dragImageView;

  @NonNull
  public final MomentCardFooterView footerView;

  @NonNull
  public final View guestMask;

  @NonNull
  public final View guestOverlay;

  @NonNull
  public final MomentCardHeaderView headerView;

  @NonNull
  public final ImageView imageContainer;

  @NonNull
  public final View liveOverlay;

  @NonNull
  public final ConstraintLayout locationLayout;

  @NonNull
  public final View locationRow;

  @NonNull
  public final TextView locationText;

  /**
   * multiImageLayout and multiImageView are likewise two ids, both typed NewMultiImageViewLayout,
   * and both are required.
   */
  @NonNull
  public final NewMultiImageViewLayout multiImageLayout;

  @NonNull
  public final NewMultiImageViewLayout multiImageView;

  @NonNull
  public final StateTextView primaryActionText;

  @NonNull
  public final ConstraintLayout respondedLayout;

  @NonNull
  public final View respondedTag;

  @NonNull
  public final StateTextView secondaryActionText;

  @NonNull
  public final ImageView themeIcon;

  /**
   * videoContainer is a FrameLayout and videoView a MomentEmptyControlVideoView; both ids are
   * required and are checked twenty-fourth and twenty-fifth.
   */
  @NonNull
  public final FrameLayout videoContainer;

  @NonNull
  public final MomentEmptyControlVideoView videoView;

  /**
   * Private, and called only from bind once all twenty-five lookups have returned non-null views;
   * the arguments are stored as given.
   */
  private MomentCardBinding(@NonNull LinearLayout rootView, @NonNull MomentCardCommentView commentView, @NonNull CustomLinearLayout contentLayout, @NonNull View dateDividerLine, @NonNull TextView dateDividerText, @NonNull CardView dragImageCard, @NonNull MomentDragImageViewLayout dragImageLayout, @NonNull MomentDragImageViewLayout dragImageView, @NonNull MomentCardFooterView footerView, @NonNull View guestMask, @NonNull View guestOverlay, @NonNull MomentCardHeaderView headerView, @NonNull ImageView imageContainer, @NonNull View liveOverlay, @NonNull ConstraintLayout locationLayout, @NonNull View locationRow, @NonNull TextView locationText, @NonNull NewMultiImageViewLayout multiImageLayout, @NonNull NewMultiImageViewLayout multiImageView, @NonNull StateTextView primaryActionText, @NonNull ConstraintLayout respondedLayout, @NonNull View respondedTag, @NonNull StateTextView secondaryActionText, @NonNull ImageView themeIcon, @NonNull FrameLayout videoContainer, @NonNull MomentEmptyControlVideoView videoView) {
    this.rootView = rootView;
    this.commentView = commentView;
    this.contentLayout = contentLayout;
    this.dateDividerLine = dateDividerLine;
    this.dateDividerText = dateDividerText;
    this.dragImageCard = dragImageCard;
    this.dragImageLayout = dragImageLayout;
    this.dragImageView = dragImageView;
    this.footerView = footerView;
    this.guestMask = guestMask;
    this.guestOverlay = guestOverlay;
    this.headerView = headerView;
    this.imageContainer = imageContainer;
    this.liveOverlay = liveOverlay;
    this.locationLayout = locationLayout;
    this.locationRow = locationRow;
    this.locationText = locationText;
    this.multiImageLayout = multiImageLayout;
    this.multiImageView = multiImageView;
    this.primaryActionText = primaryActionText;
    this.respondedLayout = respondedLayout;
    this.respondedTag = respondedTag;
    this.secondaryActionText = secondaryActionText;
    this.themeIcon = themeIcon;
    this.videoContainer = videoContainer;
    this.videoView = videoView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MomentCardBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as passing no parent and false, so the root is created without a container's layout
    // params and left detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MomentCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false makes inflate return the card's own root rather than parent, which bind
    // needs; attaching, when requested, is done on the next lines.
    View root = inflater.inflate(R.layout.moment_card, parent, false);
    if (attachToParent) {
      // Requires a non-null parent whenever attachToParent is true; otherwise this call throws
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MomentCardBinding bind(@NonNull View rootView) {
    // The id of the view being looked up; the first one not found is named in the exception.
    int id;
    // Each lookup sets id before searching, so a break always leaves id naming the view that was
    // not found; the search covers every level below rootView, so views nested inside other bound
    // views are found too.
    missingId: {
      // Checked first: if both commentView and videoView were absent, the exception names
      // commentView and the remaining twenty-four lookups never run.
      id = R.id.commentView;
      MomentCardCommentView commentView = ViewBindings.findChildViewById(rootView, id);
      if (commentView == null) {
        break missingId;
      }

      id = R.id.contentLayout;
      CustomLinearLayout contentLayout = ViewBindings.findChildViewById(rootView, id);
      if (contentLayout == null) {
        break missingId;
      }

      id = R.id.dateDividerLine;
      View dateDividerLine = ViewBindings.findChildViewById(rootView, id);
      if (dateDividerLine == null) {
        break missingId;
      }

      id = R.id.dateDividerText;
      TextView dateDividerText = ViewBindings.findChildViewById(rootView, id);
      if (dateDividerText == null) {
        break missingId;
      }

      id = R.id.dragImageCard;
      // The found view is cast to CardView on assignment, so a view of another type under this id
      // throws ClassCastException instead of reaching the missing-id path.
      CardView dragImageCard = ViewBindings.findChildViewById(rootView, id);
      if (dragImageCard == null) {
        break missingId;
      }

      id = R.id.dragImageLayout;
      MomentDragImageViewLayout dragImageLayout = ViewBindings.findChildViewById(rootView, id);
      if (dragImageLayout == null) {
        break missingId;
      }

      id = R.id.dragImageView;
      MomentDragImageViewLayout dragImageView = ViewBindings.findChildViewById(rootView, id);
      if (dragImageView == null) {
        break missingId;
      }

      id = R.id.footerView;
      MomentCardFooterView footerView = ViewBindings.findChildViewById(rootView, id);
      if (footerView == null) {
        break missingId;
      }

      id = R.id.guestMask;
      View guestMask = ViewBindings.findChildViewById(rootView, id);
      if (guestMask == null) {
        break missingId;
      }

      id = R.id.guestOverlay;
      View guestOverlay = ViewBindings.findChildViewById(rootView, id);
      if (guestOverlay == null) {
        break missingId;
      }

      id = R.id.headerView;
      MomentCardHeaderView headerView = ViewBindings.findChildViewById(rootView, id);
      if (headerView == null) {
        break missingId;
      }

      id = R.id.imageContainer;
      ImageView imageContainer = ViewBindings.findChildViewById(rootView, id);
      if (imageContainer == null) {
        break missingId;
      }

      id = R.id.liveOverlay;
      View liveOverlay = ViewBindings.findChildViewById(rootView, id);
      if (liveOverlay == null) {
        break missingId;
      }

      id = R.id.locationLayout;
      ConstraintLayout locationLayout = ViewBindings.findChildViewById(rootView, id);
      if (locationLayout == null) {
        break missingId;
      }

      id = R.id.locationRow;
      View locationRow = ViewBindings.findChildViewById(rootView, id);
      if (locationRow == null) {
        break missingId;
      }

      id = R.id.locationText;
      TextView locationText = ViewBindings.findChildViewById(rootView, id);
      if (locationText == null) {
        break missingId;
      }

      id = R.id.multiImageLayout;
      NewMultiImageViewLayout multiImageLayout = ViewBindings.findChildViewById(rootView, id);
      if (multiImageLayout == null) {
        break missingId;
      }

      // A layout lacking only multiImageView passes the first seventeen checks and leaves the
      // block here, at the eighteenth, with that id.
      id = R.id.multiImageView;
      NewMultiImageViewLayout multiImageView = ViewBindings.findChildViewById(rootView, id);
      if (multiImageView == null) {
        break missingId;
      }

      id = R.id.primaryActionText;
      // StateTextView here and at secondaryActionText, cast on assignment like the other typed
      // lookups.
      StateTextView primaryActionText = ViewBindings.findChildViewById(rootView, id);
      if (primaryActionText == null) {
        break missingId;
      }

      id = R.id.respondedLayout;
      ConstraintLayout respondedLayout = ViewBindings.findChildViewById(rootView, id);
      if (respondedLayout == null) {
        break missingId;
      }

      id = R.id.respondedTag;
      View respondedTag = ViewBindings.findChildViewById(rootView, id);
      if (respondedTag == null) {
        break missingId;
      }

      id = R.id.secondaryActionText;
      StateTextView secondaryActionText = ViewBindings.findChildViewById(rootView, id);
      if (secondaryActionText == null) {
        break missingId;
      }

      id = R.id.themeIcon;
      ImageView themeIcon = ViewBindings.findChildViewById(rootView, id);
      if (themeIcon == null) {
        break missingId;
      }

      id = R.id.videoContainer;
      FrameLayout videoContainer = ViewBindings.findChildViewById(rootView, id);
      if (videoContainer == null) {
        break missingId;
      }

      id = R.id.videoView;
      // This is the twenty-fifth and last lookup; reaching the return below means every field will
      // be non-null.
      MomentEmptyControlVideoView videoView = ViewBindings.findChildViewById(rootView, id);
      if (videoView == null) {
        break missingId;
      }

      // Casting rootView to LinearLayout is the final check; a root of another type throws
      // ClassCastException even though all children were found.
      return new MomentCardBinding((LinearLayout) rootView, commentView, contentLayout, dateDividerLine, dateDividerText, dragImageCard, dragImageLayout, dragImageView, footerView, guestMask, guestOverlay, headerView, imageContainer, liveOverlay, locationLayout, locationRow, locationText, multiImageLayout, multiImageView, primaryActionText, respondedLayout, respondedTag, secondaryActionText, themeIcon, videoContainer, videoView);
    }
    // getResourceName gives the id in package:type/entry form, so the message identifies the
    // missing view by the name used in the layout.
    String missingId = rootView.getResources().getResourceName(id);
    // On failure the caller gets this NullPointerException or a ClassCastException from the steps
    // above, never a partly filled binding.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
