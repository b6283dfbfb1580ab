/*
 * Wraps a rank item layout with sixteen child views: images, texts and two LinearLayout groups.
 * inflate creates the row and passes it to bind, which checks all sixteen ids in declaration
 * order. The first missing id aborts with its resource name, and only a complete set reaches the
 * constructor. Each call to bind repeats sixteen searches of the row, so keeping one binding per
 * row avoids redoing them.
 */
package com.velneto.monopoly.databinding;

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
 * Binds R.layout.layout_monopoly_rank_item: each field is a view of that layout, looked up by id once in bind.
 */
public final class LayoutMonopolyRankItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivAvatar;

  @NonNull
  public final ImageView ivBadge;

  /**
   * ivBadge, ivBadge1 and ivBadge2 are three separate ids; each is checked on its own, so the
   * layout needs all three.
   */
  @NonNull
  public final ImageView ivBadge1;

  @NonNull
  public final ImageView ivBadge2;

  @NonNull
  public final ImageView ivGender;

  @NonNull
  public final ImageView ivNumber;

  /**
   * A TextView, distinct from tvOnlineTime below; both ids must exist in the layout.
   */
  @NonNull
  public final TextView ivOnlineTime;

  @NonNull
  public final ImageView ivWealthBadge;

  /**
   * Bound as LinearLayout, so the view under this id must be that class or a subclass; any other
   * ViewGroup fails the assignment cast.
   */
  @NonNull
  public final LinearLayout llBadge;

  @NonNull
  public final LinearLayout llGender;

  @NonNull
  public final TextView tvAge;

  @NonNull
  public final TextView tvCoin;

  @NonNull
  public final TextView tvFamilyRole;

  @NonNull
  public final TextView tvNickname;

  @NonNull
  public final TextView tvOnlineTime;

  @NonNull
  public final TextView tvWealthLevel;

  /**
   * Several parameters share a type, so the compiler cannot catch two same-typed arguments passed
   * in each other's place; bind passes them in declaration order.
   */
  private LayoutMonopolyRankItemBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivAvatar, @NonNull ImageView ivBadge, @NonNull ImageView ivBadge1, @NonNull ImageView ivBadge2, @NonNull ImageView ivGender, @NonNull ImageView ivNumber, @NonNull TextView ivOnlineTime, @NonNull ImageView ivWealthBadge, @NonNull LinearLayout llBadge, @NonNull LinearLayout llGender, @NonNull TextView tvAge, @NonNull TextView tvCoin, @NonNull TextView tvFamilyRole, @NonNull TextView tvNickname, @NonNull TextView tvOnlineTime, @NonNull TextView tvWealthLevel) {
    this.rootView = rootView;
    this.ivAvatar = ivAvatar;
    this.ivBadge = ivBadge;
    this.ivBadge1 = ivBadge1;
    this.ivBadge2 = ivBadge2;
    this.ivGender = ivGender;
    this.ivNumber = ivNumber;
    this.ivOnlineTime = ivOnlineTime;
    this.ivWealthBadge = ivWealthBadge;
    this.llBadge = llBadge;
    this.llGender = llGender;
    this.tvAge = tvAge;
    this.tvCoin = tvCoin;
    this.tvFamilyRole = tvFamilyRole;
    this.tvNickname = tvNickname;
    this.tvOnlineTime = tvOnlineTime;
    this.tvWealthLevel = tvWealthLevel;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutMonopolyRankItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Builds a detached row; the caller must add getRoot to a parent before it can be shown.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutMonopolyRankItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false lets the row pick up parent's layout params while
    // this method controls attachment.
    View root = inflater.inflate(R.layout.layout_monopoly_rank_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutMonopolyRankItemBinding bind(@NonNull View rootView) {
    // The id of the view being looked up; the first one not found is named in the exception.
    int id;
    missingId: {
      // The sixteen lookups run in this fixed order. For example, if only tvNickname and
      // tvWealthLevel are absent, the exception names tvNickname, because the block breaks on the
      // first null.
      id = R.id.ivAvatar;
      ImageView ivAvatar = ViewBindings.findChildViewById(rootView, id);
      if (ivAvatar == null) {
        break missingId;
      }

      id = R.id.ivBadge;
      ImageView ivBadge = ViewBindings.findChildViewById(rootView, id);
      if (ivBadge == null) {
        break missingId;
      }

      id = R.id.ivBadge1;
      ImageView ivBadge1 = ViewBindings.findChildViewById(rootView, id);
      if (ivBadge1 == null) {
        break missingId;
      }

      id = R.id.ivBadge2;
      ImageView ivBadge2 = ViewBindings.findChildViewById(rootView, id);
      if (ivBadge2 == null) {
        break missingId;
      }

      id = R.id.ivGender;
      ImageView ivGender = ViewBindings.findChildViewById(rootView, id);
      if (ivGender == null) {
        break missingId;
      }

      id = R.id.ivNumber;
      ImageView ivNumber = ViewBindings.findChildViewById(rootView, id);
      if (ivNumber == null) {
        break missingId;
      }

      id = R.id.ivOnlineTime;
      // Typed as TextView; the lookup's generic result is cast on assignment, so a view of a
      // different class here raises ClassCastException rather than the missing-view exception.
      TextView ivOnlineTime = ViewBindings.findChildViewById(rootView, id);
      if (ivOnlineTime == null) {
        break missingId;
      }

      id = R.id.ivWealthBadge;
      ImageView ivWealthBadge = ViewBindings.findChildViewById(rootView, id);
      if (ivWealthBadge == null) {
        break missingId;
      }

      id = R.id.llBadge;
      // Group views are found by id like the leaf views; their own children are bound only if they
      // carry one of the ids in this list.
      LinearLayout llBadge = ViewBindings.findChildViewById(rootView, id);
      if (llBadge == null) {
        break missingId;
      }

      id = R.id.llGender;
      LinearLayout llGender = ViewBindings.findChildViewById(rootView, id);
      if (llGender == null) {
        break missingId;
      }

      id = R.id.tvAge;
      TextView tvAge = ViewBindings.findChildViewById(rootView, id);
      if (tvAge == null) {
        break missingId;
      }

      id = R.id.tvCoin;
      TextView tvCoin = ViewBindings.findChildViewById(rootView, id);
      if (tvCoin == null) {
        break missingId;
      }

      id = R.id.tvFamilyRole;
      TextView tvFamilyRole = ViewBindings.findChildViewById(rootView, id);
      if (tvFamilyRole == null) {
        break missingId;
      }

      id = R.id.tvNickname;
      TextView tvNickname = ViewBindings.findChildViewById(rootView, id);
      if (tvNickname == null) {
        break missingId;
      }

      id = R.id.tvOnlineTime;
      TextView tvOnlineTime = ViewBindings.findChildViewById(rootView, id);
      if (tvOnlineTime == null) {
        break missingId;
      }

      id = R.id.tvWealthLevel;
      TextView tvWealthLevel = ViewBindings.findChildViewById(rootView, id);
      if (tvWealthLevel == null) {
        break missingId;
      }

      // Reached only when all sixteen lookups returned non-null; the root cast requires a
      // LinearLayout root.
      return new LayoutMonopolyRankItemBinding((LinearLayout) rootView, ivAvatar, ivBadge, ivBadge1, ivBadge2, ivGender, ivNumber, ivOnlineTime, ivWealthBadge, llBadge, llGender, tvAge, tvCoin, tvFamilyRole, tvNickname, tvOnlineTime, tvWealthLevel);
    }
    // id still holds the failed id, because each step sets it just before its lookup.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
