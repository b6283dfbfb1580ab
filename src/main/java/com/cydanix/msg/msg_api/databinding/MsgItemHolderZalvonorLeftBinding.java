/*
 * Gives typed access to the views of one msg_item_holder_zalvonor_left tree: two ImageViews, a
 * ConstraintLayout and two TextViews below a LinearLayout root. inflate creates the tree and
 * always ends in bind, which checks the ids in field order. bind builds the holder only when every
 * one is found; otherwise it throws, naming the missing one. The resulting fields are final and
 * point into that single tree.
 */
package com.cydanix.msg.msg_api.databinding;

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
 * Binds R.layout.msg_item_holder_zalvonor_left: each field is a view of that layout, looked up by id once in bind.
 */
public final class MsgItemHolderZalvonorLeftBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivGiftIcon;

  @NonNull
  public final ImageView ivGiftTypeMark;

  @NonNull
  public final ConstraintLayout layoutGift;

  @NonNull
  public final TextView tvGiftName;

  @NonNull
  public final TextView tvGiftPrice;

  /**
   * Private; bind is the only caller and passes views it has already null-checked, in the same
   * order it looked them up.
   */
  private MsgItemHolderZalvonorLeftBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivGiftIcon, @NonNull ImageView ivGiftTypeMark, @NonNull ConstraintLayout layoutGift, @NonNull TextView tvGiftName, @NonNull TextView tvGiftPrice) {
    this.rootView = rootView;
    this.ivGiftIcon = ivGiftIcon;
    this.ivGiftTypeMark = ivGiftTypeMark;
    this.layoutGift = layoutGift;
    this.tvGiftName = tvGiftName;
    this.tvGiftPrice = tvGiftPrice;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MsgItemHolderZalvonorLeftBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the root gets no container layout params and stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MsgItemHolderZalvonorLeftBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach false makes LayoutInflater return the layout root, which bind needs, while parent
    // still supplies layout params. With attachToParent true, parent has to be non-null for
    // addView.
    View root = inflater.inflate(R.layout.msg_item_holder_zalvonor_left, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MsgItemHolderZalvonorLeftBinding bind(@NonNull View rootView) {
    // The id of the view being looked up; the first one not found is named in the exception.
    int id;
    // This is a labeled block: any null lookup breaks to the throw after it, so later lookups are
    // skipped.
    missingId: {
      id = R.id.ivGiftIcon;
      ImageView ivGiftIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivGiftIcon == null) {
        break missingId;
      }

      id = R.id.ivGiftTypeMark;
      ImageView ivGiftTypeMark = ViewBindings.findChildViewById(rootView, id);
      if (ivGiftTypeMark == null) {
        break missingId;
      }

      id = R.id.layoutGift;
      ConstraintLayout layoutGift = ViewBindings.findChildViewById(rootView, id);
      if (layoutGift == null) {
        break missingId;
      }

      id = R.id.tvGiftName;
      TextView tvGiftName = ViewBindings.findChildViewById(rootView, id);
      if (tvGiftName == null) {
        break missingId;
      }

      id = R.id.tvGiftPrice;
      TextView tvGiftPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvGiftPrice == null) {
        break missingId;
      }

      return new MsgItemHolderZalvonorLeftBinding((LinearLayout) rootView, ivGiftIcon, ivGiftTypeMark, layoutGift, tvGiftName, tvGiftPrice);
    }
    // id is the first missing id in lookup order; if layoutGift is absent, the two ImageViews were
    // found and the message names layoutGift.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
