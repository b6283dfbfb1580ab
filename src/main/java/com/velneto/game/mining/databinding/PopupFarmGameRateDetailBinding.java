/*
 * Binds a popup whose LinearLayout root contains six text views, looked up under rate_text_1
 * through rate_text_6. The layout is inflated either without a parent or against one. bind then
 * checks the six ids in ascending order and stops at the first missing one, throwing with its
 * resource name. Fields are assigned once in the constructor and never change.
 */
package com.velneto.game.mining.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.velneto.game.mining.ImageRes;
import com.velneto.game.mining.ResIdHolderR;

public final class PopupFarmGameRateDetailBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final TextView rateText1;

  @NonNull
  public final TextView rateText2;

  @NonNull
  public final TextView rateText3;

  @NonNull
  public final TextView rateText4;

  @NonNull
  public final TextView rateText5;

  @NonNull
  public final TextView rateText6;

  /**
   * All six parameters have the type TextView, so swapping two arguments still compiles; bind
   * passes them in id order, rate_text_1 into rateText1 and so on up to rate_text_6 into
   * rateText6.
   */
  public PopupFarmGameRateDetailBinding(@NonNull LinearLayout rootView,
      @NonNull TextView rateText1, @NonNull TextView rateText2, @NonNull TextView rateText3,
      @NonNull TextView rateText4, @NonNull TextView rateText5, @NonNull TextView rateText6) {
    this.rootView = rootView;
    this.rateText1 = rateText1;
    this.rateText2 = rateText2;
    this.rateText3 = rateText3;
    this.rateText4 = rateText4;
    this.rateText5 = rateText5;
    this.rateText6 = rateText6;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PopupFarmGameRateDetailBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent and false, the root's layout attributes from the layout file are not
    // resolved into layout params; the caller sets them when attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PopupFarmGameRateDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only supplies layout params here; the root is attached below, so the return value
    // stays the LinearLayout.
    View root = inflater.inflate(ImageRes.popup_farm_game_rate_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PopupFarmGameRateDetailBinding bind(@NonNull View rootView) {
    // Stops at the first required child that is missing and reports its resource name.
    int id;
    // Example: if rate_text_1 to rate_text_3 exist but rate_text_4 does not, id holds rate_text_4
    // at the break, the exception names that resource, and rate_text_5 and rate_text_6 are never
    // searched.
    missingId: {
      id = ResIdHolderR.rate_text_1;
      TextView rateText1 = ViewBindings.findChildViewById(rootView, id);
      if (rateText1 == null) {
        break missingId;
      }

      id = ResIdHolderR.rate_text_2;
      TextView rateText2 = ViewBindings.findChildViewById(rootView, id);
      if (rateText2 == null) {
        break missingId;
      }

      id = ResIdHolderR.rate_text_3;
      TextView rateText3 = ViewBindings.findChildViewById(rootView, id);
      if (rateText3 == null) {
        break missingId;
      }

      id = ResIdHolderR.rate_text_4;
      TextView rateText4 = ViewBindings.findChildViewById(rootView, id);
      if (rateText4 == null) {
        break missingId;
      }

      id = ResIdHolderR.rate_text_5;
      TextView rateText5 = ViewBindings.findChildViewById(rootView, id);
      if (rateText5 == null) {
        break missingId;
      }

      id = ResIdHolderR.rate_text_6;
      TextView rateText6 = ViewBindings.findChildViewById(rootView, id);
      if (rateText6 == null) {
        break missingId;
      }

      return new PopupFarmGameRateDetailBinding((LinearLayout) rootView, rateText1, rateText2,
          rateText3, rateText4, rateText5, rateText6);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
