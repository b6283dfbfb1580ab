/*
 * Wraps one itemRankRoomTransactionFlowNormal row, exposing its avatar, icon and four text views
 * as final fields. It looks up the same six ViewIds, in the same order, as
 * ItemRankRichManNormalBinding. It differs in the layout that inflate uses and in the names of the
 * text fields. inflate creates the tree and delegates to bind, which returns a binding only when
 * every child is present and otherwise throws.
 */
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

public final class ItemRankRoomTransactionFlowNormalBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  /**
   * Same object as rootView, because bind passes the cast root twice.
   */
  @NonNull
  public final ConstraintLayout rootLayout;

  @NonNull
  public final UiKitAvatarView flAvatar;

  @NonNull
  public final ImageView iconImage;

  /**
   * Filled from ViewIds.itemTextFirst, while amountText comes from itemTextThird and statusText
   * from itemTextFourth.
   */
  @NonNull
  public final TextView titleText;

  @NonNull
  public final TextView itemTextSecond;

  @NonNull
  public final TextView amountText;

  @NonNull
  public final TextView statusText;

  public ItemRankRoomTransactionFlowNormalBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout rootLayout, @NonNull UiKitAvatarView flAvatar, @NonNull ImageView iconImage,
      @NonNull TextView titleText, @NonNull TextView itemTextSecond, @NonNull TextView amountText,
      @NonNull TextView statusText) {
    this.rootView = rootView;
    this.rootLayout = rootLayout;
    this.flAvatar = flAvatar;
    this.iconImage = iconImage;
    this.titleText = titleText;
    this.itemTextSecond = itemTextSecond;
    this.amountText = amountText;
    this.statusText = statusText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemRankRoomTransactionFlowNormalBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used here for layout params only. Attachment is done by hand below, which
    // needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(LayoutIds.itemRankRoomTransactionFlowNormal, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemRankRoomTransactionFlowNormalBinding bind(@NonNull View rootView) {
    // id of the view looked up last; named in the exception when that view is missing
    int id;
    missingId: {
      // A root that is not a ConstraintLayout throws ClassCastException here, before any lookup.
      ConstraintLayout rootLayout = (ConstraintLayout) rootView;

      id = ViewIds.itemAvatar;
      UiKitAvatarView flAvatar = ViewBindings.findChildViewById(rootView, id);
      if (flAvatar == null) {
        break missingId;
      }

      id = ViewIds.itemIcon;
      ImageView iconImage = ViewBindings.findChildViewById(rootView, id);
      if (iconImage == null) {
        break missingId;
      }

      id = ViewIds.itemTextFirst;
      TextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      id = ViewIds.itemTextSecond;
      TextView itemTextSecond = ViewBindings.findChildViewById(rootView, id);
      if (itemTextSecond == null) {
        break missingId;
      }

      // Example: if itemTextThird is absent, four lookups have already succeeded. id holds
      // itemTextThird when the break runs, so that name goes into the message.
      id = ViewIds.itemTextThird;
      TextView amountText = ViewBindings.findChildViewById(rootView, id);
      if (amountText == null) {
        break missingId;
      }

      id = ViewIds.itemTextFourth;
      TextView statusText = ViewBindings.findChildViewById(rootView, id);
      if (statusText == null) {
        break missingId;
      }

      // Reached only when all six children were found. The argument order must match the
      // constructor's, and several arguments share the TextView type, so a swap would still
      // compile.
      return new ItemRankRoomTransactionFlowNormalBinding((ConstraintLayout) rootView, rootLayout, flAvatar,
          iconImage, titleText, itemTextSecond, amountText, statusText);
    }
    // Names only the first missing id in lookup order. For example, if flAvatar and
    // statusText are both absent, only flAvatar is reported.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
