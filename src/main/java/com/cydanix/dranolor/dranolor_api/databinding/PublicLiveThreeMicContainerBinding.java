/*
 * Holds typed references to the views of the layout
 * LiveResourceIds.public_live_three_mic_container, so callers can reach them without doing their
 * own ID lookups. inflate builds the view tree from that layout, optionally appends it to a
 * parent, and hands the root to bind. bind finds each of the 34 child views by ID under the root
 * and stops at the first one that is absent; when all are present it passes them to the
 * constructor, which only stores them. Every field is final and set once, so a binding reflects
 * the tree as it was when bind ran, and getRoot returns the ConstraintLayout root that bind was
 * given.
 */
package com.cydanix.dranolor.dranolor_api.databinding;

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

import com.cydanix.dranolor.dranolor_api.ViewIds2;
import com.cydanix.dranolor.dranolor_api.LiveResourceIds;
import com.cydanix.dranolor.dranolor_api.view.FemalePopInviteView;
import com.cydanix.dranolor.dranolor_api.view.MicBindRelationView;
import com.cydanix.dranolor.dranolor_api.view.MicTimerView;
import com.cydanix.dranolor.dranolor_api.view.PartyMatchProgressView;
import com.cydanix.dranolor.dranolor_api.view.PublicLiveCommonMicItemView;
import com.cydanix.dranolor.dranolor_api.view.PublicLiveMicAvatarView;
import com.cydanix.dranolor.dranolor_api.view.PublicLiveMicSvgaExpressionView;
import com.cydanix.dranolor.dranolor_api.view.PublicLiveRelationLineView;
import com.cydanix.dranolor.dranolor_api.view.RichMateInviteView;
import com.alrivio.core.uikit.view.UiKitSVGAImageView;
import com.alrivio.core.uikit.view.stateview.StateTextView;

/**
 * Implements ViewBinding, whose one method is getRoot; the rest of the class is final fields, a
 * constructor that stores them, and the two static factories inflate and bind.
 */
public final class PublicLiveThreeMicContainerBinding implements ViewBinding {
  /**
   * Set from the View passed to bind, cast to ConstraintLayout, so it is the same object the
   * caller inflated or supplied. If that view is not a ConstraintLayout, bind throws
   * ClassCastException, but only after all 34 child lookups have succeeded.
   */
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final FrameLayout baseFrame;

  @NonNull
  public final PublicLiveMicAvatarView micAvatarFirst;

  @NonNull
  public final PublicLiveMicAvatarView micAvatarSecond;

  @NonNull
  public final PublicLiveMicAvatarView micAvatarThird;

  @NonNull
  public final MicBindRelationView micBindRelationFirst;

  @NonNull
  public final MicBindRelationView micBindRelationSecond;

  /**
   * A ConstraintLayout found by container_layout among the root's descendants, so it is a
   * different object from rootView even though both have the same type.
   */
  @NonNull
  public final ConstraintLayout containerLayout;

  @NonNull
  public final UiKitSVGAImageView svgaImage;

  @NonNull
  public final FemalePopInviteView femalePopInvite;

  @NonNull
  public final FrameLayout frameFirst;

  @NonNull
  public final FrameLayout frameSecond;

  @NonNull
  public final RichMateInviteView richMateInvite;

  @NonNull
  public final PublicLiveCommonMicItemView commonMicFirst;

  @NonNull
  public final PublicLiveCommonMicItemView commonMicSecond;

  @NonNull
  public final PublicLiveCommonMicItemView commonMicThird;

  /**
   * Typed as TextView, which matches the TextView lookup of image_first in bind. If the layout's
   * widget type for this ID changes, both this field and that lookup must change, or bind fails
   * with ClassCastException.
   */
  @NonNull
  public final TextView imageFirst;

  @NonNull
  public final ImageView imageSecond;

  @NonNull
  public final ImageView imageThird;

  @NonNull
  public final LinearLayout bottomBar;

  @NonNull
  public final UiKitSVGAImageView svgaSecond;

  @NonNull
  public final FrameLayout frameExtraFirst;

  @NonNull
  public final FrameLayout frameExtraSecond;

  @NonNull
  public final MicTimerView micTimer;

  @NonNull
  public final PartyMatchProgressView matchProgress;

  @NonNull
  public final PublicLiveRelationLineView relationLineFirst;

  @NonNull
  public final PublicLiveRelationLineView relationLineSecond;

  @NonNull
  public final PublicLiveRelationLineView relationLineThird;

  @NonNull
  public final PublicLiveMicSvgaExpressionView expressionSvga;

  @NonNull
  public final TextView textFirst;

  @NonNull
  public final StateTextView stateTextFirst;

  @NonNull
  public final StateTextView stateTextSecond;

  @NonNull
  public final TextView textSecond;

  @NonNull
  public final TextView textThird;

  @NonNull
  public final TextView textFourth;

  public PublicLiveThreeMicContainerBinding(@NonNull ConstraintLayout rootView,
      @NonNull FrameLayout baseFrame, @NonNull PublicLiveMicAvatarView micAvatarFirst,
      @NonNull PublicLiveMicAvatarView micAvatarSecond,
      @NonNull PublicLiveMicAvatarView micAvatarThird,
      @NonNull MicBindRelationView micBindRelationFirst,
      @NonNull MicBindRelationView micBindRelationSecond,
      @NonNull ConstraintLayout containerLayout, @NonNull UiKitSVGAImageView svgaImage,
      @NonNull FemalePopInviteView femalePopInvite, @NonNull FrameLayout frameFirst,
      @NonNull FrameLayout frameSecond, @NonNull RichMateInviteView richMateInvite,
      @NonNull PublicLiveCommonMicItemView commonMicFirst,
      @NonNull PublicLiveCommonMicItemView commonMicSecond,
      @NonNull PublicLiveCommonMicItemView commonMicThird, @NonNull TextView imageFirst,
      @NonNull ImageView imageSecond, @NonNull ImageView imageThird,
      @NonNull LinearLayout bottomBar, @NonNull UiKitSVGAImageView svgaSecond,
      @NonNull FrameLayout frameExtraFirst, @NonNull FrameLayout frameExtraSecond,
      @NonNull MicTimerView micTimer, @NonNull PartyMatchProgressView matchProgress,
      @NonNull PublicLiveRelationLineView relationLineFirst,
      @NonNull PublicLiveRelationLineView relationLineSecond,
      @NonNull PublicLiveRelationLineView relationLineThird,
      @NonNull PublicLiveMicSvgaExpressionView expressionSvga, @NonNull TextView textFirst,
      @NonNull StateTextView stateTextFirst, @NonNull StateTextView stateTextSecond,
      @NonNull TextView textSecond, @NonNull TextView textThird, @NonNull TextView textFourth) {
    this.rootView = rootView;
    this.baseFrame = baseFrame;
    this.micAvatarFirst = micAvatarFirst;
    this.micAvatarSecond = micAvatarSecond;
    this.micAvatarThird = micAvatarThird;
    this.micBindRelationFirst = micBindRelationFirst;
    this.micBindRelationSecond = micBindRelationSecond;
    this.containerLayout = containerLayout;
    this.svgaImage = svgaImage;
    this.femalePopInvite = femalePopInvite;
    this.frameFirst = frameFirst;
    this.frameSecond = frameSecond;
    this.richMateInvite = richMateInvite;
    this.commonMicFirst = commonMicFirst;
    this.commonMicSecond = commonMicSecond;
    this.commonMicThird = commonMicThird;
    this.imageFirst = imageFirst;
    this.imageSecond = imageSecond;
    this.imageThird = imageThird;
    this.bottomBar = bottomBar;
    this.svgaSecond = svgaSecond;
    this.frameExtraFirst = frameExtraFirst;
    this.frameExtraSecond = frameExtraSecond;
    this.micTimer = micTimer;
    this.matchProgress = matchProgress;
    this.relationLineFirst = relationLineFirst;
    this.relationLineSecond = relationLineSecond;
    this.relationLineThird = relationLineThird;
    this.expressionSvga = expressionSvga;
    this.textFirst = textFirst;
    this.stateTextFirst = stateTextFirst;
    this.stateTextSecond = stateTextSecond;
    this.textSecond = textSecond;
    this.textThird = textThird;
    this.textFourth = textFourth;
  }

  /**
   * Returns the stored root unchanged on every call. For a binding made by inflate, this is the
   * freshly inflated tree, already attached to the parent when attachToParent was true.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Passes parent to the inflater but always with attach set to false, so the root gets layout
   * params built from parent while staying detached until the explicit addView below. When
   * attachToParent is true, parent must be non-null, because addView is called on it.
   */
  @NonNull
  public static PublicLiveThreeMicContainerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(LiveResourceIds.public_live_three_mic_container, parent, false);
    // addView with no index appends root after the parent's existing children.
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs only after any attach, so if a required child is missing, the NullPointerException
    // is thrown with root already added to parent.
    return bind(root);
  }

  /**
   * Accepts any View but succeeds only for a ConstraintLayout root that holds all 34 IDs below.
   * The result is built from views that already exist; nothing is inflated or created here.
   */
  @NonNull
  public static PublicLiveThreeMicContainerBinding bind(@NonNull View rootView) {
    // Looks up every required child in order; the first missing one is reported by its ID.
    int id;
    // The labeled block lets each failed check break straight to the throw after it, skipping the
    // return. id is assigned before each lookup, so after a break it still holds the ID that
    // failed.
    missingId: {
      // Example: base_frame is found but mic_avatar_first is not. The break at the second check
      // leaves id equal to mic_avatar_first, the thrown message names that ID, and the remaining
      // 32 lookups never run.
      id = ViewIds2.base_frame;
      // findChildViewById searches the descendants of rootView, not rootView itself, and returns
      // null when nothing matches; a root that is not a ViewGroup yields null, so base_frame would
      // be the ID reported. The result is cast to the type on the left, so a view of another class
      // under this ID throws ClassCastException here instead of taking the missing-view path.
      FrameLayout baseFrame = ViewBindings.findChildViewById(rootView, id);
      if (baseFrame == null) {
        break missingId;
      }

      id = ViewIds2.mic_avatar_first;
      PublicLiveMicAvatarView micAvatarFirst = ViewBindings.findChildViewById(rootView, id);
      if (micAvatarFirst == null) {
        break missingId;
      }

      id = ViewIds2.mic_avatar_second;
      PublicLiveMicAvatarView micAvatarSecond = ViewBindings.findChildViewById(rootView, id);
      if (micAvatarSecond == null) {
        break missingId;
      }

      id = ViewIds2.mic_avatar_third;
      PublicLiveMicAvatarView micAvatarThird = ViewBindings.findChildViewById(rootView, id);
      if (micAvatarThird == null) {
        break missingId;
      }

      id = ViewIds2.mic_bind_relation_first;
      MicBindRelationView micBindRelationFirst = ViewBindings.findChildViewById(rootView, id);
      if (micBindRelationFirst == null) {
        break missingId;
      }

      id = ViewIds2.mic_bind_relation_second;
      MicBindRelationView micBindRelationSecond = ViewBindings.findChildViewById(rootView, id);
      if (micBindRelationSecond == null) {
        break missingId;
      }

      // container_layout must be a descendant of the root, not the root itself, and a
      // ConstraintLayout is expected here as well as at the top.
      id = ViewIds2.container_layout;
      ConstraintLayout containerLayout = ViewBindings.findChildViewById(rootView, id);
      if (containerLayout == null) {
        break missingId;
      }

      id = ViewIds2.svga_image;
      UiKitSVGAImageView svgaImage = ViewBindings.findChildViewById(rootView, id);
      if (svgaImage == null) {
        break missingId;
      }

      id = ViewIds2.female_pop_invite;
      FemalePopInviteView femalePopInvite = ViewBindings.findChildViewById(rootView, id);
      if (femalePopInvite == null) {
        break missingId;
      }

      id = ViewIds2.frame_first;
      FrameLayout frameFirst = ViewBindings.findChildViewById(rootView, id);
      if (frameFirst == null) {
        break missingId;
      }

      id = ViewIds2.frame_second;
      FrameLayout frameSecond = ViewBindings.findChildViewById(rootView, id);
      if (frameSecond == null) {
        break missingId;
      }

      id = ViewIds2.rich_mate_invite;
      RichMateInviteView richMateInvite = ViewBindings.findChildViewById(rootView, id);
      if (richMateInvite == null) {
        break missingId;
      }

      id = ViewIds2.common_mic_first;
      PublicLiveCommonMicItemView commonMicFirst = ViewBindings.findChildViewById(rootView, id);
      if (commonMicFirst == null) {
        break missingId;
      }

      id = ViewIds2.common_mic_second;
      PublicLiveCommonMicItemView commonMicSecond = ViewBindings.findChildViewById(rootView, id);
      if (commonMicSecond == null) {
        break missingId;
      }

      id = ViewIds2.common_mic_third;
      PublicLiveCommonMicItemView commonMicThird = ViewBindings.findChildViewById(rootView, id);
      if (commonMicThird == null) {
        break missingId;
      }

      id = ViewIds2.image_first;
      TextView imageFirst = ViewBindings.findChildViewById(rootView, id);
      if (imageFirst == null) {
        break missingId;
      }

      id = ViewIds2.image_second;
      ImageView imageSecond = ViewBindings.findChildViewById(rootView, id);
      if (imageSecond == null) {
        break missingId;
      }

      id = ViewIds2.image_third;
      ImageView imageThird = ViewBindings.findChildViewById(rootView, id);
      if (imageThird == null) {
        break missingId;
      }

      id = ViewIds2.bottom_bar;
      LinearLayout bottomBar = ViewBindings.findChildViewById(rootView, id);
      if (bottomBar == null) {
        break missingId;
      }

      id = ViewIds2.svga_second;
      UiKitSVGAImageView svgaSecond = ViewBindings.findChildViewById(rootView, id);
      if (svgaSecond == null) {
        break missingId;
      }

      id = ViewIds2.frame_extra_first;
      FrameLayout frameExtraFirst = ViewBindings.findChildViewById(rootView, id);
      if (frameExtraFirst == null) {
        break missingId;
      }

      id = ViewIds2.frame_extra_second;
      FrameLayout frameExtraSecond = ViewBindings.findChildViewById(rootView, id);
      if (frameExtraSecond == null) {
        break missingId;
      }

      id = ViewIds2.mic_timer;
      MicTimerView micTimer = ViewBindings.findChildViewById(rootView, id);
      if (micTimer == null) {
        break missingId;
      }

      id = ViewIds2.match_progress;
      PartyMatchProgressView matchProgress = ViewBindings.findChildViewById(rootView, id);
      if (matchProgress == null) {
        break missingId;
      }

      id = ViewIds2.relation_line_first;
      PublicLiveRelationLineView relationLineFirst = ViewBindings.findChildViewById(rootView, id);
      if (relationLineFirst == null) {
        break missingId;
      }

      id = ViewIds2.relation_line_second;
      PublicLiveRelationLineView relationLineSecond = ViewBindings.findChildViewById(rootView, id);
      if (relationLineSecond == null) {
        break missingId;
      }

      id = ViewIds2.relation_line_third;
      PublicLiveRelationLineView relationLineThird = ViewBindings.findChildViewById(rootView, id);
      if (relationLineThird == null) {
        break missingId;
      }

      id = ViewIds2.expression_svga;
      PublicLiveMicSvgaExpressionView expressionSvga = ViewBindings.findChildViewById(rootView, id);
      if (expressionSvga == null) {
        break missingId;
      }

      id = ViewIds2.text_first;
      TextView textFirst = ViewBindings.findChildViewById(rootView, id);
      if (textFirst == null) {
        break missingId;
      }

      id = ViewIds2.state_text_first;
      StateTextView stateTextFirst = ViewBindings.findChildViewById(rootView, id);
      if (stateTextFirst == null) {
        break missingId;
      }

      id = ViewIds2.state_text_second;
      StateTextView stateTextSecond = ViewBindings.findChildViewById(rootView, id);
      if (stateTextSecond == null) {
        break missingId;
      }

      id = ViewIds2.text_second;
      TextView textSecond = ViewBindings.findChildViewById(rootView, id);
      if (textSecond == null) {
        break missingId;
      }

      id = ViewIds2.text_third;
      TextView textThird = ViewBindings.findChildViewById(rootView, id);
      if (textThird == null) {
        break missingId;
      }

      // text_fourth is the last lookup, so it is reported only when every earlier ID was found.
      id = ViewIds2.text_fourth;
      TextView textFourth = ViewBindings.findChildViewById(rootView, id);
      if (textFourth == null) {
        break missingId;
      }

      // Reached only when all 34 lookups returned views. The cast of rootView to ConstraintLayout
      // happens here, after the lookups, and the argument order must follow the constructor's
      // parameter order.
      return new PublicLiveThreeMicContainerBinding((ConstraintLayout) rootView, baseFrame,
          micAvatarFirst, micAvatarSecond, micAvatarThird, micBindRelationFirst,
          micBindRelationSecond, containerLayout, svgaImage, femalePopInvite, frameFirst,
          frameSecond, richMateInvite, commonMicFirst, commonMicSecond, commonMicThird, imageFirst,
          imageSecond, imageThird, bottomBar, svgaSecond, frameExtraFirst, frameExtraSecond,
          micTimer, matchProgress, relationLineFirst, relationLineSecond, relationLineThird,
          expressionSvga, textFirst, stateTextFirst, stateTextSecond, textSecond, textThird,
          textFourth);
    }
    // getResourceName turns the numeric ID into its full resource name, made of package, type and
    // entry, so the message is readable. If the ID is not a known resource, it throws
    // Resources.NotFoundException instead.
    String missingId = rootView.getResources().getResourceName(id);
    // The failure surfaces as a NullPointerException carrying that name, so callers of bind or
    // inflate can see which layout ID is absent.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
