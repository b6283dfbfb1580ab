/*
 * Binds the public_live_item_share_music_list layout: a LinearLayout with two ImageViews, three
 * TextViews and a plain View divider. inflate produces the tree and bind looks up the six ids in
 * field order. bind returns a binding only when every id is present; otherwise it throws a
 * NullPointerException naming the first absent id.
 */
package com.cydanix.dranolor.dranolor_api.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.cydanix.R;

/**
 * Binds R.layout.public_live_item_share_music_list: each field is a view of that layout, looked up by id once in bind.
 */
public final class PublicLiveItemShareMusicListBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivCover;

  @NonNull
  public final ImageView ivMore;

  @NonNull
  public final TextView tvFrom;

  @NonNull
  public final TextView tvIndex;

  @NonNull
  public final TextView tvName;

  /**
   * Held as a plain View, so bind accepts whatever view class the layout puts under viewDivider.
   */
  @NonNull
  public final View viewDivider;

  private PublicLiveItemShareMusicListBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivCover, @NonNull ImageView ivMore, @NonNull TextView tvFrom, @NonNull TextView tvIndex, @NonNull TextView tvName, @NonNull View viewDivider) {
    this.rootView = rootView;
    this.ivCover = ivCover;
    this.ivMore = ivMore;
    this.tvFrom = tvFrom;
    this.tvIndex = tvIndex;
    this.tvName = tvName;
    this.viewDivider = viewDivider;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PublicLiveItemShareMusicListBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root's layout_ attributes are not applied and the root is not attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PublicLiveItemShareMusicListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is told not to attach, so the addView below is the only path that attaches the
    // root.
    View root = inflater.inflate(R.layout.public_live_item_share_music_list, parent, false);
    if (attachToParent) {
      // parent must be non-null here; a null parent throws NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PublicLiveItemShareMusicListBinding bind(@NonNull View rootView) {
    // The id of the view being looked up; the first one not found is named in the exception.
    int id;
    missingId: {
      id = R.id.ivCover;
      // Searched for by id below rootView; the result is cast to ImageView, and null means the
      // view is absent.
      ImageView ivCover = ViewBindings.findChildViewById(rootView, id);
      if (ivCover == null) {
        break missingId;
      }

      id = R.id.ivMore;
      ImageView ivMore = ViewBindings.findChildViewById(rootView, id);
      if (ivMore == null) {
        break missingId;
      }

      id = R.id.tvFrom;
      TextView tvFrom = ViewBindings.findChildViewById(rootView, id);
      if (tvFrom == null) {
        break missingId;
      }

      id = R.id.tvIndex;
      TextView tvIndex = ViewBindings.findChildViewById(rootView, id);
      if (tvIndex == null) {
        break missingId;
      }

      id = R.id.tvName;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      // Last of six lookups; if tvName were the only missing id, the search would stop at the step
      // above and never reach this one.
      id = R.id.viewDivider;
      View viewDivider = ViewBindings.findChildViewById(rootView, id);
      if (viewDivider == null) {
        break missingId;
      }

      // Every lookup succeeded; the LinearLayout cast fails with ClassCastException for any other
      // root type.
      return new PublicLiveItemShareMusicListBinding((LinearLayout) rootView, ivCover, ivMore, tvFrom, tvIndex, tvName, viewDivider);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
