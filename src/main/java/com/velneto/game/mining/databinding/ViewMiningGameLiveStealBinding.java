/*
 * Binds the four views of the view_mining_game_live_steal layout, which has no root of its own.
 * inflate merges the layout's children into a parent the caller supplies and then binds against
 * that parent. bind can also be called on a view that already holds those children; it finds
 * ivAvatar, layoutContent, svgaAvatar and tvStealTip in that order and throws on the first one
 * that is absent.
 */
package com.velneto.game.mining.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.cydanix.R;
import com.opensource.svgaplayer.SVGAImageView;

/**
 * Binds R.layout.view_mining_game_live_steal: each field is a view of that layout, looked up by id once in bind.
 */
public final class ViewMiningGameLiveStealBinding implements ViewBinding {
  /**
   * Holds the parent passed to inflate or the view passed to bind, so getRoot returns a container
   * that may also hold views from outside this layout.
   */
  @NonNull
  private final View rootView;

  @NonNull
  public final ImageView ivAvatar;

  @NonNull
  public final TextView layoutContent;

  @NonNull
  public final SVGAImageView svgaAvatar;

  @NonNull
  public final TextView tvStealTip;

  private ViewMiningGameLiveStealBinding(@NonNull View rootView, @NonNull ImageView ivAvatar, @NonNull TextView layoutContent, @NonNull SVGAImageView svgaAvatar, @NonNull TextView tvStealTip) {
    this.rootView = rootView;
    this.ivAvatar = ivAvatar;
    this.layoutContent = layoutContent;
    this.svgaAvatar = svgaAvatar;
    this.tvStealTip = tvStealTip;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewMiningGameLiveStealBinding inflate(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
    // A merge layout cannot be inflated without a parent, so a null parent is rejected before
    // anything is added, with the parameter name as the message.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // The layout is a <merge>: its views are added straight to parent, which becomes the root.
    inflater.inflate(R.layout.view_mining_game_live_steal, parent);
    // The search covers every child of parent. A view with the same id that was added to parent
    // earlier is found first, because findChildViewById walks the children in index order.
    return bind(parent);
  }

  @NonNull
  public static ViewMiningGameLiveStealBinding bind(@NonNull View rootView) {
    // The id of the view being looked up; the first one not found is named in the exception.
    int id;
    missingId: {
      id = R.id.ivAvatar;
      // findChildViewById looks through rootView's children and their descendants but not at
      // rootView itself, so the root's own id never matches.
      ImageView ivAvatar = ViewBindings.findChildViewById(rootView, id);
      if (ivAvatar == null) {
        break missingId;
      }

      id = R.id.layoutContent;
      TextView layoutContent = ViewBindings.findChildViewById(rootView, id);
      if (layoutContent == null) {
        break missingId;
      }

      id = R.id.svgaAvatar;
      SVGAImageView svgaAvatar = ViewBindings.findChildViewById(rootView, id);
      if (svgaAvatar == null) {
        break missingId;
      }

      id = R.id.tvStealTip;
      TextView tvStealTip = ViewBindings.findChildViewById(rootView, id);
      if (tvStealTip == null) {
        break missingId;
      }

      return new ViewMiningGameLiveStealBinding(rootView, ivAvatar, layoutContent, svgaAvatar, tvStealTip);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
