/*
 * Binds the item_pk_family_contribution layout: inflate creates the views, bind finds the five
 * child views by id, and the private constructor stores them with the LinearLayout root. Lookups
 * run in the order ivAvatar, ivRankIcon, tvNickname, tvScore, viewBackground, and the first one
 * that returns null stops binding with a NullPointerException. The constructor is reached only
 * after every lookup succeeds, so each public field is non-null once an instance exists.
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
 * Binds R.layout.item_pk_family_contribution: each field is a view of that layout, looked up by id once in bind.
 */
public final class ItemPkFamilyContributionBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivAvatar;

  @NonNull
  public final ImageView ivRankIcon;

  @NonNull
  public final TextView tvNickname;

  @NonNull
  public final TextView tvScore;

  @NonNull
  public final View viewBackground;

  /**
   * Private, so bind is the only path to an instance and the non-null annotations on the fields
   * hold.
   */
  private ItemPkFamilyContributionBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivAvatar, @NonNull ImageView ivRankIcon, @NonNull TextView tvNickname, @NonNull TextView tvScore, @NonNull View viewBackground) {
    this.rootView = rootView;
    this.ivAvatar = ivAvatar;
    this.ivRankIcon = ivRankIcon;
    this.tvNickname = tvNickname;
    this.tvScore = tvScore;
    this.viewBackground = viewBackground;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemPkFamilyContributionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemPkFamilyContributionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, when given, only shapes the root's layout params here. The root joins the parent
    // through addView below, only when attachToParent is true, and that case needs a non-null
    // parent.
    View root = inflater.inflate(R.layout.item_pk_family_contribution, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemPkFamilyContributionBinding bind(@NonNull View rootView) {
    // The id of the view being looked up; the first one not found is named in the exception.
    int id;
    missingId: {
      id = R.id.ivAvatar;
      // findChildViewById searches the views under rootView, not rootView itself; the result is
      // cast to ImageView at this assignment, so a view of another class with this id throws
      // ClassCastException.
      ImageView ivAvatar = ViewBindings.findChildViewById(rootView, id);
      if (ivAvatar == null) {
        break missingId;
      }

      id = R.id.ivRankIcon;
      ImageView ivRankIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivRankIcon == null) {
        break missingId;
      }

      id = R.id.tvNickname;
      TextView tvNickname = ViewBindings.findChildViewById(rootView, id);
      if (tvNickname == null) {
        break missingId;
      }

      id = R.id.tvScore;
      TextView tvScore = ViewBindings.findChildViewById(rootView, id);
      if (tvScore == null) {
        break missingId;
      }

      id = R.id.viewBackground;
      View viewBackground = ViewBindings.findChildViewById(rootView, id);
      if (viewBackground == null) {
        break missingId;
      }

      return new ItemPkFamilyContributionBinding((LinearLayout) rootView, ivAvatar, ivRankIcon, tvNickname, tvScore, viewBackground);
    }
    // getResourceName gives the full name in package:type/entry form, so when tvScore is missing
    // the message ends in :id/tvScore.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
