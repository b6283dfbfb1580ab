/*
 * Declares the eight views of the ruck item layout as public final fields, which a concrete
 * subclass fills through the protected constructor. The static inflate overloads all end in
 * ViewDataBinding.inflateInternal with R.layout.gift_item_view_ruck, and the bind overloads go
 * through the base bind for an already-inflated view. The overloads without a component argument
 * pass DataBindingUtil.getDefaultComponent() on to the deprecated overloads that take one.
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
 * Binds R.layout.gift_item_view_ruck (a data-binding layout). The concrete class, GiftItemViewRuckBindingImpl, comes from the module's
 * DataBinderMapperImpl, chosen by the root's tag.
 */
public abstract class GiftItemViewRuckBinding extends ViewDataBinding {
  /**
   * Each field is set once in the constructor and never reassigned. Its type matches the cast the
   * concrete subclass applies to its mapped view slot.
   */
  @NonNull
  public final android.widget.TextView giftRuckDesc;

  @NonNull
  public final android.widget.TextView giftRuckExclusiveDesc;

  @NonNull
  public final android.widget.ImageView giftRuckImg;

  @NonNull
  public final android.widget.LinearLayout giftRuckLayout;

  @NonNull
  public final com.alrivio.business.gift.common.widget.GiftRepeatClickView giftRuckRepeatClickView;

  @NonNull
  public final android.widget.TextView giftRuckTvExpire;

  @NonNull
  public final com.alrivio.core.uikit.view.stateview.StateConstraintLayout layoutSelectForeground;

  @NonNull
  public final android.widget.TextView tvGiftCount;

  /**
   * _localFieldCount is handed straight to ViewDataBinding; the subclass shown passes 0. The views
   * must arrive in parameter order, because they are assigned by position.
   */
  protected GiftItemViewRuckBinding(Object _bindingComponent, View _root, int _localFieldCount, android.widget.TextView giftRuckDesc, android.widget.TextView giftRuckExclusiveDesc, android.widget.ImageView giftRuckImg, android.widget.LinearLayout giftRuckLayout, com.alrivio.business.gift.common.widget.GiftRepeatClickView giftRuckRepeatClickView, android.widget.TextView giftRuckTvExpire, com.alrivio.core.uikit.view.stateview.StateConstraintLayout layoutSelectForeground, android.widget.TextView tvGiftCount) {
    super(_bindingComponent, _root, _localFieldCount);
    this.giftRuckDesc = giftRuckDesc;
    this.giftRuckExclusiveDesc = giftRuckExclusiveDesc;
    this.giftRuckImg = giftRuckImg;
    this.giftRuckLayout = giftRuckLayout;
    this.giftRuckRepeatClickView = giftRuckRepeatClickView;
    this.giftRuckTvExpire = giftRuckTvExpire;
    this.layoutSelectForeground = layoutSelectForeground;
    this.tvGiftCount = tvGiftCount;
  }

  /**
   * Adds the inflated root to root only when attachToRoot is true.
   */
  @NonNull
  public static GiftItemViewRuckBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static GiftItemViewRuckBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attaching.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static GiftItemViewRuckBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates the layout through DataBindingUtil, which looks up the concrete
    // binding for the inflated root and returns it typed as this class.
    return ViewDataBinding.<GiftItemViewRuckBinding>inflateInternal(inflater, R.layout.gift_item_view_ruck, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static GiftItemViewRuckBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With a null parent, LayoutInflater does not apply the root's layout parameters against any
    // container.
    return ViewDataBinding.<GiftItemViewRuckBinding>inflateInternal(inflater, R.layout.gift_item_view_ruck, null, false, component);
  }

  /**
   * Use this for a view that was already inflated from this layout, for example by a RecyclerView
   * holder.
   */
  public static GiftItemViewRuckBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * The base bind result is cast to this type, so the view must have come from this layout.
   */
  @Deprecated
  public static GiftItemViewRuckBinding bind(@NonNull View view, @Nullable Object component) {
    // Goes through the mapper, which checks the root's tag "layout/gift_item_view_ruck_0".
    return (GiftItemViewRuckBinding)bind(component, view, R.layout.gift_item_view_ruck);
  }
}
