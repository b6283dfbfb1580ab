/*
 * Binds a full-screen merge layout of six views, two LinearLayouts, two ArtisticNumberViews, an
 * image and a UiKitSVGARecycledImageView, into the caller's parent. inflate adds the views to the
 * parent and binds the parent. bind looks up the six ids in a fixed order and throws as soon as
 * one is missing, so a returned binding has every field non-null.
 */
package com.velneto.game.mining.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.alrivio.core.uikit.view.UiKitSVGARecycledImageView;
import com.cydanix.R;
import com.velneto.game.mining.widget.artinum.ArtisticNumberView;

/**
 * Binds R.layout.view_mining_game_auto_claim_anim_full_screen: each field is a view of that layout, looked up by id once in bind.
 */
public final class ViewMiningGameAutoClaimAnimFullScreenBinding implements ViewBinding {
  /**
   * After inflate this is the caller's parent, not a view of this layout, so getRoot may return a
   * container that holds other children too.
   */
  @NonNull
  private final View rootView;

  @NonNull
  public final LinearLayout goldContainer;

  @NonNull
  public final ArtisticNumberView goldNumber;

  @NonNull
  public final ImageView miningArtDollar;

  @NonNull
  public final LinearLayout redPacketContainer;

  @NonNull
  public final ArtisticNumberView redPacketNumber;

  @NonNull
  public final UiKitSVGARecycledImageView svgaView;

  private ViewMiningGameAutoClaimAnimFullScreenBinding(@NonNull View rootView, @NonNull LinearLayout goldContainer, @NonNull ArtisticNumberView goldNumber, @NonNull ImageView miningArtDollar, @NonNull LinearLayout redPacketContainer, @NonNull ArtisticNumberView redPacketNumber, @NonNull UiKitSVGARecycledImageView svgaView) {
    this.rootView = rootView;
    this.goldContainer = goldContainer;
    this.goldNumber = goldNumber;
    this.miningArtDollar = miningArtDollar;
    this.redPacketContainer = redPacketContainer;
    this.redPacketNumber = redPacketNumber;
    this.svgaView = svgaView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewMiningGameAutoClaimAnimFullScreenBinding inflate(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
    // A null parent throws a NullPointerException with the message "parent" before inflation.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // The layout is a <merge>: its views are added straight to parent, which becomes the root.
    inflater.inflate(R.layout.view_mining_game_auto_claim_anim_full_screen, parent);
    return bind(parent);
  }

  @NonNull
  public static ViewMiningGameAutoClaimAnimFullScreenBinding bind(@NonNull View rootView) {
    // The id of the view being looked up; the first one not found is named in the exception.
    int id;
    // Any failed lookup breaks to the exception after this block. The only normal exit is the
    // return inside it.
    missingId: {
      id = R.id.goldContainer;
      // findChildViewById is generic, so its result is cast here. A view of an unrelated class
      // under goldContainer throws ClassCastException rather than the missing-id exception.
      LinearLayout goldContainer = ViewBindings.findChildViewById(rootView, id);
      if (goldContainer == null) {
        break missingId;
      }

      id = R.id.goldNumber;
      ArtisticNumberView goldNumber = ViewBindings.findChildViewById(rootView, id);
      if (goldNumber == null) {
        break missingId;
      }

      id = R.id.miningArtDollar;
      ImageView miningArtDollar = ViewBindings.findChildViewById(rootView, id);
      if (miningArtDollar == null) {
        break missingId;
      }

      id = R.id.redPacketContainer;
      LinearLayout redPacketContainer = ViewBindings.findChildViewById(rootView, id);
      if (redPacketContainer == null) {
        break missingId;
      }

      id = R.id.redPacketNumber;
      ArtisticNumberView redPacketNumber = ViewBindings.findChildViewById(rootView, id);
      if (redPacketNumber == null) {
        break missingId;
      }

      id = R.id.svgaView;
      UiKitSVGARecycledImageView svgaView = ViewBindings.findChildViewById(rootView, id);
      if (svgaView == null) {
        break missingId;
      }

      // This is reached only after all six lookups succeed.
      return new ViewMiningGameAutoClaimAnimFullScreenBinding(rootView, goldContainer, goldNumber, miningArtDollar, redPacketContainer, redPacketNumber, svgaView);
    }
    // id holds the first lookup that failed. If both containers are absent, the message names
    // goldContainer because it is looked up first.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
