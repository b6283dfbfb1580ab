/*
 * Gives typed access to eleven child views of a dialog layout whose root is a LinearLayout: a
 * FrameLayout, three ImageViews, a RecyclerView, two UiKitSVGAImageView views and four TextViews.
 * inflate builds the view tree from the layout and passes its root to bind. bind looks the views
 * up in field order and hands them to the private constructor. All fields are final, so an
 * instance keeps the same view references for as long as it exists.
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
 * Binds R.layout.public_live_dialog_hit_gold_pig_audience: each field is a view of that layout, looked up by id once in bind.
 */
public final class PublicLiveDialogHitGoldPigAudienceBinding implements ViewBinding {
  /**
   * Root of the inflated layout, returned by getRoot; it is typed as LinearLayout because bind
   * casts the root to that type.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final FrameLayout flBigPig;

  @NonNull
  public final ImageView ivAvatar;

  @NonNull
  public final ImageView ivBg;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final RecyclerView rvAudience;

  @NonNull
  public final UiKitSVGAImageView svgaHitPig;

  @NonNull
  public final UiKitSVGAImageView svgaLight;

  @NonNull
  public final TextView tvAudienceCount;

  @NonNull
  public final TextView tvLevel;

  @NonNull
  public final TextView tvNextValue;

  @NonNull
  public final TextView tvPiglet;

  private PublicLiveDialogHitGoldPigAudienceBinding(@NonNull LinearLayout rootView, @NonNull FrameLayout flBigPig, @NonNull ImageView ivAvatar, @NonNull ImageView ivBg, @NonNull ImageView ivClose, @NonNull RecyclerView rvAudience, @NonNull UiKitSVGAImageView svgaHitPig, @NonNull UiKitSVGAImageView svgaLight, @NonNull TextView tvAudienceCount, @NonNull TextView tvLevel, @NonNull TextView tvNextValue, @NonNull TextView tvPiglet) {
    this.rootView = rootView;
    this.flBigPig = flBigPig;
    this.ivAvatar = ivAvatar;
    this.ivBg = ivBg;
    this.ivClose = ivClose;
    this.rvAudience = rvAudience;
    this.svgaHitPig = svgaHitPig;
    this.svgaLight = svgaLight;
    this.tvAudienceCount = tvAudienceCount;
    this.tvLevel = tvLevel;
    this.tvNextValue = tvNextValue;
    this.tvPiglet = tvPiglet;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Form with no parent: the root gets no layout params from a container and is not attached
   * anywhere.
   */
  @NonNull
  public static PublicLiveDialogHitGoldPigAudienceBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PublicLiveDialogHitGoldPigAudienceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent, when given, only shapes the root's layout params here; bind then runs on the same
    // root whether or not it is attached.
    View root = inflater.inflate(R.layout.public_live_dialog_hit_gold_pig_audience, parent, false);
    // A null parent with attachToParent true makes addView throw a NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PublicLiveDialogHitGoldPigAudienceBinding bind(@NonNull View rootView) {
    // The id of the view being looked up; the first one not found is named in the exception.
    int id;
    // Each failed lookup breaks out of this labeled block, skipping the return below; the binding
    // is created only when every check passes.
    missingId: {
      id = R.id.flBigPig;
      FrameLayout flBigPig = ViewBindings.findChildViewById(rootView, id);
      if (flBigPig == null) {
        break missingId;
      }

      id = R.id.ivAvatar;
      ImageView ivAvatar = ViewBindings.findChildViewById(rootView, id);
      if (ivAvatar == null) {
        break missingId;
      }

      // Example: if flBigPig and ivAvatar are found but ivBg is not, id still holds R.id.ivBg at
      // the break, so the message names ivBg and the later views are never looked up.
      id = R.id.ivBg;
      ImageView ivBg = ViewBindings.findChildViewById(rootView, id);
      if (ivBg == null) {
        break missingId;
      }

      id = R.id.ivClose;
      ImageView ivClose = ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.rvAudience;
      RecyclerView rvAudience = ViewBindings.findChildViewById(rootView, id);
      if (rvAudience == null) {
        break missingId;
      }

      id = R.id.svgaHitPig;
      UiKitSVGAImageView svgaHitPig = ViewBindings.findChildViewById(rootView, id);
      if (svgaHitPig == null) {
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

      // Throws ClassCastException if bind is given a root that is not a LinearLayout.
      return new PublicLiveDialogHitGoldPigAudienceBinding((LinearLayout) rootView, flBigPig, ivAvatar, ivBg, ivClose, rvAudience, svgaHitPig, svgaLight, tvAudienceCount, tvLevel, tvNextValue, tvPiglet);
    }
    // getResourceName turns the numeric id into its full resource name; it throws
    // Resources.NotFoundException if no resource has that id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
