/*
 * Binds the public_live_heart_view layout. inflate creates the view tree, and bind resolves seven
 * child views by id, two of them LinearLayout containers and one a UiKitSVGAImageView, keeping
 * them beside the LinearLayout root. bind aborts with a NullPointerException naming the first id
 * it cannot find, so callers never receive a partly filled binding.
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
import com.alrivio.core.uikit.view.UiKitSVGAImageView;
import com.cydanix.R;

/**
 * Binds R.layout.public_live_heart_view: each field is a view of that layout, looked up by id once in bind.
 */
public final class PublicLiveHeartViewBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivCpGift;

  /**
   * Declared TextView, so bind succeeds only if the view with this id is a TextView or a subclass.
   */
  @NonNull
  public final TextView ivTip;

  /**
   * llCpApply and llHeart are found among the root's descendants, so neither can be the root view
   * itself.
   */
  @NonNull
  public final LinearLayout llCpApply;

  @NonNull
  public final LinearLayout llHeart;

  /**
   * The view with this id must be a UiKitSVGAImageView or a subclass, or the cast in bind throws
   * ClassCastException.
   */
  @NonNull
  public final UiKitSVGAImageView svgaView;

  @NonNull
  public final TextView tvCpApply;

  @NonNull
  public final TextView tvTime;

  /**
   * Private, so every instance comes from bind with all seven views already checked to be
   * non-null.
   */
  private PublicLiveHeartViewBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivCpGift, @NonNull TextView ivTip, @NonNull LinearLayout llCpApply, @NonNull LinearLayout llHeart, @NonNull UiKitSVGAImageView svgaView, @NonNull TextView tvCpApply, @NonNull TextView tvTime) {
    this.rootView = rootView;
    this.ivCpGift = ivCpGift;
    this.ivTip = ivTip;
    this.llCpApply = llCpApply;
    this.llHeart = llHeart;
    this.svgaView = svgaView;
    this.tvCpApply = tvCpApply;
    this.tvTime = tvTime;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root's layout_ attributes are not applied as layout params.
   */
  @NonNull
  public static PublicLiveHeartViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PublicLiveHeartViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false makes inflate return the layout root itself; attaching happens only afterwards, and
    // attachToParent true with a null parent throws NullPointerException.
    View root = inflater.inflate(R.layout.public_live_heart_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PublicLiveHeartViewBinding bind(@NonNull View rootView) {
    // The id of the view being looked up; the first one not found is named in the exception.
    int id;
    // A failed lookup breaks out of this block to the throw below, with id still set to the id
    // that was not found.
    missingId: {
      id = R.id.ivCpGift;
      // findChildViewById searches only the children of rootView; if rootView is not a ViewGroup
      // it returns null and bind throws for ivCpGift.
      ImageView ivCpGift = ViewBindings.findChildViewById(rootView, id);
      if (ivCpGift == null) {
        break missingId;
      }

      id = R.id.ivTip;
      TextView ivTip = ViewBindings.findChildViewById(rootView, id);
      if (ivTip == null) {
        break missingId;
      }

      id = R.id.llCpApply;
      LinearLayout llCpApply = ViewBindings.findChildViewById(rootView, id);
      if (llCpApply == null) {
        break missingId;
      }

      id = R.id.llHeart;
      LinearLayout llHeart = ViewBindings.findChildViewById(rootView, id);
      if (llHeart == null) {
        break missingId;
      }

      id = R.id.svgaView;
      UiKitSVGAImageView svgaView = ViewBindings.findChildViewById(rootView, id);
      if (svgaView == null) {
        break missingId;
      }

      id = R.id.tvCpApply;
      TextView tvCpApply = ViewBindings.findChildViewById(rootView, id);
      if (tvCpApply == null) {
        break missingId;
      }

      id = R.id.tvTime;
      TextView tvTime = ViewBindings.findChildViewById(rootView, id);
      if (tvTime == null) {
        break missingId;
      }

      // The LinearLayout cast throws ClassCastException if the layout root is of another class,
      // even after all children were found.
      return new PublicLiveHeartViewBinding((LinearLayout) rootView, ivCpGift, ivTip, llCpApply, llHeart, svgaView, tvCpApply, tvTime);
    }
    // If llHeart is the first absent id, for example, the message ends in id/llHeart.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
