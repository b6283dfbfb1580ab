/*
 * Binds the transaction-flow dialog layout: inflate builds the view tree from
 * LayoutIds.dialogRankListRoomTransactionFlow, and bind resolves each required child by its
 * ViewIds constant into a final field. bind runs the lookups in a fixed order inside a labelled
 * block, and the first absent view leaves the block with its id still held in id. The method then
 * throws a NullPointerException naming that resource, so a binding is only ever built with every
 * field non-null. The header child is wrapped in a LayoutHeaderTransactionFlowBinding, so callers
 * reach its views through header.
 */
package com.fennevik.rank_list.databinding;

import app.rank.ViewIds;
import app.rank.LayoutIds;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.alrivio.core.uikit.view.UiKitAvatarView;
import com.alrivio.core.uikit.view.UiKitRefreshLayout;

public final class DialogRankListRoomTransactionFlowBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout rootLayout;

  @NonNull
  public final CardView card;

  @NonNull
  public final UiKitAvatarView flAvatar;

  @NonNull
  public final ImageView topImage;

  @NonNull
  public final ImageView bottomImage;

  /**
   * A nested binding built from the child with ViewIds.header, not a plain view.
   */
  @NonNull
  public final LayoutHeaderTransactionFlowBinding header;

  @NonNull
  public final UiKitRefreshLayout refreshLayout;

  @NonNull
  public final RecyclerView recyclerView;

  /**
   * Looked up by ViewIds.textFirst; amountText, typeText and balanceText follow with textSecond,
   * textThird and textFourth, and textFifth with textFifth.
   */
  @NonNull
  public final TextView timeText;

  @NonNull
  public final TextView amountText;

  @NonNull
  public final TextView typeText;

  @NonNull
  public final TextView balanceText;

  @NonNull
  public final TextView textFifth;

  public DialogRankListRoomTransactionFlowBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout rootLayout, @NonNull CardView card, @NonNull UiKitAvatarView flAvatar,
      @NonNull ImageView topImage, @NonNull ImageView bottomImage,
      @NonNull LayoutHeaderTransactionFlowBinding header,
      @NonNull UiKitRefreshLayout refreshLayout, @NonNull RecyclerView recyclerView,
      @NonNull TextView timeText, @NonNull TextView amountText, @NonNull TextView typeText,
      @NonNull TextView balanceText, @NonNull TextView textFifth) {
    this.rootView = rootView;
    this.rootLayout = rootLayout;
    this.card = card;
    this.flAvatar = flAvatar;
    this.topImage = topImage;
    this.bottomImage = bottomImage;
    this.header = header;
    this.refreshLayout = refreshLayout;
    this.recyclerView = recyclerView;
    this.timeText = timeText;
    this.amountText = amountText;
    this.typeText = typeText;
    this.balanceText = balanceText;
    this.textFifth = textFifth;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogRankListRoomTransactionFlowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so that the returned view is the inflated root, which bind expects;
    // when attachToParent is true the root is added afterwards, so parent must then be non-null.
    View root = inflater.inflate(LayoutIds.dialogRankListRoomTransactionFlow, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogRankListRoomTransactionFlowBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id for the error message.
    int id;
    missingId: {
      // The cast runs before any lookup, so a root that is not a ConstraintLayout fails with
      // ClassCastException instead of the missing-view error.
      ConstraintLayout rootLayout = (ConstraintLayout) rootView;

      id = ViewIds.card;
      // findChildViewById searches below the root and returns null when no view carries the id,
      // which is what sends control to the break.
      CardView card = ViewBindings.findChildViewById(rootView, id);
      if (card == null) {
        break missingId;
      }

      id = ViewIds.avatar;
      UiKitAvatarView flAvatar = ViewBindings.findChildViewById(rootView, id);
      if (flAvatar == null) {
        break missingId;
      }

      id = ViewIds.image;
      ImageView topImage = ViewBindings.findChildViewById(rootView, id);
      if (topImage == null) {
        break missingId;
      }

      id = ViewIds.imageSecondary;
      ImageView bottomImage = ViewBindings.findChildViewById(rootView, id);
      if (bottomImage == null) {
        break missingId;
      }

      id = ViewIds.header;
      View headerView;
      headerView = ViewBindings.findChildViewById(rootView, id);
      if (headerView == null) {
        break missingId;
      }
      // Reached only after the header view was found, so the nested bind is never handed null.
      LayoutHeaderTransactionFlowBinding header = LayoutHeaderTransactionFlowBinding.bind(headerView);

      id = ViewIds.refreshLayout;
      UiKitRefreshLayout refreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (refreshLayout == null) {
        break missingId;
      }

      id = ViewIds.recyclerView;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = ViewIds.textFirst;
      TextView timeText = ViewBindings.findChildViewById(rootView, id);
      if (timeText == null) {
        break missingId;
      }

      id = ViewIds.textSecond;
      TextView amountText = ViewBindings.findChildViewById(rootView, id);
      if (amountText == null) {
        break missingId;
      }

      id = ViewIds.textThird;
      TextView typeText = ViewBindings.findChildViewById(rootView, id);
      if (typeText == null) {
        break missingId;
      }

      id = ViewIds.textFourth;
      TextView balanceText = ViewBindings.findChildViewById(rootView, id);
      if (balanceText == null) {
        break missingId;
      }

      id = ViewIds.textFifth;
      TextView textFifth = ViewBindings.findChildViewById(rootView, id);
      if (textFifth == null) {
        break missingId;
      }

      // Reached only when all lookups succeeded; rootView is cast again for the first argument,
      // and rootLayout refers to the same object.
      return new DialogRankListRoomTransactionFlowBinding((ConstraintLayout) rootView, rootLayout,
          card, flAvatar, topImage, bottomImage, header, refreshLayout, recyclerView, timeText,
          amountText, typeText, balanceText, textFifth);
    }
    // id still holds the value set before the failed lookup: if card is present but the avatar is
    // not, id is ViewIds.avatar and that resource name goes into the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
