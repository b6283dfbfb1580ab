/*
 * Binds the charm ranking fragment layout: inflate builds the tree from
 * LayoutIds.fragmentRankListCharm, and bind resolves each required child by id into a final field.
 * The lookups run in a fixed order in a labelled block; the first missing view breaks out with its
 * id still in id, and the method throws a NullPointerException naming that resource. A binding is
 * returned only when every child exists. The header child is wrapped in a
 * LayoutHeaderCharmBinding, so its inner views are reached through header.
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
import com.alrivio.core.uikit.view.UiKitTitleBar;

public final class FragmentRankListCharmBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  /**
   * Refers to the same object as rootView.
   */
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
   * Nested binding over the child found by ViewIds.header.
   */
  @NonNull
  public final LayoutHeaderCharmBinding header;

  @NonNull
  public final UiKitRefreshLayout refreshLayout;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final UiKitTitleBar titleBar;

  /**
   * Found by ViewIds.textFirst; scoreText, rankText and levelText use textSecond, textThird and
   * textFourth in order.
   */
  @NonNull
  public final TextView nameText;

  @NonNull
  public final TextView scoreText;

  @NonNull
  public final TextView rankText;

  @NonNull
  public final TextView levelText;

  /**
   * Found by ViewIds.backgroundView and typed only as View, so any view class with that id fits.
   */
  @NonNull
  public final View divider;

  public FragmentRankListCharmBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout rootLayout, @NonNull CardView card, @NonNull UiKitAvatarView flAvatar,
      @NonNull ImageView topImage, @NonNull ImageView bottomImage,
      @NonNull LayoutHeaderCharmBinding header, @NonNull UiKitRefreshLayout refreshLayout,
      @NonNull RecyclerView recyclerView, @NonNull UiKitTitleBar titleBar,
      @NonNull TextView nameText, @NonNull TextView scoreText, @NonNull TextView rankText,
      @NonNull TextView levelText, @NonNull View divider) {
    this.rootView = rootView;
    this.rootLayout = rootLayout;
    this.card = card;
    this.flAvatar = flAvatar;
    this.topImage = topImage;
    this.bottomImage = bottomImage;
    this.header = header;
    this.refreshLayout = refreshLayout;
    this.recyclerView = recyclerView;
    this.titleBar = titleBar;
    this.nameText = nameText;
    this.scoreText = scoreText;
    this.rankText = rankText;
    this.levelText = levelText;
    this.divider = divider;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentRankListCharmBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false makes the call return the new root, which bind needs; if
    // attachToParent is true the root is added after, so parent must then be non-null.
    View root = inflater.inflate(LayoutIds.fragmentRankListCharm, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentRankListCharmBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id for the error message.
    int id;
    missingId: {
      // A root that is not a ConstraintLayout fails here with ClassCastException, ahead of every
      // lookup.
      ConstraintLayout rootLayout = (ConstraintLayout) rootView;

      id = ViewIds.card;
      // findChildViewById returns null when no descendant has the id; a descendant of the wrong
      // class instead fails the implicit cast at this assignment.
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
      // Reached only after headerView was found, so the nested bind always gets a real view.
      LayoutHeaderCharmBinding header = LayoutHeaderCharmBinding.bind(headerView);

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

      id = ViewIds.titleBar;
      // Looked up after recyclerView, so when both are absent recyclerView is reported.
      UiKitTitleBar titleBar = ViewBindings.findChildViewById(rootView, id);
      if (titleBar == null) {
        break missingId;
      }

      id = ViewIds.textFirst;
      TextView nameText = ViewBindings.findChildViewById(rootView, id);
      if (nameText == null) {
        break missingId;
      }

      id = ViewIds.textSecond;
      TextView scoreText = ViewBindings.findChildViewById(rootView, id);
      if (scoreText == null) {
        break missingId;
      }

      id = ViewIds.textThird;
      TextView rankText = ViewBindings.findChildViewById(rootView, id);
      if (rankText == null) {
        break missingId;
      }

      id = ViewIds.textFourth;
      TextView levelText = ViewBindings.findChildViewById(rootView, id);
      if (levelText == null) {
        break missingId;
      }

      id = ViewIds.backgroundView;
      View divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      // All lookups passed; the root is supplied as both rootView and rootLayout.
      return new FragmentRankListCharmBinding((ConstraintLayout) rootView, rootLayout, card,
          flAvatar, topImage, bottomImage, header, refreshLayout, recyclerView, titleBar, nameText,
          scoreText, rankText, levelText, divider);
    }
    // Maps the id of the failed lookup to its resource name: if only ViewIds.backgroundView is
    // absent, every earlier lookup passes and that name is reported.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
