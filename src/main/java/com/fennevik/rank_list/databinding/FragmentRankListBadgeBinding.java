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

/**
 * Holds the views of the badge rank-list fragment, which adds three badge images on top of the
 * anchor-style fields. When built through bind, every field is non-null.
 */
public final class FragmentRankListBadgeBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout rootLayout;

  @NonNull
  public final CardView card;

  @NonNull
  public final UiKitAvatarView avatar;

  @NonNull
  public final ImageView badgeImageFirst;

  @NonNull
  public final ImageView badgeImageSecond;

  @NonNull
  public final ImageView badgeImageThird;

  @NonNull
  public final ImageView image;

  @NonNull
  public final ImageView imageSecondary;

  @NonNull
  public final LayoutHeaderBadgeBinding header;

  @NonNull
  public final UiKitRefreshLayout refreshLayout;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final UiKitTitleBar titleBar;

  @NonNull
  public final TextView textFirst;

  @NonNull
  public final TextView textSecond;

  @NonNull
  public final TextView textThird;

  @NonNull
  public final TextView textFourth;

  @NonNull
  public final View backgroundView;

  /**
   * Arguments are stored unchecked. Only bind ensures that none came from a failed lookup.
   */
  public FragmentRankListBadgeBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout rootLayout, @NonNull CardView card, @NonNull UiKitAvatarView avatar,
      @NonNull ImageView badgeImageFirst, @NonNull ImageView badgeImageSecond,
      @NonNull ImageView badgeImageThird, @NonNull ImageView image,
      @NonNull ImageView imageSecondary, @NonNull LayoutHeaderBadgeBinding header,
      @NonNull UiKitRefreshLayout refreshLayout, @NonNull RecyclerView recyclerView,
      @NonNull UiKitTitleBar titleBar, @NonNull TextView textFirst, @NonNull TextView textSecond,
      @NonNull TextView textThird, @NonNull TextView textFourth, @NonNull View backgroundView) {
    this.rootView = rootView;
    this.rootLayout = rootLayout;
    this.card = card;
    this.avatar = avatar;
    this.badgeImageFirst = badgeImageFirst;
    this.badgeImageSecond = badgeImageSecond;
    this.badgeImageThird = badgeImageThird;
    this.image = image;
    this.imageSecondary = imageSecondary;
    this.header = header;
    this.refreshLayout = refreshLayout;
    this.recyclerView = recyclerView;
    this.titleBar = titleBar;
    this.textFirst = textFirst;
    this.textSecond = textSecond;
    this.textThird = textThird;
    this.textFourth = textFourth;
    this.backgroundView = backgroundView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentRankListBadgeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated without attaching so parent can still give layout parameters. With attachToParent
    // true, parent must be non-null or addView throws.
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
    // The order below fixes which id is reported. For example, if badgeImageSecond and titleBar
    // are both absent, the message names badgeImageSecond.
    missingId: {
      // Same object as rootView. A root that is not a ConstraintLayout throws ClassCastException
      // before any lookup runs.
      ConstraintLayout rootLayout = (ConstraintLayout) rootView;

      id = ViewIds.card;
      CardView card = ViewBindings.findChildViewById(rootView, id);
      if (card == null) {
        break missingId;
      }

      id = ViewIds.avatar;
      UiKitAvatarView avatar = ViewBindings.findChildViewById(rootView, id);
      if (avatar == null) {
        break missingId;
      }

      id = ViewIds.badgeImageFirst;
      ImageView badgeImageFirst = ViewBindings.findChildViewById(rootView, id);
      if (badgeImageFirst == null) {
        break missingId;
      }

      id = ViewIds.badgeImageSecond;
      ImageView badgeImageSecond = ViewBindings.findChildViewById(rootView, id);
      if (badgeImageSecond == null) {
        break missingId;
      }

      id = ViewIds.badgeImageThird;
      ImageView badgeImageThird = ViewBindings.findChildViewById(rootView, id);
      if (badgeImageThird == null) {
        break missingId;
      }

      id = ViewIds.image;
      ImageView image = ViewBindings.findChildViewById(rootView, id);
      if (image == null) {
        break missingId;
      }

      id = ViewIds.imageSecondary;
      ImageView imageSecondary = ViewBindings.findChildViewById(rootView, id);
      if (imageSecondary == null) {
        break missingId;
      }

      id = ViewIds.header;
      // The included header is looked up as a generic View, then wrapped by
      // LayoutHeaderBadgeBinding.
      View headerView;
      headerView = ViewBindings.findChildViewById(rootView, id);
      if (headerView == null) {
        break missingId;
      }
      // Runs only after headerView was found, so the nested bind gets a real view.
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
      TextView textFirst = ViewBindings.findChildViewById(rootView, id);
      if (textFirst == null) {
        break missingId;
      }

      id = ViewIds.textSecond;
      TextView textSecond = ViewBindings.findChildViewById(rootView, id);
      if (textSecond == null) {
        break missingId;
      }

      id = ViewIds.textThird;
      TextView textThird = ViewBindings.findChildViewById(rootView, id);
      if (textThird == null) {
        break missingId;
      }

      id = ViewIds.textFourth;
      TextView textFourth = ViewBindings.findChildViewById(rootView, id);
      if (textFourth == null) {
        break missingId;
      }

      id = ViewIds.backgroundView;
      View backgroundView = ViewBindings.findChildViewById(rootView, id);
      if (backgroundView == null) {
        break missingId;
      }

      return new FragmentRankListBadgeBinding((ConstraintLayout) rootView, rootLayout, card,
          avatar, badgeImageFirst, badgeImageSecond, badgeImageThird, image, imageSecondary,
          header, refreshLayout, recyclerView, titleBar, textFirst, textSecond, textThird,
          textFourth, backgroundView);
    }
    // id was set just before the failed lookup, so the resource name in the message points at the
    // missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
