/*
 * Holds references to three avatar views and a score text inside an inflated rank view. Inflate
 * creates the tree and may attach it, then hands it to bind. Bind resolves the four ids in order
 * and throws a NullPointerException naming the first missing one.
 */
package com.com.velneto.discover.databinding;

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
import com.cydanix.R;

/**
 * Binds R.layout.rank_item_view: each field is a view of that layout, looked up by id once in bind.
 */
public final class RankItemViewBinding implements ViewBinding {
  /**
   * Returned by getRoot. It is the view passed to bind, cast to ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final UiKitAvatarView firstAvatar;

  @NonNull
  public final TextView scoreText;

  @NonNull
  public final UiKitAvatarView secondAvatar;

  @NonNull
  public final UiKitAvatarView thirdAvatar;

  /**
   * Only bind calls this, passing the root first and then the four views in lookup order.
   */
  private RankItemViewBinding(@NonNull ConstraintLayout rootView, @NonNull UiKitAvatarView firstAvatar, @NonNull TextView scoreText, @NonNull UiKitAvatarView secondAvatar, @NonNull UiKitAvatarView thirdAvatar) {
    this.rootView = rootView;
    this.firstAvatar = firstAvatar;
    this.scoreText = scoreText;
    this.secondAvatar = secondAvatar;
    this.thirdAvatar = thirdAvatar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RankItemViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RankItemViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToRoot false, so the root comes back unattached but with layout params
    // from parent when one is given. Attaching happens explicitly next and needs a non-null
    // parent.
    View root = inflater.inflate(R.layout.rank_item_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RankItemViewBinding bind(@NonNull View rootView) {
    // The id of the view being looked up; the first one not found is named in the exception.
    int id;
    // A break from any null check skips the return and falls through to the exception. For
    // example, a layout lacking secondAvatar passes firstAvatar and scoreText, then stops with
    // secondAvatar named.
    missingId: {
      id = R.id.firstAvatar;
      UiKitAvatarView firstAvatar = ViewBindings.findChildViewById(rootView, id);
      if (firstAvatar == null) {
        break missingId;
      }

      id = R.id.scoreText;
      TextView scoreText = ViewBindings.findChildViewById(rootView, id);
      if (scoreText == null) {
        break missingId;
      }

      id = R.id.secondAvatar;
      UiKitAvatarView secondAvatar = ViewBindings.findChildViewById(rootView, id);
      if (secondAvatar == null) {
        break missingId;
      }

      id = R.id.thirdAvatar;
      UiKitAvatarView thirdAvatar = ViewBindings.findChildViewById(rootView, id);
      if (thirdAvatar == null) {
        break missingId;
      }

      // Casting the root to ConstraintLayout throws ClassCastException if the layout root is of
      // another class.
      return new RankItemViewBinding((ConstraintLayout) rootView, firstAvatar, scoreText, secondAvatar, thirdAvatar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
