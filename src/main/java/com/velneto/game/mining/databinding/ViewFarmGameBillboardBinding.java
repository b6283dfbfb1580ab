/*
 * Binds a billboard card whose ConstraintLayout root holds a title, a countdown view, an icon, a
 * name, a rank, a badge, a value and a description. inflate creates the layout from
 * ImageRes.view_farm_game_billboard and hands the root to bind. bind searches eight ids in a fixed
 * order and throws for the first one that is absent. The constructor's parameter order follows
 * that search order, not the alphabetical order of the fields.
 */
package com.velneto.game.mining.databinding;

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

import com.alrivio.core.uikit.view.ArtisticTextViewV2;
import com.velneto.game.mining.ImageRes;
import com.velneto.game.mining.ResIdHolderR;
import com.velneto.game.mining.view.FarmGameCountdownView;

public final class ViewFarmGameBillboardBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ImageView badgeImage;

  @NonNull
  public final FarmGameCountdownView countdownView;

  @NonNull
  public final ArtisticTextViewV2 descText;

  @NonNull
  public final ImageView iconImage;

  @NonNull
  public final TextView nameText;

  @NonNull
  public final TextView rankText;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final TextView valueText;

  /**
   * Four TextView and two ImageView parameters mean a swap, such as nameText with rankText, still
   * compiles; the assignments below go by name, so only the argument order at call sites matters.
   */
  public ViewFarmGameBillboardBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView titleText, @NonNull FarmGameCountdownView countdownView,
      @NonNull ImageView iconImage, @NonNull TextView nameText, @NonNull TextView rankText,
      @NonNull ImageView badgeImage, @NonNull TextView valueText,
      @NonNull ArtisticTextViewV2 descText) {
    this.rootView = rootView;
    this.badgeImage = badgeImage;
    this.countdownView = countdownView;
    this.descText = descText;
    this.iconImage = iconImage;
    this.nameText = nameText;
    this.rankText = rankText;
    this.titleText = titleText;
    this.valueText = valueText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewFarmGameBillboardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only builds the root's layout params; attaching separately keeps the return value the
    // ConstraintLayout itself.
    View root = inflater.inflate(ImageRes.view_farm_game_billboard, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewFarmGameBillboardBinding bind(@NonNull View rootView) {
    // Stops at the first required child that is missing and reports its resource name.
    int id;
    // Example: if the title, countdown and icon are present but billboard_name_text is absent, the
    // break leaves id at billboard_name_text and the remaining four lookups never run.
    missingId: {
      id = ResIdHolderR.billboard_title_text;
      TextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      id = ResIdHolderR.billboard_countdown_view;
      FarmGameCountdownView countdownView = ViewBindings.findChildViewById(rootView, id);
      if (countdownView == null) {
        break missingId;
      }

      id = ResIdHolderR.billboard_icon_image;
      ImageView iconImage = ViewBindings.findChildViewById(rootView, id);
      if (iconImage == null) {
        break missingId;
      }

      id = ResIdHolderR.billboard_name_text;
      TextView nameText = ViewBindings.findChildViewById(rootView, id);
      if (nameText == null) {
        break missingId;
      }

      id = ResIdHolderR.billboard_rank_text;
      TextView rankText = ViewBindings.findChildViewById(rootView, id);
      if (rankText == null) {
        break missingId;
      }

      // billboard_badge_image and billboard_icon_image both resolve to ImageViews, so a layout
      // that swaps these two ids still binds without error.
      id = ResIdHolderR.billboard_badge_image;
      ImageView badgeImage = ViewBindings.findChildViewById(rootView, id);
      if (badgeImage == null) {
        break missingId;
      }

      id = ResIdHolderR.billboard_value_text;
      TextView valueText = ViewBindings.findChildViewById(rootView, id);
      if (valueText == null) {
        break missingId;
      }

      id = ResIdHolderR.billboard_desc_text;
      ArtisticTextViewV2 descText = ViewBindings.findChildViewById(rootView, id);
      if (descText == null) {
        break missingId;
      }

      // The cast comes after all eight lookups, so a root that is not a ConstraintLayout throws
      // ClassCastException instead of the missing-view error.
      return new ViewFarmGameBillboardBinding((ConstraintLayout) rootView, titleText, countdownView,
          iconImage, nameText, rankText, badgeImage, valueText, descText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
