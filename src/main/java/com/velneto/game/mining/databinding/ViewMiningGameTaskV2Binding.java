/*
 * Wraps the seven views of view_mining_game_task_v2 once that layout has been merged into a
 * caller's ViewGroup. inflate merges it into parent and hands parent to bind, which looks the
 * views up one by one and passes them to the private constructor. The first id not found ends the
 * lookups and is reported by resource name in a NullPointerException, so a returned instance
 * always has all seven fields non-null. getRoot returns the parent itself.
 */
package com.velneto.game.mining.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.alrivio.core.uikit.view.UiKitSVGARecycledImageView;
import com.cydanix.R;
import com.cydanix.view.banner.Banner;

/**
 * Binds R.layout.view_mining_game_task_v2: each field is a view of that layout, looked up by id once in bind.
 */
public final class ViewMiningGameTaskV2Binding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final View done;

  @NonNull
  public final Banner rewardBanner;

  @NonNull
  public final View rewardBannerMark;

  @NonNull
  public final UiKitSVGARecycledImageView svgaBg;

  @NonNull
  public final UiKitSVGARecycledImageView svgaClick;

  @NonNull
  public final ConstraintLayout taskContainer;

  @NonNull
  public final TextView taskDesc;

  /**
   * Private, so instances come only from bind, which reaches this call only after every lookup has
   * succeeded.
   */
  private ViewMiningGameTaskV2Binding(@NonNull View rootView, @NonNull View done, @NonNull Banner rewardBanner, @NonNull View rewardBannerMark, @NonNull UiKitSVGARecycledImageView svgaBg, @NonNull UiKitSVGARecycledImageView svgaClick, @NonNull ConstraintLayout taskContainer, @NonNull TextView taskDesc) {
    this.rootView = rootView;
    this.done = done;
    this.rewardBanner = rewardBanner;
    this.rewardBannerMark = rewardBannerMark;
    this.svgaBg = svgaBg;
    this.svgaClick = svgaClick;
    this.taskContainer = taskContainer;
    this.taskDesc = taskDesc;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewMiningGameTaskV2Binding inflate(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
    // A null parent is refused here because a merge layout cannot be inflated without a parent
    // ViewGroup to take its views.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // The layout is a <merge>: its views are added straight to parent, which becomes the root.
    inflater.inflate(R.layout.view_mining_game_task_v2, parent);
    return bind(parent);
  }

  @NonNull
  public static ViewMiningGameTaskV2Binding bind(@NonNull View rootView) {
    // The id of the view being looked up; the first one not found is named in the exception.
    int id;
    // The order of lookups fixes which id is reported: if both svgaClick and taskDesc are missing,
    // the message names svgaClick, and the later lookups never run.
    missingId: {
      id = R.id.done;
      View done = ViewBindings.findChildViewById(rootView, id);
      if (done == null) {
        break missingId;
      }

      id = R.id.rewardBanner;
      Banner rewardBanner = ViewBindings.findChildViewById(rootView, id);
      if (rewardBanner == null) {
        break missingId;
      }

      id = R.id.rewardBannerMark;
      View rewardBannerMark = ViewBindings.findChildViewById(rootView, id);
      if (rewardBannerMark == null) {
        break missingId;
      }

      id = R.id.svgaBg;
      // svgaBg and svgaClick are both typed UiKitSVGARecycledImageView. A view of another type
      // under either id throws ClassCastException at the assignment instead of going to the
      // missing-id path.
      UiKitSVGARecycledImageView svgaBg = ViewBindings.findChildViewById(rootView, id);
      if (svgaBg == null) {
        break missingId;
      }

      id = R.id.svgaClick;
      UiKitSVGARecycledImageView svgaClick = ViewBindings.findChildViewById(rootView, id);
      if (svgaClick == null) {
        break missingId;
      }

      id = R.id.taskContainer;
      ConstraintLayout taskContainer = ViewBindings.findChildViewById(rootView, id);
      if (taskContainer == null) {
        break missingId;
      }

      id = R.id.taskDesc;
      TextView taskDesc = ViewBindings.findChildViewById(rootView, id);
      if (taskDesc == null) {
        break missingId;
      }

      return new ViewMiningGameTaskV2Binding(rootView, done, rewardBanner, rewardBannerMark, svgaBg, svgaClick, taskContainer, taskDesc);
    }
    // getResourceName turns the int id into its package:type/name form for the message, and it
    // runs only after a lookup has returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
