/*
 * Wraps a view tree whose root is a ConstraintLayout and keeps 14 of its child views: five
 * TextViews, three ImageViews, two SeekBars, three LinearLayouts and one nested ConstraintLayout.
 * This binding has no inflate method; bind takes a view that already exists, and
 * ComponentLiveBackgroundMusicBinding.bind calls it on the panel found in its own tree. bind looks
 * up each ViewIds2 id in order and builds the binding only when all of them are present; otherwise
 * it throws, naming the first absent id.
 */
package com.cydanix.dranolor.dranolor_api.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cydanix.dranolor.dranolor_api.ViewIds2;

public final class ComponentLiveBackgroundMusicPlayerBinding implements ViewBinding {
  /**
   * The panel root handed to bind, cast to ConstraintLayout; getRoot returns it.
   */
  @NonNull
  public final ConstraintLayout rootLayout;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final ImageView previousButton;

  @NonNull
  public final ImageView playButton;

  @NonNull
  public final ImageView nextButton;

  @NonNull
  public final ConstraintLayout progressLayout;

  @NonNull
  public final LinearLayout volumeRow;

  @NonNull
  public final LinearLayout modeRow;

  @NonNull
  public final SeekBar volumeSeekBar;

  @NonNull
  public final SeekBar progressSeekBar;

  @NonNull
  public final TextView elapsedText;

  @NonNull
  public final LinearLayout controlsRow;

  @NonNull
  public final TextView titleLabel;

  @NonNull
  public final TextView artistLabel;

  @NonNull
  public final TextView statusText;

  /**
   * Assigns each argument to its field unchanged. Several parameters share a type (ImageView,
   * LinearLayout, SeekBar, TextView), so argument order, not type, ties each view to its field.
   */
  public ComponentLiveBackgroundMusicPlayerBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView titleText, @NonNull ImageView previousButton,
      @NonNull ImageView playButton, @NonNull ImageView nextButton,
      @NonNull ConstraintLayout progressLayout, @NonNull LinearLayout volumeRow,
      @NonNull LinearLayout modeRow, @NonNull SeekBar volumeSeekBar,
      @NonNull SeekBar progressSeekBar, @NonNull TextView elapsedText,
      @NonNull LinearLayout controlsRow, @NonNull TextView titleLabel,
      @NonNull TextView artistLabel, @NonNull TextView statusText) {
    this.rootLayout = rootView;
    this.titleText = titleText;
    this.previousButton = previousButton;
    this.playButton = playButton;
    this.nextButton = nextButton;
    this.progressLayout = progressLayout;
    this.volumeRow = volumeRow;
    this.modeRow = modeRow;
    this.volumeSeekBar = volumeSeekBar;
    this.progressSeekBar = progressSeekBar;
    this.elapsedText = elapsedText;
    this.controlsRow = controlsRow;
    this.titleLabel = titleLabel;
    this.artistLabel = artistLabel;
    this.statusText = statusText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootLayout;
  }

  /**
   * Requires rootView to be a ViewGroup that contains all 14 ids below it. Children are searched
   * beneath rootView, so the root's own id cannot satisfy any of these lookups.
   */
  @NonNull
  public static ComponentLiveBackgroundMusicPlayerBinding bind(@NonNull View rootView) {
    int id;
    // Every failed lookup breaks to the error path. Because id is assigned before each lookup,
    // after the break it holds the id that failed. For example, if the volume seek bar is absent,
    // the message names playerVolumeSeekBar and later views are never checked.
    missingId: {
      id = ViewIds2.playerTitleText;
      TextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      id = ViewIds2.playerPreviousButton;
      ImageView previousButton = ViewBindings.findChildViewById(rootView, id);
      if (previousButton == null) {
        break missingId;
      }

      id = ViewIds2.playerPlayButton;
      ImageView playButton = ViewBindings.findChildViewById(rootView, id);
      if (playButton == null) {
        break missingId;
      }

      id = ViewIds2.playerNextButton;
      ImageView nextButton = ViewBindings.findChildViewById(rootView, id);
      if (nextButton == null) {
        break missingId;
      }

      id = ViewIds2.playerProgressLayout;
      ConstraintLayout progressLayout = ViewBindings.findChildViewById(rootView, id);
      if (progressLayout == null) {
        break missingId;
      }

      id = ViewIds2.playerVolumeRow;
      LinearLayout volumeRow = ViewBindings.findChildViewById(rootView, id);
      if (volumeRow == null) {
        break missingId;
      }

      id = ViewIds2.playerModeRow;
      LinearLayout modeRow = ViewBindings.findChildViewById(rootView, id);
      if (modeRow == null) {
        break missingId;
      }

      // A view of another class under this id fails the unchecked cast with ClassCastException
      // rather than reaching the null check.
      id = ViewIds2.playerVolumeSeekBar;
      SeekBar volumeSeekBar = ViewBindings.findChildViewById(rootView, id);
      if (volumeSeekBar == null) {
        break missingId;
      }

      id = ViewIds2.playerProgressSeekBar;
      SeekBar progressSeekBar = ViewBindings.findChildViewById(rootView, id);
      if (progressSeekBar == null) {
        break missingId;
      }

      id = ViewIds2.playerElapsedText;
      TextView elapsedText = ViewBindings.findChildViewById(rootView, id);
      if (elapsedText == null) {
        break missingId;
      }

      id = ViewIds2.playerControlsRow;
      LinearLayout controlsRow = ViewBindings.findChildViewById(rootView, id);
      if (controlsRow == null) {
        break missingId;
      }

      id = ViewIds2.playerTitleLabel;
      TextView titleLabel = ViewBindings.findChildViewById(rootView, id);
      if (titleLabel == null) {
        break missingId;
      }

      id = ViewIds2.playerArtistLabel;
      TextView artistLabel = ViewBindings.findChildViewById(rootView, id);
      if (artistLabel == null) {
        break missingId;
      }

      id = ViewIds2.playerStatusText;
      TextView statusText = ViewBindings.findChildViewById(rootView, id);
      if (statusText == null) {
        break missingId;
      }

      // Reached only when all 14 lookups succeed; the cast throws if the panel root is not a
      // ConstraintLayout.
      return new ComponentLiveBackgroundMusicPlayerBinding((ConstraintLayout) rootView, titleText,
          previousButton, playButton, nextButton, progressLayout, volumeRow, modeRow,
          volumeSeekBar, progressSeekBar, elapsedText, controlsRow, titleLabel, artistLabel,
          statusText);
    }
    // getResourceName gives the full name of the missing id for the message, and it throws
    // Resources.NotFoundException itself if the id has no entry.
    String missingId = rootView.getResources().getResourceName(id);
    // When bind is called from ComponentLiveBackgroundMusicBinding.bind, this exception propagates
    // out through that caller unchanged.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
