/*
 * Entry points for the piece-packet gift item data-binding layout, and holder of its nine bound
 * views: four TextViews, three ImageViews, a LinearLayout and a StateConstraintLayout. The static
 * inflate and bind methods go through ViewDataBinding and the module mapper. The mapper builds the
 * concrete subclass and calls the protected constructor with the views it found. Overloads without
 * a component pass DataBindingUtil's default one.
 */
package com.alrivio.business.gift.view.panel.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.cydanix.R;

/**
 * Binds R.layout.gift_item_view_piece_packet (a data-binding layout). The concrete class, GiftItemViewPiecePacketBindingImpl, comes from the module's
 * DataBinderMapperImpl, chosen by the root's tag.
 */
public abstract class GiftItemViewPiecePacketBinding extends ViewDataBinding {
  @NonNull
  public final android.widget.TextView giftItemDeadline;

  @NonNull
  public final android.widget.TextView giftItemDesc;

  @NonNull
  public final android.widget.TextView giftItemNumber;

  @NonNull
  public final android.widget.ImageView giftRuckImg;

  @NonNull
  public final android.widget.LinearLayout giftRuckLayout;

  @NonNull
  public final android.widget.ImageView ivPieceCompose;

  @NonNull
  public final android.widget.ImageView ivPieceTag;

  @NonNull
  public final com.alrivio.core.uikit.view.stateview.StateConstraintLayout layoutSelectForeground;

  @NonNull
  public final android.widget.TextView tvGiftCount;

  /**
   * Fields are final and set once here, in parameter order. _localFieldCount tells ViewDataBinding
   * how many observable fields to track for changes.
   */
  protected GiftItemViewPiecePacketBinding(Object _bindingComponent, View _root, int _localFieldCount, android.widget.TextView giftItemDeadline, android.widget.TextView giftItemDesc, android.widget.TextView giftItemNumber, android.widget.ImageView giftRuckImg, android.widget.LinearLayout giftRuckLayout, android.widget.ImageView ivPieceCompose, android.widget.ImageView ivPieceTag, com.alrivio.core.uikit.view.stateview.StateConstraintLayout layoutSelectForeground, android.widget.TextView tvGiftCount) {
    super(_bindingComponent, _root, _localFieldCount);
    this.giftItemDeadline = giftItemDeadline;
    this.giftItemDesc = giftItemDesc;
    this.giftItemNumber = giftItemNumber;
    this.giftRuckImg = giftRuckImg;
    this.giftRuckLayout = giftRuckLayout;
    this.ivPieceCompose = ivPieceCompose;
    this.ivPieceTag = ivPieceTag;
    this.layoutSelectForeground = layoutSelectForeground;
    this.tvGiftCount = tvGiftCount;
  }

  @NonNull
  public static GiftItemViewPiecePacketBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates with the default component, which is null unless
    // DataBindingUtil.setDefaultComponent was called.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static GiftItemViewPiecePacketBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static GiftItemViewPiecePacketBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates the layout with the given parent and attach flag, then passes the
    // root to the mapper to build the binding.
    return ViewDataBinding.<GiftItemViewPiecePacketBinding>inflateInternal(inflater, R.layout.gift_item_view_piece_packet, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static GiftItemViewPiecePacketBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent, so the root is neither attached nor given layout parameters from a container.
    return ViewDataBinding.<GiftItemViewPiecePacketBinding>inflateInternal(inflater, R.layout.gift_item_view_piece_packet, null, false, component);
  }

  public static GiftItemViewPiecePacketBinding bind(@NonNull View view) {
    // Binds an existing root; the view must carry this layout's tag, since the mapper chooses the
    // class by it.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static GiftItemViewPiecePacketBinding bind(@NonNull View view, @Nullable Object component) {
    // Goes through the mapper, which checks the root's tag "layout/gift_item_view_piece_packet_0".
    return (GiftItemViewPiecePacketBinding)bind(component, view, R.layout.gift_item_view_piece_packet);
  }
}
