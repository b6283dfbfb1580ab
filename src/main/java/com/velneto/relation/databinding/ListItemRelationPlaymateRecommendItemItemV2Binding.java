/*
 * Gives typed access to eight views under a LinearLayout root: a UiKitAvatarView, four ImageViews,
 * two TextViews and a nested LinearLayout. Both inflate overloads build the view tree and pass it
 * to bind. bind searches for each child in a fixed order, then either returns a binding of final
 * references or throws naming the first id not found. Each search result is cast to the type of
 * the variable that stores it. An id placed on a view of another class therefore fails with
 * ClassCastException, not with the missing-view message.
 */
package com.velneto.relation.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.alrivio.core.uikit.view.UiKitAvatarView;
import com.cydanix.R;

/**
 * Binds R.layout.list_item_relation_playmate_recommend_item_item_v2: each field is a view of that layout, looked up by id once in bind.
 */
public final class ListItemRelationPlaymateRecommendItemItemV2Binding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final UiKitAvatarView avatarView;

  @NonNull
  public final ImageView ivGender;

  @NonNull
  public final ImageView ivSuperStar;

  @NonNull
  public final ImageView ivVip;

  /**
   * bind requires the view with id layoutAvatar to be an ImageView.
   */
  @NonNull
  public final ImageView layoutAvatar;

  @NonNull
  public final TextView tvApply;

  /**
   * Needs a LinearLayout with id layoutTag; a view of any other class fails the cast in bind.
   */
  @NonNull
  public final LinearLayout layoutTag;

  @NonNull
  public final TextView tvNickname;

  /**
   * Private, so every instance comes from bind with all eight views already checked for null.
   */
  private ListItemRelationPlaymateRecommendItemItemV2Binding(@NonNull LinearLayout rootView, @NonNull UiKitAvatarView avatarView, @NonNull ImageView ivGender, @NonNull ImageView ivSuperStar, @NonNull ImageView ivVip, @NonNull ImageView layoutAvatar, @NonNull TextView tvApply, @NonNull LinearLayout layoutTag, @NonNull TextView tvNickname) {
    this.rootView = rootView;
    this.avatarView = avatarView;
    this.ivGender = ivGender;
    this.ivSuperStar = ivSuperStar;
    this.ivVip = ivVip;
    this.layoutAvatar = layoutAvatar;
    this.tvApply = tvApply;
    this.layoutTag = layoutTag;
    this.tvNickname = tvNickname;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ListItemRelationPlaymateRecommendItemItemV2Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListItemRelationPlaymateRecommendItemItemV2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent supplies layout params while attachToRoot is false; attaching happens below, and only
    // when attachToParent is true.
    View root = inflater.inflate(R.layout.list_item_relation_playmate_recommend_item_item_v2, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListItemRelationPlaymateRecommendItemItemV2Binding bind(@NonNull View rootView) {
    // The id of the view being looked up; the first one not found is named in the exception.
    int id;
    // Searches run in field order; if both ivVip and tvApply are missing, the block breaks at
    // ivVip and only R.id.ivVip is named.
    missingId: {
      id = R.id.avatarView;
      UiKitAvatarView avatarView = ViewBindings.findChildViewById(rootView, id);
      if (avatarView == null) {
        break missingId;
      }

      id = R.id.ivGender;
      ImageView ivGender = ViewBindings.findChildViewById(rootView, id);
      if (ivGender == null) {
        break missingId;
      }

      id = R.id.ivSuperStar;
      ImageView ivSuperStar = ViewBindings.findChildViewById(rootView, id);
      if (ivSuperStar == null) {
        break missingId;
      }

      id = R.id.ivVip;
      ImageView ivVip = ViewBindings.findChildViewById(rootView, id);
      if (ivVip == null) {
        break missingId;
      }

      id = R.id.layoutAvatar;
      ImageView layoutAvatar = ViewBindings.findChildViewById(rootView, id);
      if (layoutAvatar == null) {
        break missingId;
      }

      id = R.id.tvApply;
      TextView tvApply = ViewBindings.findChildViewById(rootView, id);
      if (tvApply == null) {
        break missingId;
      }

      id = R.id.layoutTag;
      LinearLayout layoutTag = ViewBindings.findChildViewById(rootView, id);
      if (layoutTag == null) {
        break missingId;
      }

      id = R.id.tvNickname;
      TextView tvNickname = ViewBindings.findChildViewById(rootView, id);
      if (tvNickname == null) {
        break missingId;
      }

      // Throws ClassCastException unless rootView is itself a LinearLayout.
      return new ListItemRelationPlaymateRecommendItemItemV2Binding((LinearLayout) rootView, avatarView, ivGender, ivSuperStar, ivVip, layoutAvatar, tvApply, layoutTag, tvNickname);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
