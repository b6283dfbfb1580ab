/*
 * Wraps the become-friend section: a ConstraintLayout root with a nested ConstraintLayout, two
 * images and a text. The recommend page's binding calls bind on the view it finds at
 * layoutBecomeFriend, and inflate does the same for a freshly built tree. In both cases bind must
 * find all four children or it throws, so a binding is never returned with a view missing.
 */
package com.alrivio.feature.moment.friend.databinding;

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
import com.cydanix.R;

/**
 * Binds R.layout.moment_fragment_recommend_be_friend_layout_become_friend: each field is a view of that layout, looked up by id once in bind.
 */
public final class MomentFragmentRecommendBeFriendLayoutBecomeFriendBinding implements ViewBinding {
  /**
   * bind casts the root to ConstraintLayout. A root of another type makes bind throw
   * ClassCastException, after all four children have been found.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout animateArea1;

  @NonNull
  public final ImageView ivBecomeFriend;

  @NonNull
  public final ImageView ivToBeFriendAvatar;

  @NonNull
  public final TextView tvCongratulation;

  private MomentFragmentRecommendBeFriendLayoutBecomeFriendBinding(@NonNull ConstraintLayout rootView, @NonNull ConstraintLayout animateArea1, @NonNull ImageView ivBecomeFriend, @NonNull ImageView ivToBeFriendAvatar, @NonNull TextView tvCongratulation) {
    this.rootView = rootView;
    this.animateArea1 = animateArea1;
    this.ivBecomeFriend = ivBecomeFriend;
    this.ivToBeFriendAvatar = ivToBeFriendAvatar;
    this.tvCongratulation = tvCongratulation;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MomentFragmentRecommendBeFriendLayoutBecomeFriendBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MomentFragmentRecommendBeFriendLayoutBecomeFriendBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only supplies layout params; attaching here would make inflate return parent instead
    // of the layout's root. If attachToParent is true and parent is null, addView throws.
    View root = inflater.inflate(R.layout.moment_fragment_recommend_be_friend_layout_become_friend, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MomentFragmentRecommendBeFriendLayoutBecomeFriendBinding bind(@NonNull View rootView) {
    // The id of the view being looked up; the first one not found is named in the exception.
    int id;
    // Lookups run in field order and stop at the first missing view. With animateArea1 present and
    // ivBecomeFriend absent, the exception names ivBecomeFriend's id, and the last two ids are
    // never searched.
    missingId: {
      id = R.id.animateArea1;
      ConstraintLayout animateArea1 = ViewBindings.findChildViewById(rootView, id);
      if (animateArea1 == null) {
        break missingId;
      }

      id = R.id.ivBecomeFriend;
      ImageView ivBecomeFriend = ViewBindings.findChildViewById(rootView, id);
      if (ivBecomeFriend == null) {
        break missingId;
      }

      id = R.id.ivToBeFriendAvatar;
      ImageView ivToBeFriendAvatar = ViewBindings.findChildViewById(rootView, id);
      if (ivToBeFriendAvatar == null) {
        break missingId;
      }

      id = R.id.tvCongratulation;
      TextView tvCongratulation = ViewBindings.findChildViewById(rootView, id);
      if (tvCongratulation == null) {
        break missingId;
      }

      return new MomentFragmentRecommendBeFriendLayoutBecomeFriendBinding((ConstraintLayout) rootView, animateArea1, ivBecomeFriend, ivToBeFriendAvatar, tvCongratulation);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
