/*
 * Gives typed access to the free-gift item layout: an icon, a name and two ConstraintLayout
 * containers. inflate builds the view tree and hands its root to bind. bind finds the four
 * children by id under a LinearLayout root, or throws naming the first id absent.
 */
package com.alrivio.business.gift.view.panel.databinding;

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
 * Binds R.layout.gift_item_free_gift_view: each field is a view of that layout, looked up by id once in bind.
 */
public final class GiftItemFreeGiftViewBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView giftIcon;

  @NonNull
  public final ConstraintLayout giftItemLayout;

  @NonNull
  public final TextView giftName;

  @NonNull
  public final ConstraintLayout layoutSelectForeground;

  /**
   * Called only by bind, with views already checked for null.
   */
  private GiftItemFreeGiftViewBinding(@NonNull LinearLayout rootView, @NonNull ImageView giftIcon, @NonNull ConstraintLayout giftItemLayout, @NonNull TextView giftName, @NonNull ConstraintLayout layoutSelectForeground) {
    this.rootView = rootView;
    this.giftIcon = giftIcon;
    this.giftItemLayout = giftItemLayout;
    this.giftName = giftName;
    this.layoutSelectForeground = layoutSelectForeground;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static GiftItemFreeGiftViewBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root's XML layout parameters are not applied and the view stays detached
    // until a caller adds it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static GiftItemFreeGiftViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, if given, supplies layout parameters only; attaching is done below by addView,
    // which needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.gift_item_free_gift_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static GiftItemFreeGiftViewBinding bind(@NonNull View rootView) {
    // The id of the view being looked up; the first one not found is named in the exception.
    int id;
    // The lookup order is giftIcon, giftItemLayout, giftName, layoutSelectForeground. A missing
    // giftItemLayout, for instance, skips the last two lookups and throws with id on
    // giftItemLayout.
    missingId: {
      id = R.id.giftIcon;
      ImageView giftIcon = ViewBindings.findChildViewById(rootView, id);
      if (giftIcon == null) {
        break missingId;
      }

      id = R.id.giftItemLayout;
      // The result is cast to the declared variable type on assignment, so a view with this id
      // that is not a ConstraintLayout throws ClassCastException.
      ConstraintLayout giftItemLayout = ViewBindings.findChildViewById(rootView, id);
      if (giftItemLayout == null) {
        break missingId;
      }

      id = R.id.giftName;
      TextView giftName = ViewBindings.findChildViewById(rootView, id);
      if (giftName == null) {
        break missingId;
      }

      id = R.id.layoutSelectForeground;
      ConstraintLayout layoutSelectForeground = ViewBindings.findChildViewById(rootView, id);
      if (layoutSelectForeground == null) {
        break missingId;
      }

      // The root cast must succeed too, so the layout's root has to be a LinearLayout.
      return new GiftItemFreeGiftViewBinding((LinearLayout) rootView, giftIcon, giftItemLayout, giftName, layoutSelectForeground);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
