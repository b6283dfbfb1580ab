/*
 * Gives typed access to seventeen child views of a dialog layout whose root is a LinearLayout: a
 * FrameLayout, five ImageViews, an inner LinearLayout, a RecyclerView, two UiKitSVGAImageView
 * views and seven TextViews. The inflate overloads create the view tree and send its root to bind.
 * bind finds each child by id in field order, stops at the first one missing and throws with that
 * id's name; otherwise it passes all the views to the private constructor. All fields are final
 * and are set once there.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.alrivio.core.uikit.view.UiKitSVGAImageView;
import com.cydanix.R;

/**
 * Binds R.layout.public_live_dialog_hit_gold_pig: each field is a view of that layout, looked up by id once in bind.
 */
public final class PublicLiveDialogHitGoldPigBinding implements ViewBinding {
  /**
   * Returned by getRoot; this is the cast root itself, separate from the llInfo child below.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final FrameLayout flBigPig;

  @NonNull
  public final ImageView ivBigPigEffect;

  @NonNull
  public final ImageView ivBigPigLevel;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final ImageView ivMore;

  @NonNull
  public final ImageView ivPig;

  /**
   * A child LinearLayout found by its own id; it is not the root, even though it has the same
   * type.
   */
  @NonNull
  public final LinearLayout llInfo;

  @NonNull
  public final RecyclerView rvAudience;

  @NonNull
  public final UiKitSVGAImageView svgaHitEffect;

  @NonNull
  public final UiKitSVGAImageView svgaLight;

  @NonNull
  public final TextView tvAudienceCount;

  @NonNull
  public final TextView tvCountDown;

  @NonNull
  public final TextView tvHit;

  @NonNull
  public final TextView tvLeave;

  @NonNull
  public final TextView tvLevel;

  @NonNull
  public final TextView tvNextValue;

  @NonNull
  public final TextView tvPiglet;

  /**
   * Private, so every instance comes from bind after all seventeen lookups have returned non-null
   * views.
   */
  private PublicLiveDialogHitGoldPigBinding(@NonNull LinearLayout rootView, @NonNull FrameLayout flBigPig, @NonNull ImageView ivBigPigEffect, @NonNull ImageView ivBigPigLevel, @NonNull ImageView ivClose, @NonNull ImageView ivMore, @NonNull ImageView ivPig, @NonNull LinearLayout llInfo, @NonNull RecyclerView rvAudience, @NonNull UiKitSVGAImageView svgaHitEffect, @NonNull UiKitSVGAImageView svgaLight, @NonNull TextView tvAudienceCount, @NonNull TextView tvCountDown, @NonNull TextView tvHit, @NonNull TextView tvLeave, @NonNull TextView tvLevel, @NonNull TextView tvNextValue, @NonNull TextView tvPiglet) {
    this.rootView = rootView;
    this.flBigPig = flBigPig;
    this.ivBigPigEffect = ivBigPigEffect;
    this.ivBigPigLevel = ivBigPigLevel;
    this.ivClose = ivClose;
    this.ivMore = ivMore;
    this.ivPig = ivPig;
    this.llInfo = llInfo;
    this.rvAudience = rvAudience;
    this.svgaHitEffect = svgaHitEffect;
    this.svgaLight = svgaLight;
    this.tvAudienceCount = tvAudienceCount;
    this.tvCountDown = tvCountDown;
    this.tvHit = tvHit;
    this.tvLeave = tvLeave;
    this.tvLevel = tvLevel;
    this.tvNextValue = tvNextValue;
    this.tvPiglet = tvPiglet;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PublicLiveDialogHitGoldPigBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses no parent and no attachment, so the root has no layout params from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PublicLiveDialogHitGoldPigBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps the inflater from attaching the root; parent, if non-null, only provides layout
    // params.
    View root = inflater.inflate(R.layout.public_live_dialog_hit_gold_pig, parent, false);
    // Attaching requires a non-null parent; with a null parent, addView throws a
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PublicLiveDialogHitGoldPigBinding bind(@NonNull View rootView) {
    // The id of the view being looked up; the first one not found is named in the exception.
    int id;
    // Any failed lookup breaks out of this labeled block, past the return, to the throw below; the
    // id variable shows which lookup failed.
    missingId: {
      id = R.id.flBigPig;
      FrameLayout flBigPig = ViewBindings.findChildViewById(rootView, id);
      if (flBigPig == null) {
        break missingId;
      }

      id = R.id.ivBigPigEffect;
      ImageView ivBigPigEffect = ViewBindings.findChildViewById(rootView, id);
      if (ivBigPigEffect == null) {
        break missingId;
      }

      id = R.id.ivBigPigLevel;
      ImageView ivBigPigLevel = ViewBindings.findChildViewById(rootView, id);
      if (ivBigPigLevel == null) {
        break missingId;
      }

      id = R.id.ivClose;
      ImageView ivClose = ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.ivMore;
      ImageView ivMore = ViewBindings.findChildViewById(rootView, id);
      if (ivMore == null) {
        break missingId;
      }

      id = R.id.ivPig;
      ImageView ivPig = ViewBindings.findChildViewById(rootView, id);
      if (ivPig == null) {
        break missingId;
      }

      id = R.id.llInfo;
      // findChildViewById is generic, so the result is cast to the declared type at assignment; a
      // view with this id of another type throws ClassCastException instead of breaking.
      LinearLayout llInfo = ViewBindings.findChildViewById(rootView, id);
      if (llInfo == null) {
        break missingId;
      }

      id = R.id.rvAudience;
      RecyclerView rvAudience = ViewBindings.findChildViewById(rootView, id);
      if (rvAudience == null) {
        break missingId;
      }

      id = R.id.svgaHitEffect;
      UiKitSVGAImageView svgaHitEffect = ViewBindings.findChildViewById(rootView, id);
      if (svgaHitEffect == null) {
        break missingId;
      }

      id = R.id.svgaLight;
      UiKitSVGAImageView svgaLight = ViewBindings.findChildViewById(rootView, id);
      if (svgaLight == null) {
        break missingId;
      }

      id = R.id.tvAudienceCount;
      TextView tvAudienceCount = ViewBindings.findChildViewById(rootView, id);
      if (tvAudienceCount == null) {
        break missingId;
      }

      id = R.id.tvCountDown;
      TextView tvCountDown = ViewBindings.findChildViewById(rootView, id);
      if (tvCountDown == null) {
        break missingId;
      }

      id = R.id.tvHit;
      TextView tvHit = ViewBindings.findChildViewById(rootView, id);
      if (tvHit == null) {
        break missingId;
      }

      id = R.id.tvLeave;
      TextView tvLeave = ViewBindings.findChildViewById(rootView, id);
      if (tvLeave == null) {
        break missingId;
      }

      id = R.id.tvLevel;
      TextView tvLevel = ViewBindings.findChildViewById(rootView, id);
      if (tvLevel == null) {
        break missingId;
      }

      id = R.id.tvNextValue;
      TextView tvNextValue = ViewBindings.findChildViewById(rootView, id);
      if (tvNextValue == null) {
        break missingId;
      }

      id = R.id.tvPiglet;
      TextView tvPiglet = ViewBindings.findChildViewById(rootView, id);
      if (tvPiglet == null) {
        break missingId;
      }

      // Example: if the first thirteen views are found and tvLeave is missing, the break leaves id
      // equal to R.id.tvLeave, so tvLevel, tvNextValue and tvPiglet are never searched. Reaching
      // this line means all seventeen views were found; the cast throws ClassCastException if the
      // root is not a LinearLayout.
      return new PublicLiveDialogHitGoldPigBinding((LinearLayout) rootView, flBigPig, ivBigPigEffect, ivBigPigLevel, ivClose, ivMore, ivPig, llInfo, rvAudience, svgaHitEffect, svgaLight, tvAudienceCount, tvCountDown, tvHit, tvLeave, tvLevel, tvNextValue, tvPiglet);
    }
    // Reached only by a break; getResourceName turns id into its full resource name, or throws
    // Resources.NotFoundException if the id is unknown.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
