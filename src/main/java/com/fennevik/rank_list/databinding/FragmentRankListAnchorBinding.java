/*
 * Binds the anchor ranking fragment layout: inflate builds the tree from
 * LayoutIds.fragmentRankListAnchor, and bind finds each required child by id and stores it in a
 * final field. The lookups run in a fixed order inside a labelled block; the first one that
 * returns null breaks out with id still set, and the method throws a NullPointerException carrying
 * that view's resource name. A binding therefore exists only when every child was found. The
 * header child is wrapped in a LayoutHeaderAnchorBinding, giving callers its inner views through
 * header.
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

public final class FragmentRankListAnchorBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  /**
   * Refers to the same ConstraintLayout as rootView.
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
   * Nested binding over the view found by ViewIds.header.
   */
  @NonNull
  public final LayoutHeaderAnchorBinding header;

  @NonNull
  public final UiKitRefreshLayout refreshLayout;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final UiKitTitleBar titleBar;

  /**
   * Found by ViewIds.textFirst; scoreText, rankText and levelText use textSecond, textThird and
   * textFourth in that order.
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
   * Found by ViewIds.backgroundView and kept as a plain View, so any view class with that id is
   * accepted.
   */
  @NonNull
  public final View divider;

  public FragmentRankListAnchorBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout rootLayout, @NonNull CardView card, @NonNull UiKitAvatarView flAvatar,
      @NonNull ImageView topImage, @NonNull ImageView bottomImage,
      @NonNull LayoutHeaderAnchorBinding header, @NonNull UiKitRefreshLayout refreshLayout,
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
  public static FragmentRankListAnchorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the return value as the inflated root instead of the parent; the
    // optional addView then attaches it, which requires a non-null parent.
    View root = inflater.inflate(LayoutIds.fragmentRankListAnchor, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentRankListAnchorBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id for the error message.
    int id;
    missingId: {
      // A root that is not a ConstraintLayout throws ClassCastException here, before any child is
      // looked up.
      ConstraintLayout rootLayout = (ConstraintLayout) rootView;

      id = ViewIds.card;
      // findChildViewById is generic, so a view of the wrong class under this id surfaces as a
      // ClassCastException at the assignment, not as a null.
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
      // Only runs once headerView is known to be non-null.
      LayoutHeaderAnchorBinding header = LayoutHeaderAnchorBinding.bind(headerView);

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
      // Checked after the list views: if both recyclerView and titleBar are absent, recyclerView
      // is the one reported.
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

      // All lookups succeeded; the root is passed twice, as rootView and as rootLayout.
      return new FragmentRankListAnchorBinding((ConstraintLayout) rootView, rootLayout, card,
          flAvatar, topImage, bottomImage, header, refreshLayout, recyclerView, titleBar, nameText,
          scoreText, rankText, levelText, divider);
    }
    // Turns the id of the first failed lookup into its resource name; for a layout lacking only
    // ViewIds.titleBar, that name is the one in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
