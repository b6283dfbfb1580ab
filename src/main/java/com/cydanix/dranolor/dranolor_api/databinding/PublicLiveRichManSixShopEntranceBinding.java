/*
 * Binds the shop-entrance layout, which exposes one ImageView, ivPayOff, under a LinearLayout
 * root. The inflate methods create the view tree and bind checks that ivPayOff exists before
 * building the binding, so the field is never null on a returned instance.
 */
package com.cydanix.dranolor.dranolor_api.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.cydanix.R;

/**
 * Binds R.layout.public_live_rich_man_six_shop_entrance: each field is a view of that layout, looked up by id once in bind.
 */
public final class PublicLiveRichManSixShopEntranceBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivPayOff;

  private PublicLiveRichManSixShopEntranceBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivPayOff) {
    this.rootView = rootView;
    this.ivPayOff = ivPayOff;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PublicLiveRichManSixShopEntranceBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PublicLiveRichManSixShopEntranceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.public_live_rich_man_six_shop_entrance, parent, false);
    if (attachToParent) {
      // Only reached with attachToParent true; parent must then be non-null or addView throws
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PublicLiveRichManSixShopEntranceBinding bind(@NonNull View rootView) {
    // The id of the view being looked up; the first one not found is named in the exception.
    int id;
    // findChildViewById searches the root's children, so ivPayOff must sit inside the root rather
    // than be the root itself.
    missingId: {
      id = R.id.ivPayOff;
      ImageView ivPayOff = ViewBindings.findChildViewById(rootView, id);
      if (ivPayOff == null) {
        break missingId;
      }

      return new PublicLiveRichManSixShopEntranceBinding((LinearLayout) rootView, ivPayOff);
    }
    // Always names ivPayOff, the single id tried, as a string of the form package:id/ivPayOff.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
