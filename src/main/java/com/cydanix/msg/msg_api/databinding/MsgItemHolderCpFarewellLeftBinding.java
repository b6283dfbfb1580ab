/*
 * Inflates or wraps the msg_item_holder_cp_farewell_left layout and exposes its LinearLayout root
 * plus giftContainer, ivGiftIcon and tvContent. Both inflate overloads end in bind, which looks
 * those views up in that order and throws with the resource name of the first missing id. A
 * returned binding therefore has all three fields non-null. The right-side farewell binding has
 * the same field names and types but shares no type with this one beyond ViewBinding, so code
 * serving both must handle each class.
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
 * Binds R.layout.msg_item_holder_cp_farewell_left: each field is a view of that layout, looked up by id once in bind.
 */
public final class MsgItemHolderCpFarewellLeftBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Typed as ConstraintLayout, so bind needs a view of that class or a subclass under this id.
   */
  @NonNull
  public final ConstraintLayout giftContainer;

  @NonNull
  public final ImageView ivGiftIcon;

  @NonNull
  public final TextView tvContent;

  private MsgItemHolderCpFarewellLeftBinding(@NonNull LinearLayout rootView, @NonNull ConstraintLayout giftContainer, @NonNull ImageView ivGiftIcon, @NonNull TextView tvContent) {
    this.rootView = rootView;
    this.giftContainer = giftContainer;
    this.ivGiftIcon = ivGiftIcon;
    this.tvContent = tvContent;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MsgItemHolderCpFarewellLeftBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attachment, so layout_ attributes on the root are not turned
    // into LayoutParams.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MsgItemHolderCpFarewellLeftBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so inflate returns the item root, which bind needs; parent only
    // supplies LayoutParams.
    View root = inflater.inflate(R.layout.msg_item_holder_cp_farewell_left, parent, false);
    if (attachToParent) {
      // parent must be non-null when attachToParent is true, since it is used directly.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MsgItemHolderCpFarewellLeftBinding bind(@NonNull View rootView) {
    // The id of the view being looked up; the first one not found is named in the exception.
    int id;
    // Each null lookup breaks to the error path below, so with giftContainer and tvContent both
    // absent, giftContainer is the id reported.
    missingId: {
      id = R.id.giftContainer;
      ConstraintLayout giftContainer = ViewBindings.findChildViewById(rootView, id);
      if (giftContainer == null) {
        break missingId;
      }

      id = R.id.ivGiftIcon;
      ImageView ivGiftIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivGiftIcon == null) {
        break missingId;
      }

      id = R.id.tvContent;
      TextView tvContent = ViewBindings.findChildViewById(rootView, id);
      if (tvContent == null) {
        break missingId;
      }

      // The cast requires the root to be a LinearLayout, otherwise ClassCastException is thrown.
      return new MsgItemHolderCpFarewellLeftBinding((LinearLayout) rootView, giftContainer, ivGiftIcon, tvContent);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // The message is the fixed prefix followed by the resource name of the id held at the break.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
