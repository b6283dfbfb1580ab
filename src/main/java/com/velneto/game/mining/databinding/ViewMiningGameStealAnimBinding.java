/*
 * Wraps one inflated view_mining_game_steal_anim tree in a typed holder. Either inflate overload
 * creates the tree and hands its root to bind, which finds the four child views by id and passes
 * them, with the root, to the private constructor. bind can also be called alone on a tree
 * inflated elsewhere. The instance keeps only final references, so it holds no other state and
 * needs no call order beyond being obtained from inflate or bind.
 */
package com.velneto.game.mining.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.cydanix.R;
import com.velneto.game.mining.widget.artinum.ArtisticNumberView;

/**
 * Binds R.layout.view_mining_game_steal_anim: each field is a view of that layout, looked up by id once in bind.
 */
public final class ViewMiningGameStealAnimBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView icon;

  @NonNull
  public final ImageView ivAvatar;

  @NonNull
  public final ImageView miningArtDollar;

  @NonNull
  public final ArtisticNumberView numberView;

  private ViewMiningGameStealAnimBinding(@NonNull LinearLayout rootView, @NonNull ImageView icon, @NonNull ImageView ivAvatar, @NonNull ImageView miningArtDollar, @NonNull ArtisticNumberView numberView) {
    this.rootView = rootView;
    this.icon = icon;
    this.ivAvatar = ivAvatar;
    this.miningArtDollar = miningArtDollar;
    this.numberView = numberView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewMiningGameStealAnimBinding inflate(@NonNull LayoutInflater inflater) {
    // Passing null with false yields a detached tree, and the caller must add getRoot() to a
    // hierarchy itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewMiningGameStealAnimBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false even when attachToParent is true: parent still supplies layout params
    // to the root, and addView below does any attaching. parent must be non-null when
    // attachToParent is true, or addView throws NullPointerException.
    View root = inflater.inflate(R.layout.view_mining_game_steal_anim, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewMiningGameStealAnimBinding bind(@NonNull View rootView) {
    // The id of the view being looked up; the first one not found is named in the exception.
    int id;
    missingId: {
      id = R.id.icon;
      ImageView icon = ViewBindings.findChildViewById(rootView, id);
      if (icon == null) {
        break missingId;
      }

      id = R.id.ivAvatar;
      ImageView ivAvatar = ViewBindings.findChildViewById(rootView, id);
      if (ivAvatar == null) {
        break missingId;
      }

      id = R.id.miningArtDollar;
      ImageView miningArtDollar = ViewBindings.findChildViewById(rootView, id);
      if (miningArtDollar == null) {
        break missingId;
      }

      id = R.id.numberView;
      ArtisticNumberView numberView = ViewBindings.findChildViewById(rootView, id);
      if (numberView == null) {
        break missingId;
      }

      // The cast comes after all four lookups, so a root that is not a LinearLayout fails with
      // ClassCastException only once every child id was found.
      return new ViewMiningGameStealAnimBinding((LinearLayout) rootView, icon, ivAvatar, miningArtDollar, numberView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
