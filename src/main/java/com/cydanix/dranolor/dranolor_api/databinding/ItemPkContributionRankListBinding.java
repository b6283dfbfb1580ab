/*
 * Turns the item_pk_contribution_rank_list layout into an object that holds its root LinearLayout
 * and five child views. Both inflate overloads build the view tree and hand it to bind. bind looks
 * up each child by id in a fixed order and calls the private constructor only after all five are
 * found. A lookup that returns null ends binding with a NullPointerException naming that id, so no
 * instance ever has a null field.
 */
package com.cydanix.dranolor.dranolor_api.databinding;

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
import com.cydanix.R;

/**
 * Binds R.layout.item_pk_contribution_rank_list: each field is a view of that layout, looked up by id once in bind.
 */
public final class ItemPkContributionRankListBinding implements ViewBinding {
  /**
   * Kept private and exposed through getRoot; bind casts the root it is given to LinearLayout, so
   * a layout with another root type fails there with ClassCastException.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivAvatar;

  @NonNull
  public final ImageView ivRankIcon;

  @NonNull
  public final TextView tvMyRank;

  @NonNull
  public final TextView tvRank;

  @NonNull
  public final View viewAvatarBg;

  private ItemPkContributionRankListBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivAvatar, @NonNull ImageView ivRankIcon, @NonNull TextView tvMyRank, @NonNull TextView tvRank, @NonNull View viewAvatarBg) {
    this.rootView = rootView;
    this.ivAvatar = ivAvatar;
    this.ivRankIcon = ivRankIcon;
    this.tvMyRank = tvMyRank;
    this.tvRank = tvRank;
    this.viewAvatarBg = viewAvatarBg;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * With a null parent the inflater has no parent to build layout params for, so the root's
   * layout_ attributes from the XML are not applied.
   */
  @NonNull
  public static ItemPkContributionRankListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemPkContributionRankListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToParent false even when a parent is given, so the parent still supplies
    // layout params and addView does the attaching; a true flag with a null parent fails at
    // addView.
    View root = inflater.inflate(R.layout.item_pk_contribution_rank_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemPkContributionRankListBinding bind(@NonNull View rootView) {
    // The id of the view being looked up; the first one not found is named in the exception.
    int id;
    // Each failed lookup breaks out of this block, skipping the return and reaching the throw with
    // id still holding the id that failed.
    missingId: {
      id = R.id.ivAvatar;
      ImageView ivAvatar = ViewBindings.findChildViewById(rootView, id);
      if (ivAvatar == null) {
        break missingId;
      }

      id = R.id.ivRankIcon;
      ImageView ivRankIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivRankIcon == null) {
        break missingId;
      }

      id = R.id.tvMyRank;
      TextView tvMyRank = ViewBindings.findChildViewById(rootView, id);
      if (tvMyRank == null) {
        break missingId;
      }

      id = R.id.tvRank;
      TextView tvRank = ViewBindings.findChildViewById(rootView, id);
      if (tvRank == null) {
        break missingId;
      }

      id = R.id.viewAvatarBg;
      View viewAvatarBg = ViewBindings.findChildViewById(rootView, id);
      if (viewAvatarBg == null) {
        break missingId;
      }

      return new ItemPkContributionRankListBinding((LinearLayout) rootView, ivAvatar, ivRankIcon, tvMyRank, tvRank, viewAvatarBg);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
