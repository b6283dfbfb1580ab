/*
 * Wraps one itemRankGameNormal row so callers reach its avatar and four text views through final
 * fields instead of repeated id lookups. inflate builds the view tree and hands its root to bind,
 * which can also take a root inflated elsewhere. bind checks each required child in a fixed order
 * and either returns a binding with every field set or throws naming the id it could not find.
 */
package com.fennevik.rank_list.databinding;

import app.rank.LayoutIds;
import app.rank.ViewIds;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.alrivio.core.uikit.view.UiKitAvatarView;

public final class ItemRankGameNormalBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  /**
   * Holds the same object as rootView, since bind passes its one cast root for both parameters.
   */
  @NonNull
  public final ConstraintLayout rootLayout;

  @NonNull
  public final UiKitAvatarView avatarView;

  /**
   * Filled from ViewIds.itemTextFirst, while scoreText below comes from itemTextThird and
   * countText from itemTextFourth, so field names and id names do not line up.
   */
  @NonNull
  public final TextView rankText;

  @NonNull
  public final TextView itemTextSecond;

  @NonNull
  public final TextView scoreText;

  @NonNull
  public final TextView countText;

  public ItemRankGameNormalBinding(@NonNull ConstraintLayout rootView, @NonNull ConstraintLayout rootLayout,
      @NonNull UiKitAvatarView avatarView, @NonNull TextView rankText, @NonNull TextView itemTextSecond,
      @NonNull TextView scoreText, @NonNull TextView countText) {
    this.rootView = rootView;
    this.rootLayout = rootLayout;
    this.avatarView = avatarView;
    this.rankText = rankText;
    this.itemTextSecond = itemTextSecond;
    this.scoreText = scoreText;
    this.countText = countText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemRankGameNormalBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent lets the inflater give the root layout params from it, while false keeps the
    // root itself as the return value. Attaching is then done by hand, so parent must be non-null
    // whenever attachToParent is true.
    View root = inflater.inflate(LayoutIds.itemRankGameNormal, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemRankGameNormalBinding bind(@NonNull View rootView) {
    // id of the view looked up last; named in the exception when that view is missing
    int id;
    missingId: {
      // A root that is not a ConstraintLayout fails here with ClassCastException, before any child
      // lookup runs.
      ConstraintLayout rootLayout = (ConstraintLayout) rootView;

      id = ViewIds.itemAvatar;
      UiKitAvatarView avatarView = ViewBindings.findChildViewById(rootView, id);
      if (avatarView == null) {
        break missingId;
      }

      id = ViewIds.itemTextFirst;
      TextView rankText = ViewBindings.findChildViewById(rootView, id);
      if (rankText == null) {
        break missingId;
      }

      id = ViewIds.itemTextSecond;
      TextView itemTextSecond = ViewBindings.findChildViewById(rootView, id);
      if (itemTextSecond == null) {
        break missingId;
      }

      // Example: if only itemTextThird is absent, the avatar and the first two texts are found. id
      // then holds itemTextThird, and the break sends control to the throw with that id.
      id = ViewIds.itemTextThird;
      TextView scoreText = ViewBindings.findChildViewById(rootView, id);
      if (scoreText == null) {
        break missingId;
      }

      id = ViewIds.itemTextFourth;
      TextView countText = ViewBindings.findChildViewById(rootView, id);
      if (countText == null) {
        break missingId;
      }

      return new ItemRankGameNormalBinding((ConstraintLayout) rootView, rootLayout, avatarView, rankText,
          itemTextSecond, scoreText, countText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
