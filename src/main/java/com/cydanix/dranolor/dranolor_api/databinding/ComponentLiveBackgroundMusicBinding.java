/*
 * Wraps the view tree of LiveResourceIds.componentLiveBackgroundMusic, whose root is a
 * ConstraintLayout, and keeps ten child views, one of them as a nested binding. inflate builds the
 * tree and passes it to bind, which finds each child by its ViewIds2 id in a fixed order and
 * throws on the first one missing. The player panel is not stored as a plain view: bind finds it
 * and hands it to ComponentLiveBackgroundMusicPlayerBinding.bind, so this binding also requires
 * every view that binding requires.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cydanix.dranolor.dranolor_api.LiveResourceIds;
import com.cydanix.dranolor.dranolor_api.ViewIds2;

public final class ComponentLiveBackgroundMusicBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootLayout;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final TextView artistText;

  @NonNull
  public final LinearLayout playerContainer;

  /**
   * Nested binding built from the view found under musicPlayerPanel; its own getRoot returns that
   * panel cast to ConstraintLayout.
   */
  @NonNull
  public final ComponentLiveBackgroundMusicPlayerBinding playerPanel;

  @NonNull
  public final ImageView topIcon;

  @NonNull
  public final ImageView bottomIcon;

  @NonNull
  public final FrameLayout listContainer;

  @NonNull
  public final RecyclerView musicList;

  @NonNull
  public final TextView timeText;

  @NonNull
  public final TextView durationText;

  public ComponentLiveBackgroundMusicBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView titleText, @NonNull TextView artistText,
      @NonNull LinearLayout playerContainer,
      @NonNull ComponentLiveBackgroundMusicPlayerBinding playerPanel,
      @NonNull ImageView topIcon, @NonNull ImageView bottomIcon, @NonNull FrameLayout listContainer,
      @NonNull RecyclerView musicList, @NonNull TextView timeText,
      @NonNull TextView durationText) {
    this.rootLayout = rootView;
    this.titleText = titleText;
    this.artistText = artistText;
    this.playerContainer = playerContainer;
    this.playerPanel = playerPanel;
    this.topIcon = topIcon;
    this.bottomIcon = bottomIcon;
    this.listContainer = listContainer;
    this.musicList = musicList;
    this.timeText = timeText;
    this.durationText = durationText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootLayout;
  }

  @NonNull
  public static ComponentLiveBackgroundMusicBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached and added by hand afterwards when attachToParent is true, which then
    // requires a non-null parent.
    View root = inflater.inflate(LiveResourceIds.componentLiveBackgroundMusic, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ComponentLiveBackgroundMusicBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup sets id first, so a break leaves id naming the absent view.
    missingId: {
      id = ViewIds2.musicTitleText;
      TextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      id = ViewIds2.musicArtistText;
      TextView artistText = ViewBindings.findChildViewById(rootView, id);
      if (artistText == null) {
        break missingId;
      }

      id = ViewIds2.musicPlayerContainer;
      LinearLayout playerContainer = ViewBindings.findChildViewById(rootView, id);
      if (playerContainer == null) {
        break missingId;
      }

      id = ViewIds2.musicPlayerPanel;
      // Looked up as a plain View, because only the binding built from it is kept.
      View playerPanel = ViewBindings.findChildViewById(rootView, id);
      if (playerPanel == null) {
        break missingId;
      }
      // The nested bind runs its own lookups inside the panel. If one fails, it throws its own
      // NullPointerException naming the inner id, so the method ends without reaching the error
      // path below. It also throws ClassCastException if the panel root is not a ConstraintLayout.
      ComponentLiveBackgroundMusicPlayerBinding playerPanelBinding = ComponentLiveBackgroundMusicPlayerBinding.bind(playerPanel);

      id = ViewIds2.musicTopIcon;
      ImageView topIcon = ViewBindings.findChildViewById(rootView, id);
      if (topIcon == null) {
        break missingId;
      }

      // ViewIds2.sharedImage is the same id that DialogAnchorPlanReceiveEnterRoomBinding looks up
      // for its avatarImage.
      id = ViewIds2.sharedImage;
      ImageView bottomIcon = ViewBindings.findChildViewById(rootView, id);
      if (bottomIcon == null) {
        break missingId;
      }

      id = ViewIds2.musicListContainer;
      FrameLayout listContainer = ViewBindings.findChildViewById(rootView, id);
      if (listContainer == null) {
        break missingId;
      }

      id = ViewIds2.musicList;
      RecyclerView musicList = ViewBindings.findChildViewById(rootView, id);
      if (musicList == null) {
        break missingId;
      }

      id = ViewIds2.musicTimeText;
      TextView timeText = ViewBindings.findChildViewById(rootView, id);
      if (timeText == null) {
        break missingId;
      }

      id = ViewIds2.musicDurationText;
      TextView durationText = ViewBindings.findChildViewById(rootView, id);
      if (durationText == null) {
        break missingId;
      }

      // Built only after all ten lookups and the nested bind succeed; rootView must be a
      // ConstraintLayout or this cast throws.
      return new ComponentLiveBackgroundMusicBinding((ConstraintLayout) rootView, titleText,
          artistText, playerContainer, playerPanelBinding, topIcon, bottomIcon, listContainer,
          musicList, timeText, durationText);
    }
    // Converts the first missing id into its resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
