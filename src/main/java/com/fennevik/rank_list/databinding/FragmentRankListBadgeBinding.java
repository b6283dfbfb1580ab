/*
 * Binds the badge ranking fragment layout: inflate builds the tree from
 * LayoutIds.fragmentRankListBadge, and bind looks up each required child by id and stores it in a
 * final field. The lookups run inside a labelled block, and the first one that comes back null
 * breaks out with its id still in id. The method then throws a NullPointerException naming that
 * resource, so a returned binding always has all eighteen fields set. Five badge images are
 * resolved in sequence, and the header child is wrapped in a LayoutHeaderBadgeBinding that callers
 * reach through header.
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

public final class FragmentRankListBadgeBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  /**
   * The same ConstraintLayout as rootView, passed twice by bind.
   */
  @NonNull
  public final ConstraintLayout rootLayout;

  @NonNull
  public final CardView card;

  @NonNull
  public final UiKitAvatarView flAvatar;

  /**
   * badgeImage1 to badgeImage3 come from ViewIds.badgeImageFirst to badgeImageThird, while
   * badgeImage4 and badgeImage5 come from ViewIds.image and ViewIds.imageSecondary.
   */
  @NonNull
  public final ImageView badgeImage1;

  @NonNull
  public final ImageView badgeImage2;

  @NonNull
  public final ImageView badgeImage3;

  @NonNull
  public final ImageView badgeImage4;

  @NonNull
  public final ImageView badgeImage5;

  /**
   * Nested binding over the view found by ViewIds.header.
   */
  @NonNull
  public final LayoutHeaderBadgeBinding header;

  @NonNull
  public final UiKitRefreshLayout refreshLayout;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final UiKitTitleBar titleBar;

  /**
   * Found by ViewIds.textFirst; countText, valueText and rankText use textSecond, textThird and
   * textFourth in that order.
   */
  @NonNull
  public final TextView nameText;

  @NonNull
  public final TextView countText;

  @NonNull
  public final TextView valueText;

  @NonNull
  public final TextView rankText;

  /**
   * Found by ViewIds.backgroundView and held as a plain View, so no specific view class is
   * required.
   */
  @NonNull
  public final View divider;

  public FragmentRankListBadgeBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout rootLayout, @NonNull CardView card, @NonNull UiKitAvatarView flAvatar,
      @NonNull ImageView badgeImage1, @NonNull ImageView badgeImage2,
      @NonNull ImageView badgeImage3, @NonNull ImageView badgeImage4,
      @NonNull ImageView badgeImage5, @NonNull LayoutHeaderBadgeBinding header,
      @NonNull UiKitRefreshLayout refreshLayout, @NonNull RecyclerView recyclerView,
      @NonNull UiKitTitleBar titleBar, @NonNull TextView nameText, @NonNull TextView countText,
      @NonNull TextView valueText, @NonNull TextView rankText, @NonNull View divider) {
    this.rootView = rootView;
    this.rootLayout = rootLayout;
    this.card = card;
    this.flAvatar = flAvatar;
    this.badgeImage1 = badgeImage1;
    this.badgeImage2 = badgeImage2;
    this.badgeImage3 = badgeImage3;
    this.badgeImage4 = badgeImage4;
    this.badgeImage5 = badgeImage5;
    this.header = header;
    this.refreshLayout = refreshLayout;
    this.recyclerView = recyclerView;
    this.titleBar = titleBar;
    this.nameText = nameText;
    this.countText = countText;
    this.valueText = valueText;
    this.rankText = rankText;
    this.divider = divider;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentRankListBadgeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the inflated root, not the parent, reaches bind; when
    // attachToParent is true the root is added here, which needs a non-null parent.
    View root = inflater.inflate(LayoutIds.fragmentRankListBadge, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentRankListBadgeBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id for the error message.
    int id;
    // The order below fixes which id is reported. For example, if badgeImage2 and titleBar
    // are both absent, the message names badgeImage2.
    missingId: {
      // The cast comes first, so a root of another class fails with ClassCastException before any
      // lookup runs.
      ConstraintLayout rootLayout = (ConstraintLayout) rootView;

      id = ViewIds.card;
      // findChildViewById returns null when nothing below the root has the id; because it is
      // generic, a view of the wrong class fails with ClassCastException at this assignment
      // instead.
      CardView card = ViewBindings.findChildViewById(rootView, id);
      if (card == null) {
        break missingId;
      }

      id = ViewIds.avatar;
      UiKitAvatarView flAvatar = ViewBindings.findChildViewById(rootView, id);
      if (flAvatar == null) {
        break missingId;
      }

      id = ViewIds.badgeImageFirst;
      ImageView badgeImage1 = ViewBindings.findChildViewById(rootView, id);
      if (badgeImage1 == null) {
        break missingId;
      }

      id = ViewIds.badgeImageSecond;
      ImageView badgeImage2 = ViewBindings.findChildViewById(rootView, id);
      if (badgeImage2 == null) {
        break missingId;
      }

      id = ViewIds.badgeImageThird;
      ImageView badgeImage3 = ViewBindings.findChildViewById(rootView, id);
      if (badgeImage3 == null) {
        break missingId;
      }

      id = ViewIds.image;
      // Uses the generic ViewIds.image rather than a badge id, so the layout must give its fourth
      // badge that id.
      ImageView badgeImage4 = ViewBindings.findChildViewById(rootView, id);
      if (badgeImage4 == null) {
        break missingId;
      }

      id = ViewIds.imageSecondary;
      ImageView badgeImage5 = ViewBindings.findChildViewById(rootView, id);
      if (badgeImage5 == null) {
        break missingId;
      }

      id = ViewIds.header;
      View headerView;
      headerView = ViewBindings.findChildViewById(rootView, id);
      if (headerView == null) {
        break missingId;
      }
      // Only runs once headerView is known to be non-null, so the nested bind never receives null.
      LayoutHeaderBadgeBinding header = LayoutHeaderBadgeBinding.bind(headerView);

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
      TextView countText = ViewBindings.findChildViewById(rootView, id);
      if (countText == null) {
        break missingId;
      }

      id = ViewIds.textThird;
      TextView valueText = ViewBindings.findChildViewById(rootView, id);
      if (valueText == null) {
        break missingId;
      }

      id = ViewIds.textFourth;
      TextView rankText = ViewBindings.findChildViewById(rootView, id);
      if (rankText == null) {
        break missingId;
      }

      id = ViewIds.backgroundView;
      View divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      // All lookups succeeded; the root fills both rootView and rootLayout.
      return new FragmentRankListBadgeBinding((ConstraintLayout) rootView, rootLayout, card,
          flAvatar, badgeImage1, badgeImage2, badgeImage3, badgeImage4, badgeImage5,
          header, refreshLayout, recyclerView, titleBar, nameText, countText, valueText,
          rankText, divider);
    }
    // id still holds the last id tried: with card and avatar present but badgeImageFirst absent,
    // the message names badgeImageFirst.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
