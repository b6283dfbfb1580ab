/*
 * Binds a merge layout of four views, a number view, two images and a frame, into the caller's
 * parent. inflate adds those views to the parent and binds the parent. bind looks up the four ids
 * in a fixed order and throws on the first one missing, so a returned binding has every field set.
 */
package com.velneto.game.mining.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.cydanix.R;
import com.velneto.game.mining.widget.artinum.ArtisticNumberView;

/**
 * Binds R.layout.view_mining_game_anim_fly_red_package: each field is a view of that layout, looked up by id once in bind.
 */
public final class ViewMiningGameAnimFlyRedPackageBinding implements ViewBinding {
  /**
   * After inflate this is the caller's parent. getRoot therefore returns a container that can hold
   * views other than these four.
   */
  @NonNull
  private final View rootView;

  @NonNull
  public final ArtisticNumberView amountNumberView;

  @NonNull
  public final ImageView dollarIcon;

  @NonNull
  public final ImageView lightView;

  @NonNull
  public final FrameLayout redPackageView;

  private ViewMiningGameAnimFlyRedPackageBinding(@NonNull View rootView, @NonNull ArtisticNumberView amountNumberView, @NonNull ImageView dollarIcon, @NonNull ImageView lightView, @NonNull FrameLayout redPackageView) {
    this.rootView = rootView;
    this.amountNumberView = amountNumberView;
    this.dollarIcon = dollarIcon;
    this.lightView = lightView;
    this.redPackageView = redPackageView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewMiningGameAnimFlyRedPackageBinding inflate(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
    // A null parent is rejected with the message "parent" before anything is inflated.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // The layout is a <merge>: its views are added straight to parent, which becomes the root.
    inflater.inflate(R.layout.view_mining_game_anim_fly_red_package, parent);
    return bind(parent);
  }

  @NonNull
  public static ViewMiningGameAnimFlyRedPackageBinding bind(@NonNull View rootView) {
    // The id of the view being looked up; the first one not found is named in the exception.
    int id;
    // A failed lookup breaks to the exception after this block. Finishing normally requires the
    // return below.
    missingId: {
      id = R.id.amountNumberView;
      // The generic lookup casts to ArtisticNumberView here, so a different view class under this
      // id throws ClassCastException.
      ArtisticNumberView amountNumberView = ViewBindings.findChildViewById(rootView, id);
      if (amountNumberView == null) {
        break missingId;
      }

      id = R.id.dollarIcon;
      ImageView dollarIcon = ViewBindings.findChildViewById(rootView, id);
      if (dollarIcon == null) {
        break missingId;
      }

      id = R.id.lightView;
      ImageView lightView = ViewBindings.findChildViewById(rootView, id);
      if (lightView == null) {
        break missingId;
      }

      id = R.id.redPackageView;
      FrameLayout redPackageView = ViewBindings.findChildViewById(rootView, id);
      if (redPackageView == null) {
        break missingId;
      }

      // This is reached only when all four views were found.
      return new ViewMiningGameAnimFlyRedPackageBinding(rootView, amountNumberView, dollarIcon, lightView, redPackageView);
    }
    // For example, if lightView is missing, amountNumberView and dollarIcon are found first and
    // the message names lightView.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
