package com.cydanix.feature.echo.echo_api.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.imageview.ShapeableImageView;
import com.cydanix.view.LoopScrollAvatar;
import com.alrivio.core.uikit.view.RoundCornerImageView;
import com.alrivio.core.uikit.view.UiKitSVGAImageView;
import com.alrivio.core.uikit.view.stateview.StateConstraintLayout;
import com.alrivio.core.uikit.view.stateview.StateTextView;

import echo.LayoutIds;
import echo.PrimaryViewIds;

/**
 * Holds typed references to the views of the item_room_list_style3_v2 layout, whose root is a
 * StateConstraintLayout.
 */
public final class ItemRoomListStyle3V2Binding implements ViewBinding {
  @NonNull
  public final StateConstraintLayout rootView;

  @NonNull
  public final StateConstraintLayout innerLayout;

  @NonNull
  public final ShapeableImageView shapeImage;

  @NonNull
  public final RoundCornerImageView roundImage;

  @NonNull
  public final ImageView iconImage;

  @NonNull
  public final LoopScrollAvatar loopAvatar;

  @NonNull
  public final UiKitSVGAImageView effectSvg;

  @NonNull
  public final UiKitSVGAImageView secondEffectSvg;

  @NonNull
  public final TextView nameText;

  @NonNull
  public final TextView levelText;

  @NonNull
  public final StateTextView stateText;

  @NonNull
  public final TextView descText;

  @NonNull
  public final TextView rankText;

  public ItemRoomListStyle3V2Binding(@NonNull StateConstraintLayout rootView,
      @NonNull StateConstraintLayout innerLayout, @NonNull ShapeableImageView shapeImage,
      @NonNull RoundCornerImageView roundImage, @NonNull ImageView iconImage,
      @NonNull LoopScrollAvatar loopAvatar, @NonNull UiKitSVGAImageView effectSvg,
      @NonNull UiKitSVGAImageView secondEffectSvg, @NonNull TextView nameText,
      @NonNull TextView levelText, @NonNull StateTextView stateText, @NonNull TextView descText,
      @NonNull TextView rankText) {
    this.rootView = rootView;
    this.innerLayout = innerLayout;
    this.shapeImage = shapeImage;
    this.roundImage = roundImage;
    this.iconImage = iconImage;
    this.loopAvatar = loopAvatar;
    this.effectSvg = effectSvg;
    this.secondEffectSvg = secondEffectSvg;
    this.nameText = nameText;
    this.levelText = levelText;
    this.stateText = stateText;
    this.descText = descText;
    this.rankText = rankText;
  }

  @Override
  @NonNull
  public StateConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemRoomListStyle3V2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false makes inflate return the new item root rather than the
    // parent, which is what bind needs. The parent still supplies layout params when it is
    // non-null.
    View root = inflater.inflate(LayoutIds.item_room_list_style3_v2, parent, false);
    // When attachToParent is true, parent must be non-null.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemRoomListStyle3V2Binding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // innerLayout is the root itself, so the rootView and innerLayout fields are the same view.
      // The cast fails with ClassCastException for any other root type.
      StateConstraintLayout innerLayout = (StateConstraintLayout) rootView;

      id = PrimaryViewIds.shape_image;
      ShapeableImageView shapeImage = ViewBindings.findChildViewById(rootView, id);
      if (shapeImage == null) {
        break missingId;
      }

      id = PrimaryViewIds.round_image;
      RoundCornerImageView roundImage = ViewBindings.findChildViewById(rootView, id);
      if (roundImage == null) {
        break missingId;
      }

      id = PrimaryViewIds.icon_image;
      ImageView iconImage = ViewBindings.findChildViewById(rootView, id);
      if (iconImage == null) {
        break missingId;
      }

      id = PrimaryViewIds.loop_avatar;
      LoopScrollAvatar loopAvatar = ViewBindings.findChildViewById(rootView, id);
      if (loopAvatar == null) {
        break missingId;
      }

      // effectSvg is looked up by primary_effect_svg, not by the effect_svg id used in
      // ItemRoomListStyle3Binding.
      id = PrimaryViewIds.primary_effect_svg;
      UiKitSVGAImageView effectSvg = ViewBindings.findChildViewById(rootView, id);
      if (effectSvg == null) {
        break missingId;
      }

      id = PrimaryViewIds.second_effect_svg;
      UiKitSVGAImageView secondEffectSvg = ViewBindings.findChildViewById(rootView, id);
      if (secondEffectSvg == null) {
        break missingId;
      }

      id = PrimaryViewIds.name_text;
      TextView nameText = ViewBindings.findChildViewById(rootView, id);
      if (nameText == null) {
        break missingId;
      }

      id = PrimaryViewIds.level_text;
      TextView levelText = ViewBindings.findChildViewById(rootView, id);
      if (levelText == null) {
        break missingId;
      }

      // stateText is looked up by the state_label id.
      id = PrimaryViewIds.state_label;
      StateTextView stateText = ViewBindings.findChildViewById(rootView, id);
      if (stateText == null) {
        break missingId;
      }

      id = PrimaryViewIds.desc_text;
      TextView descText = ViewBindings.findChildViewById(rootView, id);
      if (descText == null) {
        break missingId;
      }

      // rankText is looked up by trailing_text. UiForbiddenWordsDialogBinding uses the same id for
      // its cancel view, in a different layout.
      id = PrimaryViewIds.trailing_text;
      TextView rankText = ViewBindings.findChildViewById(rootView, id);
      if (rankText == null) {
        break missingId;
      }

      return new ItemRoomListStyle3V2Binding((StateConstraintLayout) rootView, innerLayout,
          shapeImage, roundImage, iconImage, loopAvatar, effectSvg, secondEffectSvg, nameText,
          levelText, stateText, descText, rankText);
    }
    // The lookups run in a fixed order, so when several views are missing, only the first one in
    // that order is named.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
