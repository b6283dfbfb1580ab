/*
 * Gives typed access to the thirteen child views of the msg_item_holder_send_gift_left layout: the
 * gift and ring icons, the lock icon, the gift, normal-gift, ring-card and ring-gift containers,
 * and the gift and ring text views. Both inflate overloads end in bind, which looks up every view
 * by id and builds an instance only when all thirteen exist. The private constructor is reached
 * only from bind, so each public field is non-null, and a bound instance always has both the
 * normal-gift and ring-gift views.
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
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.cydanix.R;

/**
 * Binds R.layout.msg_item_holder_send_gift_left: each field is a view of that layout, looked up by id once in bind.
 */
public final class MsgItemHolderSendGiftLeftBinding implements ViewBinding {
  /**
   * Set from the view given to bind after a cast, so the layout root must be a LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivGiftIcon;

  @NonNull
  public final ImageView ivLock;

  @NonNull
  public final ImageView ivRingIcon;

  @NonNull
  public final ConstraintLayout layoutGift;

  @NonNull
  public final ConstraintLayout layoutNormalGift;

  /**
   * Unlike the other containers here, which are ConstraintLayouts, this one is a CardView; the
   * lookup in bind fails with ClassCastException if the view type in the layout changes.
   */
  @NonNull
  public final CardView layoutRingCard;

  @NonNull
  public final ConstraintLayout layoutRingGift;

  @NonNull
  public final TextView tvGiftContent;

  @NonNull
  public final TextView tvGiftCount;

  @NonNull
  public final TextView tvGiftName;

  @NonNull
  public final TextView tvRingName;

  @NonNull
  public final TextView tvRingPrice;

  @NonNull
  public final TextView tvRingTitle;

  private MsgItemHolderSendGiftLeftBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivGiftIcon, @NonNull ImageView ivLock, @NonNull ImageView ivRingIcon, @NonNull ConstraintLayout layoutGift, @NonNull ConstraintLayout layoutNormalGift, @NonNull CardView layoutRingCard, @NonNull ConstraintLayout layoutRingGift, @NonNull TextView tvGiftContent, @NonNull TextView tvGiftCount, @NonNull TextView tvGiftName, @NonNull TextView tvRingName, @NonNull TextView tvRingPrice, @NonNull TextView tvRingTitle) {
    this.rootView = rootView;
    this.ivGiftIcon = ivGiftIcon;
    this.ivLock = ivLock;
    this.ivRingIcon = ivRingIcon;
    this.layoutGift = layoutGift;
    this.layoutNormalGift = layoutNormalGift;
    this.layoutRingCard = layoutRingCard;
    this.layoutRingGift = layoutRingGift;
    this.tvGiftContent = tvGiftContent;
    this.tvGiftCount = tvGiftCount;
    this.tvGiftName = tvGiftName;
    this.tvRingName = tvRingName;
    this.tvRingPrice = tvRingPrice;
    this.tvRingTitle = tvRingTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MsgItemHolderSendGiftLeftBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the XML root's layout_ attributes are not applied and the view stays
    // detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MsgItemHolderSendGiftLeftBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the inflater returns this layout's root rather than parent;
    // attaching is done next and needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.msg_item_holder_send_gift_left, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MsgItemHolderSendGiftLeftBinding bind(@NonNull View rootView) {
    // The id of the view being looked up; the first one not found is named in the exception.
    int id;
    // Lookups run in the order of the constructor's parameters, each storing its id first.
    // Example: if the first twelve are found but tvRingTitle is absent, id equals R.id.tvRingTitle
    // at the break, so the message names it. If ivRingIcon is absent, the ten lookups after it
    // never run.
    missingId: {
      id = R.id.ivGiftIcon;
      ImageView ivGiftIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivGiftIcon == null) {
        break missingId;
      }

      id = R.id.ivLock;
      ImageView ivLock = ViewBindings.findChildViewById(rootView, id);
      if (ivLock == null) {
        break missingId;
      }

      id = R.id.ivRingIcon;
      ImageView ivRingIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivRingIcon == null) {
        break missingId;
      }

      id = R.id.layoutGift;
      ConstraintLayout layoutGift = ViewBindings.findChildViewById(rootView, id);
      if (layoutGift == null) {
        break missingId;
      }

      id = R.id.layoutNormalGift;
      ConstraintLayout layoutNormalGift = ViewBindings.findChildViewById(rootView, id);
      if (layoutNormalGift == null) {
        break missingId;
      }

      // Every layout variant inflated for this binding must include all thirteen ids, ring views
      // included, or bind throws here or at a later check.
      id = R.id.layoutRingCard;
      CardView layoutRingCard = ViewBindings.findChildViewById(rootView, id);
      if (layoutRingCard == null) {
        break missingId;
      }

      id = R.id.layoutRingGift;
      ConstraintLayout layoutRingGift = ViewBindings.findChildViewById(rootView, id);
      if (layoutRingGift == null) {
        break missingId;
      }

      id = R.id.tvGiftContent;
      TextView tvGiftContent = ViewBindings.findChildViewById(rootView, id);
      if (tvGiftContent == null) {
        break missingId;
      }

      id = R.id.tvGiftCount;
      TextView tvGiftCount = ViewBindings.findChildViewById(rootView, id);
      if (tvGiftCount == null) {
        break missingId;
      }

      id = R.id.tvGiftName;
      TextView tvGiftName = ViewBindings.findChildViewById(rootView, id);
      if (tvGiftName == null) {
        break missingId;
      }

      id = R.id.tvRingName;
      TextView tvRingName = ViewBindings.findChildViewById(rootView, id);
      if (tvRingName == null) {
        break missingId;
      }

      id = R.id.tvRingPrice;
      TextView tvRingPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvRingPrice == null) {
        break missingId;
      }

      id = R.id.tvRingTitle;
      TextView tvRingTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvRingTitle == null) {
        break missingId;
      }

      return new MsgItemHolderSendGiftLeftBinding((LinearLayout) rootView, ivGiftIcon, ivLock, ivRingIcon, layoutGift, layoutNormalGift, layoutRingCard, layoutRingGift, tvGiftContent, tvGiftCount, tvGiftName, tvRingName, tvRingPrice, tvRingTitle);
    }
    // getResourceName converts the id into its full resource name so the exception text identifies
    // the missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
