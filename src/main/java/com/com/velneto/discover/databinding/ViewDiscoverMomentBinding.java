/*
 * Binds the child views of one discover moment layout to typed final fields so callers can reach
 * them without repeated lookups. A caller either calls inflate, which builds the layout and then
 * hands its root to bind, or passes an already inflated root straight to bind. bind looks up
 * twenty-four child views by id in a fixed order and builds the binding only when every one of
 * them is found. Otherwise it throws an exception naming the first id it could not find. The root
 * must be a StateConstraintLayout, because bind casts it to that type, and getRoot returns that
 * same root.
 */
package com.com.velneto.discover.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.alrivio.business.moment.view.MomentVideoView;
import com.alrivio.business.moment.view.NewMultiImageViewLayout;
import com.alrivio.core.uikit.emoji.view.UiKitEmojiconTextView;
import com.alrivio.core.uikit.view.UiKitAvatarView;
import com.alrivio.core.uikit.view.UiKitSVGARecycledImageView;
import com.alrivio.core.uikit.view.stateview.StateConstraintLayout;
import com.alrivio.core.uikit.view.stateview.StateLinearLayout;
import com.alrivio.core.uikit.view.stateview.StateTextView;

import res.LayoutIds;
import res.ViewIds;

public final class ViewDiscoverMomentBinding implements ViewBinding {
  /**
   * Outermost view of the layout: bind searches under it for every other field, and getRoot
   * returns it.
   */
  @NonNull
  public final StateConstraintLayout rootView;

  @NonNull
  public final UiKitAvatarView avatarView;

  @NonNull
  public final CardView cardView;

  @NonNull
  public final MomentVideoView videoView;

  @NonNull
  public final UiKitEmojiconTextView emojiText;

  @NonNull
  public final FrameLayout frameLayout;

  @NonNull
  public final ImageView firstImage;

  @NonNull
  public final ImageView secondImage;

  @NonNull
  public final ImageView thirdImage;

  @NonNull
  public final RelativeLayout relativeLayout;

  @NonNull
  public final StateLinearLayout stateLayout;

  @NonNull
  public final LinearLayout headerLayout;

  @NonNull
  public final ConstraintLayout constraintLayout;

  @NonNull
  public final LinearLayout firstRowLayout;

  @NonNull
  public final LinearLayout secondRowLayout;

  @NonNull
  public final LinearLayout thirdRowLayout;

  @NonNull
  public final NewMultiImageViewLayout multiImageView;

  @NonNull
  public final UiKitSVGARecycledImageView svgaImage;

  @NonNull
  public final TextView firstText;

  @NonNull
  public final TextView secondText;

  @NonNull
  public final TextView thirdText;

  @NonNull
  public final StateTextView stateText;

  @NonNull
  public final TextView fourthText;

  @NonNull
  public final TextView fifthText;

  @NonNull
  public final TextView sixthText;

  /**
   * Stores the references exactly as given, with no lookup or null check, so the non-null
   * guarantee of the fields rests on the caller; bind only reaches this constructor after every
   * lookup has succeeded.
   */
  public ViewDiscoverMomentBinding(@NonNull StateConstraintLayout rootView,
      @NonNull UiKitAvatarView avatarView, @NonNull CardView cardView,
      @NonNull MomentVideoView videoView, @NonNull UiKitEmojiconTextView emojiText,
      @NonNull FrameLayout frameLayout, @NonNull ImageView firstImage,
      @NonNull ImageView secondImage, @NonNull ImageView thirdImage,
      @NonNull RelativeLayout relativeLayout, @NonNull StateLinearLayout stateLayout,
      @NonNull LinearLayout headerLayout, @NonNull ConstraintLayout constraintLayout,
      @NonNull LinearLayout firstRowLayout, @NonNull LinearLayout secondRowLayout,
      @NonNull LinearLayout thirdRowLayout, @NonNull NewMultiImageViewLayout multiImageView,
      @NonNull UiKitSVGARecycledImageView svgaImage, @NonNull TextView firstText,
      @NonNull TextView secondText, @NonNull TextView thirdText, @NonNull StateTextView stateText,
      @NonNull TextView fourthText, @NonNull TextView fifthText, @NonNull TextView sixthText) {
    this.rootView = rootView;
    this.avatarView = avatarView;
    this.cardView = cardView;
    this.videoView = videoView;
    this.emojiText = emojiText;
    this.frameLayout = frameLayout;
    this.firstImage = firstImage;
    this.secondImage = secondImage;
    this.thirdImage = thirdImage;
    this.relativeLayout = relativeLayout;
    this.stateLayout = stateLayout;
    this.headerLayout = headerLayout;
    this.constraintLayout = constraintLayout;
    this.firstRowLayout = firstRowLayout;
    this.secondRowLayout = secondRowLayout;
    this.thirdRowLayout = thirdRowLayout;
    this.multiImageView = multiImageView;
    this.svgaImage = svgaImage;
    this.firstText = firstText;
    this.secondText = secondText;
    this.thirdText = thirdText;
    this.stateText = stateText;
    this.fourthText = fourthText;
    this.fifthText = fifthText;
    this.sixthText = sixthText;
  }

  /**
   * The return type is narrowed to StateConstraintLayout, so callers get the concrete root type
   * without casting, while the ViewBinding contract is still met.
   */
  @Override
  @NonNull
  public StateConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * When attachToParent is true, parent must be non-null, because the view is added to it
   * directly.
   */
  @NonNull
  public static ViewDiscoverMomentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToRoot false even when attaching, so the parent still supplies layout
    // params but the returned view is the layout root itself rather than the parent; the addView
    // below then attaches it when requested.
    View root = inflater.inflate(LayoutIds.viewDiscoverMoment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // Both inflate paths end here, so an inflated layout gets the same missing-view check as a
    // view passed in directly.
    return bind(root);
  }

  @NonNull
  public static ViewDiscoverMomentBinding bind(@NonNull View rootView) {
    // Looks up each required child in turn; the first missing one is reported by its resource name.
    int id;
    // The block can only be left early by a break, because it ends in a return; every break
    // therefore falls through to the exception below.
    missingId: {
      // The order of these lookups decides which view is reported: if both cardView and sixthText
      // are absent, cardView is named, because its lookup fails first.
      id = ViewIds.avatarView;
      // A null result means no view with this id was found under rootView, and the remaining
      // lookups are skipped.
      UiKitAvatarView avatarView = ViewBindings.findChildViewById(rootView, id);
      if (avatarView == null) {
        break missingId;
      }

      id = ViewIds.cardView;
      CardView cardView = ViewBindings.findChildViewById(rootView, id);
      if (cardView == null) {
        break missingId;
      }

      id = ViewIds.videoView;
      MomentVideoView videoView = ViewBindings.findChildViewById(rootView, id);
      if (videoView == null) {
        break missingId;
      }

      id = ViewIds.emojiText;
      UiKitEmojiconTextView emojiText = ViewBindings.findChildViewById(rootView, id);
      if (emojiText == null) {
        break missingId;
      }

      id = ViewIds.frameLayout;
      FrameLayout frameLayout = ViewBindings.findChildViewById(rootView, id);
      if (frameLayout == null) {
        break missingId;
      }

      id = ViewIds.firstImage;
      ImageView firstImage = ViewBindings.findChildViewById(rootView, id);
      if (firstImage == null) {
        break missingId;
      }

      id = ViewIds.secondImage;
      ImageView secondImage = ViewBindings.findChildViewById(rootView, id);
      if (secondImage == null) {
        break missingId;
      }

      id = ViewIds.thirdImage;
      ImageView thirdImage = ViewBindings.findChildViewById(rootView, id);
      if (thirdImage == null) {
        break missingId;
      }

      id = ViewIds.relativeLayout;
      RelativeLayout relativeLayout = ViewBindings.findChildViewById(rootView, id);
      if (relativeLayout == null) {
        break missingId;
      }

      id = ViewIds.stateLayout;
      StateLinearLayout stateLayout = ViewBindings.findChildViewById(rootView, id);
      if (stateLayout == null) {
        break missingId;
      }

      id = ViewIds.headerLayout;
      LinearLayout headerLayout = ViewBindings.findChildViewById(rootView, id);
      if (headerLayout == null) {
        break missingId;
      }

      id = ViewIds.constraintLayout;
      ConstraintLayout constraintLayout = ViewBindings.findChildViewById(rootView, id);
      if (constraintLayout == null) {
        break missingId;
      }

      id = ViewIds.firstRowLayout;
      LinearLayout firstRowLayout = ViewBindings.findChildViewById(rootView, id);
      if (firstRowLayout == null) {
        break missingId;
      }

      id = ViewIds.secondRowLayout;
      LinearLayout secondRowLayout = ViewBindings.findChildViewById(rootView, id);
      if (secondRowLayout == null) {
        break missingId;
      }

      id = ViewIds.thirdRowLayout;
      LinearLayout thirdRowLayout = ViewBindings.findChildViewById(rootView, id);
      if (thirdRowLayout == null) {
        break missingId;
      }

      id = ViewIds.multiImageView;
      NewMultiImageViewLayout multiImageView = ViewBindings.findChildViewById(rootView, id);
      if (multiImageView == null) {
        break missingId;
      }

      id = ViewIds.svgaImage;
      UiKitSVGARecycledImageView svgaImage = ViewBindings.findChildViewById(rootView, id);
      if (svgaImage == null) {
        break missingId;
      }

      id = ViewIds.firstText;
      TextView firstText = ViewBindings.findChildViewById(rootView, id);
      if (firstText == null) {
        break missingId;
      }

      id = ViewIds.secondText;
      TextView secondText = ViewBindings.findChildViewById(rootView, id);
      if (secondText == null) {
        break missingId;
      }

      id = ViewIds.thirdText;
      TextView thirdText = ViewBindings.findChildViewById(rootView, id);
      if (thirdText == null) {
        break missingId;
      }

      id = ViewIds.stateText;
      StateTextView stateText = ViewBindings.findChildViewById(rootView, id);
      if (stateText == null) {
        break missingId;
      }

      id = ViewIds.fourthText;
      TextView fourthText = ViewBindings.findChildViewById(rootView, id);
      if (fourthText == null) {
        break missingId;
      }

      id = ViewIds.fifthText;
      TextView fifthText = ViewBindings.findChildViewById(rootView, id);
      if (fifthText == null) {
        break missingId;
      }

      id = ViewIds.sixthText;
      TextView sixthText = ViewBindings.findChildViewById(rootView, id);
      if (sixthText == null) {
        break missingId;
      }

      // The cast runs only after all twenty-four children are found; a root of any other type
      // fails here with a ClassCastException instead of the missing-view message.
      return new ViewDiscoverMomentBinding((StateConstraintLayout) rootView, avatarView, cardView,
          videoView, emojiText, frameLayout, firstImage, secondImage, thirdImage, relativeLayout,
          stateLayout, headerLayout, constraintLayout, firstRowLayout, secondRowLayout,
          thirdRowLayout, multiImageView, svgaImage, firstText, secondText, thirdText, stateText,
          fourthText, fifthText, sixthText);
    }
    // getResourceName turns the numeric id into its qualified package:type/name form for a
    // readable message; it throws Resources.NotFoundException if the id is not a known resource.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
