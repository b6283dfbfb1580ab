/*
 * Binds one msg_item_recom_gift_list tree, whose root is a ConstraintLayout rather than a
 * LinearLayout, to an icon and two TextViews. inflate builds the tree and passes it to bind. bind
 * takes the root by cast and looks up the three children by id, building the holder only if all
 * are found.
 */
package com.cydanix.msg.msg_api.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.cydanix.R;

/**
 * Binds R.layout.msg_item_recom_gift_list: each field is a view of that layout, looked up by id once in bind.
 * giftItemLayout is the root itself (the adapter sets the RecyclerView item margin on its params).
 */
public final class MsgItemRecomGiftListBinding implements ViewBinding {
  /**
   * Returned by getRoot with the ConstraintLayout type, so callers need no cast.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout giftItemLayout;

  @NonNull
  public final ImageView ivGiftIcon;

  @NonNull
  public final TextView tvGiftName;

  @NonNull
  public final TextView tvGiftPrice;

  private MsgItemRecomGiftListBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout giftItemLayout, @NonNull ImageView ivGiftIcon,
      @NonNull TextView tvGiftName, @NonNull TextView tvGiftPrice) {
    this.rootView = rootView;
    this.giftItemLayout = giftItemLayout;
    this.ivGiftIcon = ivGiftIcon;
    this.tvGiftName = tvGiftName;
    this.tvGiftPrice = tvGiftPrice;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MsgItemRecomGiftListBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent and no attach; the root gets no container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MsgItemRecomGiftListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach false returns the layout root for bind; attachToParent true with a null parent fails
    // at addView.
    View root = inflater.inflate(R.layout.msg_item_recom_gift_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MsgItemRecomGiftListBinding bind(@NonNull View rootView) {
    // The id of the view being looked up; the first one not found is named in the exception.
    int id;
    missingId: {
      // This cast runs before any lookup, so a root that is not a ConstraintLayout throws
      // ClassCastException even when all child ids exist, and no id is reported.
      ConstraintLayout giftItemLayout = (ConstraintLayout) rootView;

      id = R.id.ivGiftIcon;
      ImageView ivGiftIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivGiftIcon == null) {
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

      // rootView and giftItemLayout are the same reference here, so changes through either field
      // affect one view.
      return new MsgItemRecomGiftListBinding((ConstraintLayout) rootView, giftItemLayout,
          ivGiftIcon, tvGiftName, tvGiftPrice);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
