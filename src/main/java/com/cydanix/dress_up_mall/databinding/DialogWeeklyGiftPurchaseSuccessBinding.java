/*
 * Holds the root LinearLayout of dialog_weekly_gift_purchase_success with two ConstraintLayout
 * containers, an ImageView and a TextView, each found by id. inflate always finishes in bind. bind
 * either returns a binding with all four views set or throws, so no binding is ever partly filled.
 */
package com.cydanix.dress_up_mall.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.cydanix.R;

/**
 * Binds R.layout.dialog_weekly_gift_purchase_success: each field is a view of that layout, looked up by id once in bind.
 */
public final class DialogWeeklyGiftPurchaseSuccessBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ConstraintLayout contentContainer;

  @NonNull
  public final ConstraintLayout giftContainer;

  @NonNull
  public final ImageView ivGift;

  @NonNull
  public final TextView tvCount;

  private DialogWeeklyGiftPurchaseSuccessBinding(@NonNull LinearLayout rootView, @NonNull ConstraintLayout contentContainer, @NonNull ConstraintLayout giftContainer, @NonNull ImageView ivGift, @NonNull TextView tvCount) {
    this.rootView = rootView;
    this.contentContainer = contentContainer;
    this.giftContainer = giftContainer;
    this.ivGift = ivGift;
    this.tvCount = tvCount;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    // Returns the same view that bind was given, cast to LinearLayout.
    return rootView;
  }

  @NonNull
  public static DialogWeeklyGiftPurchaseSuccessBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogWeeklyGiftPurchaseSuccessBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dialog_weekly_gift_purchase_success, parent, false);
    if (attachToParent) {
      // parent is @Nullable, but passing attachToParent true with a null parent throws
      // NullPointerException here. A true flag therefore needs a real parent.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogWeeklyGiftPurchaseSuccessBinding bind(@NonNull View rootView) {
    // The id of the view being looked up; the first one not found is named in the exception.
    int id;
    missingId: {
      id = R.id.contentContainer;
      // contentContainer and giftContainer are both ConstraintLayouts, so only their ids tell them
      // apart. Swapping the two ids in the layout would swap the fields without any error.
      ConstraintLayout contentContainer = ViewBindings.findChildViewById(rootView, id);
      if (contentContainer == null) {
        break missingId;
      }

      id = R.id.giftContainer;
      ConstraintLayout giftContainer = ViewBindings.findChildViewById(rootView, id);
      if (giftContainer == null) {
        break missingId;
      }

      id = R.id.ivGift;
      ImageView ivGift = ViewBindings.findChildViewById(rootView, id);
      if (ivGift == null) {
        break missingId;
      }

      id = R.id.tvCount;
      TextView tvCount = ViewBindings.findChildViewById(rootView, id);
      if (tvCount == null) {
        break missingId;
      }

      return new DialogWeeklyGiftPurchaseSuccessBinding((LinearLayout) rootView, contentContainer, giftContainer, ivGift, tvCount);
    }
    // getResourceName turns the int id back into its package:type/entry name. Example: when ivGift
    // is the first view not found, the message ends in id/ivGift.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
