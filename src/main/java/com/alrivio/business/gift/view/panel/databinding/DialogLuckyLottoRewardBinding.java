/*
 * View binding for the lucky gift reward dialog: a FrameLayout root with a title, styled and
 * gradient texts, five images, two plain texts and a transparent video view. inflate builds the
 * tree and bind resolves the eleven children in a fixed order, throwing with the resource name of
 * the first one missing.
 */
package com.alrivio.business.gift.view.panel.databinding;

import res.IdRes2;
import res.LayoutIds;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.alrivio.core.uikit.view.ArtisticTextView;
import com.alrivio.core.uikit.view.GradientTextView;
import com.alrivio.core.uikit.view.gtv.GiftTransparentVideoViewV2;

/**
 * 幸运礼物Dialog
 */
public final class DialogLuckyLottoRewardBinding implements ViewBinding {
  /**
   * Root of the layout; unlike the other dialogs here it is a FrameLayout.
   */
  @NonNull
  public final FrameLayout rootView;

  @NonNull
  public final TextView titleText;

  /**
   * ArtisticTextView is a custom view, found under the id_title_text id; titleText uses id_title.
   */
  @NonNull
  public final ArtisticTextView artisticText;

  @NonNull
  public final ImageView imageFirst;

  @NonNull
  public final ImageView imageSecond;

  @NonNull
  public final ImageView imageThird;

  @NonNull
  public final ImageView imageFourth;

  @NonNull
  public final ImageView imageFifth;

  /**
   * Found under id_sub_title_text.
   */
  @NonNull
  public final GradientTextView gradientText;

  @NonNull
  public final TextView textFirst;

  @NonNull
  public final TextView textSecond;

  /**
   * GiftTransparentVideoViewV2 comes from the uikit module and is looked up last in bind.
   */
  @NonNull
  public final GiftTransparentVideoViewV2 videoView;

  /**
   * Stores the twelve views as they are passed; no lookups or checks happen here.
   */
  public DialogLuckyLottoRewardBinding(@NonNull FrameLayout rootView, @NonNull TextView titleText,
      @NonNull ArtisticTextView artisticText, @NonNull ImageView imageFirst,
      @NonNull ImageView imageSecond, @NonNull ImageView imageThird, @NonNull ImageView imageFourth,
      @NonNull ImageView imageFifth, @NonNull GradientTextView gradientText,
      @NonNull TextView textFirst, @NonNull TextView textSecond,
      @NonNull GiftTransparentVideoViewV2 videoView) {
    this.rootView = rootView;
    this.titleText = titleText;
    this.artisticText = artisticText;
    this.imageFirst = imageFirst;
    this.imageSecond = imageSecond;
    this.imageThird = imageThird;
    this.imageFourth = imageFourth;
    this.imageFifth = imageFifth;
    this.gradientText = gradientText;
    this.textFirst = textFirst;
    this.textSecond = textSecond;
    this.videoView = videoView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogLuckyLottoRewardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated without attaching so bind receives the FrameLayout itself; the optional addView
    // afterwards needs a non-null parent.
    View root = inflater.inflate(LayoutIds.dialog_lucky_lotto_reward, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogLuckyLottoRewardBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; a missing one reports its resource name.
    int id;
    // Eleven lookups share one int id. A break leaves the failed id in it, which lets one error
    // path serve every view.
    missingId: {
      id = IdRes2.id_title;
      TextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      id = IdRes2.id_title_text;
      ArtisticTextView artisticText = ViewBindings.findChildViewById(rootView, id);
      if (artisticText == null) {
        break missingId;
      }

      id = IdRes2.id_image_first;
      ImageView imageFirst = ViewBindings.findChildViewById(rootView, id);
      if (imageFirst == null) {
        break missingId;
      }

      // imageSecond is found under id_image_right, not an id_image_second id; changing that id in
      // the layout means changing it here too.
      id = IdRes2.id_image_right;
      ImageView imageSecond = ViewBindings.findChildViewById(rootView, id);
      if (imageSecond == null) {
        break missingId;
      }

      id = IdRes2.id_image_third;
      ImageView imageThird = ViewBindings.findChildViewById(rootView, id);
      if (imageThird == null) {
        break missingId;
      }

      id = IdRes2.id_image_fourth;
      ImageView imageFourth = ViewBindings.findChildViewById(rootView, id);
      if (imageFourth == null) {
        break missingId;
      }

      id = IdRes2.id_image_fifth;
      ImageView imageFifth = ViewBindings.findChildViewById(rootView, id);
      if (imageFifth == null) {
        break missingId;
      }

      id = IdRes2.id_sub_title_text;
      GradientTextView gradientText = ViewBindings.findChildViewById(rootView, id);
      if (gradientText == null) {
        break missingId;
      }

      id = IdRes2.id_text_first;
      TextView textFirst = ViewBindings.findChildViewById(rootView, id);
      if (textFirst == null) {
        break missingId;
      }

      id = IdRes2.id_text_second;
      TextView textSecond = ViewBindings.findChildViewById(rootView, id);
      if (textSecond == null) {
        break missingId;
      }

      id = IdRes2.id_video_view;
      GiftTransparentVideoViewV2 videoView = ViewBindings.findChildViewById(rootView, id);
      if (videoView == null) {
        break missingId;
      }

      // The cast requires the layout root to be a FrameLayout; any other root type makes bind
      // throw ClassCastException.
      return new DialogLuckyLottoRewardBinding((FrameLayout) rootView, titleText, artisticText,
          imageFirst, imageSecond, imageThird, imageFourth, imageFifth, gradientText, textFirst,
          textSecond, videoView);
    }
    // Turns the id left over from the failed lookup into its resource name, so the exception names
    // the missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
