/*
 * Binds the coin-reward effect layout, whose only child view is a UiKitSVGAImageView from the
 * project's UI kit. inflate loads the layout, and bind finds that view by id once. bind then
 * returns a binding, or throws a NullPointerException naming the id if the view is absent.
 */
package com.cydanix.dranolor.dranolor_api.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.alrivio.core.uikit.view.UiKitSVGAImageView;
import com.cydanix.R;

/**
 * Binds R.layout.public_live_coin_reward_effect_view: each field is a view of that layout, looked up by id once in bind.
 */
public final class PublicLiveCoinRewardEffectViewBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final UiKitSVGAImageView svgaView;

  private PublicLiveCoinRewardEffectViewBinding(@NonNull LinearLayout rootView, @NonNull UiKitSVGAImageView svgaView) {
    this.rootView = rootView;
    this.svgaView = svgaView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PublicLiveCoinRewardEffectViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PublicLiveCoinRewardEffectViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Parent supplies layout params only; attaching is a separate addView call made when
    // attachToParent is true.
    View root = inflater.inflate(R.layout.public_live_coin_reward_effect_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PublicLiveCoinRewardEffectViewBinding bind(@NonNull View rootView) {
    // The id of the view being looked up; the first one not found is named in the exception.
    int id;
    // With a single lookup, a failure here always reports svgaView, and the binding is built only
    // when svgaView was found.
    missingId: {
      id = R.id.svgaView;
      UiKitSVGAImageView svgaView = ViewBindings.findChildViewById(rootView, id);
      if (svgaView == null) {
        break missingId;
      }

      // The root must be a LinearLayout, or this cast throws ClassCastException.
      return new PublicLiveCoinRewardEffectViewBinding((LinearLayout) rootView, svgaView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
