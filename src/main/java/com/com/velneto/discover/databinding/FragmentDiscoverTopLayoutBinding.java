/*
 * Binds the top section of the discover screen, combining plain views with two nested bindings for
 * its coin and mine items. There is no inflate method, so an instance is built only by binding an
 * existing root, as FragmentDiscoverBinding does for its top layout. bind resolves the children in
 * a fixed order, delegates to each nested binding's bind as soon as its root is found, and throws
 * a NullPointerException naming the first id that is missing.
 */
package com.com.velneto.discover.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import resources.ViewIds;

public final class FragmentDiscoverTopLayoutBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ImageView avatarImage;

  /**
   * Binding for the included coin item, created from that item's root during bind.
   */
  @NonNull
  public final ViewDiscoverCoinImageTextBinding coinItem;

  @NonNull
  public final ViewDiscoverMineImageTextBinding mineItem;

  @NonNull
  public final ImageView settingsImage;

  @NonNull
  public final ImageView guideImage;

  @NonNull
  public final View divider;

  @NonNull
  public final TextView titleText;

  /**
   * Same object as rootView, assigned from the root after every lookup has succeeded.
   */
  @NonNull
  public final ConstraintLayout container;

  /**
   * Assigns fields with no checks; bind is the only method here that validates the views.
   */
  public FragmentDiscoverTopLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView avatarImage, @NonNull ViewDiscoverCoinImageTextBinding coinItem,
      @NonNull ViewDiscoverMineImageTextBinding mineItem, @NonNull ImageView settingsImage,
      @NonNull ImageView guideImage, @NonNull View divider, @NonNull TextView titleText,
      @NonNull ConstraintLayout container) {
    this.rootView = rootView;
    this.avatarImage = avatarImage;
    this.coinItem = coinItem;
    this.mineItem = mineItem;
    this.settingsImage = settingsImage;
    this.guideImage = guideImage;
    this.divider = divider;
    this.titleText = titleText;
    this.container = container;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentDiscoverTopLayoutBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be named in the error.
    int id;
    // Labelled block whose breaks carry the failing id to the error path after it.
    missingId: {
      id = ViewIds.avatarImage;
      ImageView avatarImage = ViewBindings.findChildViewById(rootView, id);
      if (avatarImage == null) {
        break missingId;
      }

      id = ViewIds.coinItem;
      // Fetched as a plain View so the included layout can be handed to its own binding class.
      View coinItem = ViewBindings.findChildViewById(rootView, id);
      if (coinItem == null) {
        break missingId;
      }
      // Any missing child inside the coin item throws from the nested bind immediately. Lookups
      // for the views after it are then never attempted.
      ViewDiscoverCoinImageTextBinding binding_coinItem = ViewDiscoverCoinImageTextBinding.bind(coinItem);

      id = ViewIds.mineItem;
      View mineItem = ViewBindings.findChildViewById(rootView, id);
      if (mineItem == null) {
        break missingId;
      }
      // Same delegation as for the coin item; a failure inside the mine item's layout propagates
      // from here.
      ViewDiscoverMineImageTextBinding binding_mineItem = ViewDiscoverMineImageTextBinding.bind(mineItem);

      id = ViewIds.settingsImage;
      ImageView settingsImage = ViewBindings.findChildViewById(rootView, id);
      if (settingsImage == null) {
        break missingId;
      }

      id = ViewIds.guideImage;
      ImageView guideImage = ViewBindings.findChildViewById(rootView, id);
      if (guideImage == null) {
        break missingId;
      }

      id = ViewIds.divider;
      View divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      // This field is filled from the id topTitleText, not from an id named titleText, so the
      // field name and the layout id do not have to be changed together.
      id = ViewIds.topTitleText;
      TextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      // The root is cast here and again in the constructor call. A non-ConstraintLayout root fails
      // with ClassCastException only after all lookups have passed.
      ConstraintLayout container = (ConstraintLayout) rootView;
      return new FragmentDiscoverTopLayoutBinding((ConstraintLayout) rootView, avatarImage,
          binding_coinItem, binding_mineItem, settingsImage, guideImage, divider, titleText,
          container);
    }
    // Names the first missing id among those looked up directly in this method, but not ids inside
    // the nested layouts.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
