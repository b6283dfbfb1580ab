package com.fennevik.rank_list.databinding;

import app.rank.LayoutIds;
import app.rank.ViewIds;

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

import com.alrivio.core.uikit.view.UiKitAvatarView;

/**
 * Binds the views of LayoutIds.itemRankRoomTransactionFlowNormal. Once bind returns, every field
 * holds a view.
 */
public final class ItemRankRoomTransactionFlowNormalBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  /**
   * Same object as rootView, because bind fills both from one cast.
   */
  @NonNull
  public final ConstraintLayout rootLayout;

  @NonNull
  public final UiKitAvatarView itemAvatar;

  @NonNull
  public final ImageView itemIcon;

  @NonNull
  public final TextView itemTextFirst;

  @NonNull
  public final TextView itemTextSecond;

  @NonNull
  public final TextView itemTextThird;

  @NonNull
  public final TextView itemTextFourth;

  public ItemRankRoomTransactionFlowNormalBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout rootLayout, @NonNull UiKitAvatarView itemAvatar, @NonNull ImageView itemIcon,
      @NonNull TextView itemTextFirst, @NonNull TextView itemTextSecond, @NonNull TextView itemTextThird,
      @NonNull TextView itemTextFourth) {
    this.rootView = rootView;
    this.rootLayout = rootLayout;
    this.itemAvatar = itemAvatar;
    this.itemIcon = itemIcon;
    this.itemTextFirst = itemTextFirst;
    this.itemTextSecond = itemTextSecond;
    this.itemTextThird = itemTextThird;
    this.itemTextFourth = itemTextFourth;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemRankRoomTransactionFlowNormalBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent without attaching gives the root its layout params from parent. The call then
    // returns the inflated root rather than parent.
    View root = inflater.inflate(LayoutIds.itemRankRoomTransactionFlowNormal, parent, false);
    // parent must be non-null when attachToParent is true, or addView throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemRankRoomTransactionFlowNormalBinding bind(@NonNull View rootView) {
    // id of the view looked up last; named in the exception when that view is missing
    int id;
    // Every null lookup breaks out of this block. The code after it runs only on failure, since
    // success returns inside.
    missingId: {
      // If the root is not a ConstraintLayout, this throws ClassCastException before any child
      // lookup.
      ConstraintLayout rootLayout = (ConstraintLayout) rootView;

      id = ViewIds.itemAvatar;
      UiKitAvatarView itemAvatar = ViewBindings.findChildViewById(rootView, id);
      if (itemAvatar == null) {
        break missingId;
      }

      id = ViewIds.itemIcon;
      // findChildViewById searches the children of rootView. A view with this id but another type
      // fails at this assignment with ClassCastException.
      ImageView itemIcon = ViewBindings.findChildViewById(rootView, id);
      if (itemIcon == null) {
        break missingId;
      }

      id = ViewIds.itemTextFirst;
      TextView itemTextFirst = ViewBindings.findChildViewById(rootView, id);
      if (itemTextFirst == null) {
        break missingId;
      }

      id = ViewIds.itemTextSecond;
      TextView itemTextSecond = ViewBindings.findChildViewById(rootView, id);
      if (itemTextSecond == null) {
        break missingId;
      }

      id = ViewIds.itemTextThird;
      TextView itemTextThird = ViewBindings.findChildViewById(rootView, id);
      if (itemTextThird == null) {
        break missingId;
      }

      id = ViewIds.itemTextFourth;
      TextView itemTextFourth = ViewBindings.findChildViewById(rootView, id);
      if (itemTextFourth == null) {
        break missingId;
      }

      return new ItemRankRoomTransactionFlowNormalBinding((ConstraintLayout) rootView, rootLayout, itemAvatar,
          itemIcon, itemTextFirst, itemTextSecond, itemTextThird, itemTextFourth);
    }
    // Names only the first missing id in lookup order. For example, if itemAvatar and
    // itemTextFourth are both absent, only itemAvatar is reported.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
