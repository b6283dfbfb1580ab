/*
 * Wraps the view tree of LiveResourceIds.dialogAnchorPlanReceiveEnterRoom, whose root is a
 * ConstraintLayout, and keeps three ImageViews and six TextViews from it. inflate builds the tree
 * and passes it to bind. bind finds each child under the root by its ViewIds2 id in a fixed order
 * and either returns a complete binding or throws, naming the first absent id.
 */
package com.cydanix.dranolor.dranolor_api.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cydanix.dranolor.dranolor_api.LiveResourceIds;
import com.cydanix.dranolor.dranolor_api.ViewIds2;

public final class DialogAnchorPlanReceiveEnterRoomBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootLayout;

  /**
   * Found under ViewIds2.sharedImage, the same id ComponentLiveBackgroundMusicBinding uses for its
   * bottomIcon.
   */
  @NonNull
  public final ImageView avatarImage;

  @NonNull
  public final ImageView badgeImage;

  @NonNull
  public final ImageView iconImage;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final TextView subtitleText;

  @NonNull
  public final TextView contentText;

  @NonNull
  public final TextView timeText;

  @NonNull
  public final TextView priceText;

  @NonNull
  public final TextView actionText;

  /**
   * Stores each argument unchanged. Six parameters are TextViews, so their order alone decides
   * which view becomes titleText, priceText and the rest.
   */
  public DialogAnchorPlanReceiveEnterRoomBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView avatarImage, @NonNull ImageView badgeImage, @NonNull ImageView iconImage,
      @NonNull TextView titleText, @NonNull TextView subtitleText, @NonNull TextView contentText,
      @NonNull TextView timeText, @NonNull TextView priceText, @NonNull TextView actionText) {
    this.rootLayout = rootView;
    this.avatarImage = avatarImage;
    this.badgeImage = badgeImage;
    this.iconImage = iconImage;
    this.titleText = titleText;
    this.subtitleText = subtitleText;
    this.contentText = contentText;
    this.timeText = timeText;
    this.priceText = priceText;
    this.actionText = actionText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootLayout;
  }

  @NonNull
  public static DialogAnchorPlanReceiveEnterRoomBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching, then adds the view to parent only when asked; attachToParent
    // true with a null parent fails at addView.
    View root = inflater.inflate(LiveResourceIds.dialogAnchorPlanReceiveEnterRoom, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogAnchorPlanReceiveEnterRoomBinding bind(@NonNull View rootView) {
    int id;
    // id is reassigned before every lookup, so when a check fails and breaks out, id holds that
    // view's id. For example, a missing price text leaves enterRoomPriceText for the message, and
    // actionText is never searched.
    missingId: {
      id = ViewIds2.sharedImage;
      ImageView avatarImage = ViewBindings.findChildViewById(rootView, id);
      if (avatarImage == null) {
        break missingId;
      }

      id = ViewIds2.enterRoomBadgeImage;
      ImageView badgeImage = ViewBindings.findChildViewById(rootView, id);
      if (badgeImage == null) {
        break missingId;
      }

      id = ViewIds2.enterRoomIconImage;
      ImageView iconImage = ViewBindings.findChildViewById(rootView, id);
      if (iconImage == null) {
        break missingId;
      }

      id = ViewIds2.enterRoomTitleText;
      TextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      id = ViewIds2.enterRoomSubtitleText;
      TextView subtitleText = ViewBindings.findChildViewById(rootView, id);
      if (subtitleText == null) {
        break missingId;
      }

      id = ViewIds2.enterRoomContentText;
      TextView contentText = ViewBindings.findChildViewById(rootView, id);
      if (contentText == null) {
        break missingId;
      }

      id = ViewIds2.enterRoomTimeText;
      TextView timeText = ViewBindings.findChildViewById(rootView, id);
      if (timeText == null) {
        break missingId;
      }

      id = ViewIds2.enterRoomPriceText;
      TextView priceText = ViewBindings.findChildViewById(rootView, id);
      if (priceText == null) {
        break missingId;
      }

      id = ViewIds2.enterRoomActionText;
      TextView actionText = ViewBindings.findChildViewById(rootView, id);
      if (actionText == null) {
        break missingId;
      }

      // Reached only after all nine lookups return non-null views; casting rootView to
      // ConstraintLayout throws if the root is another type.
      return new DialogAnchorPlanReceiveEnterRoomBinding((ConstraintLayout) rootView, avatarImage,
          badgeImage, iconImage, titleText, subtitleText, contentText, timeText, priceText,
          actionText);
    }
    // Resolves the missing id to its full resource name so the message is readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
