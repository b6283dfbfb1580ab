/*
 * Wraps the inflated gift_view_pk_score_sidebar layout, whose root is cast to LinearLayout, and
 * holds seven child views. These are a background View, two ImageViews, three TextViews and a
 * LinearLayout. Every entry point ends in bind, which resolves each id from the root in
 * declaration order. bind returns a binding only when all seven are present; otherwise it throws a
 * NullPointerException naming the first missing id.
 */
package com.alrivio.business.gift.effect.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.cydanix.R;

/**
 * Binds R.layout.gift_view_pk_score_sidebar: each field is a view of that layout, looked up by id once in bind.
 */
public final class GiftViewPkScoreSidebarBinding implements ViewBinding {
  @NonNull
  private final android.widget.LinearLayout rootView;

  @NonNull
  public final android.view.View viewBackground;

  @NonNull
  public final android.widget.ImageView ivAvatar;

  @NonNull
  public final android.widget.TextView tvTitle1;

  @NonNull
  public final android.widget.TextView tvTitle2;

  @NonNull
  public final android.widget.ImageView ivGiftIcon;

  /**
   * layoutNumber and tvCount are separate lookups from the root, so tvCount is bound whether or
   * not it is nested inside layoutNumber.
   */
  @NonNull
  public final android.widget.LinearLayout layoutNumber;

  @NonNull
  public final android.widget.TextView tvCount;

  private GiftViewPkScoreSidebarBinding(@NonNull android.widget.LinearLayout rootView, @NonNull android.view.View viewBackground, @NonNull android.widget.ImageView ivAvatar, @NonNull android.widget.TextView tvTitle1, @NonNull android.widget.TextView tvTitle2, @NonNull android.widget.ImageView ivGiftIcon, @NonNull android.widget.LinearLayout layoutNumber, @NonNull android.widget.TextView tvCount) {
    this.rootView = rootView;
    this.viewBackground = viewBackground;
    this.ivAvatar = ivAvatar;
    this.tvTitle1 = tvTitle1;
    this.tvTitle2 = tvTitle2;
    this.ivGiftIcon = ivGiftIcon;
    this.layoutNumber = layoutNumber;
    this.tvCount = tvCount;
  }

  @Override
  @NonNull
  public android.widget.LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static GiftViewPkScoreSidebarBinding inflate(@NonNull LayoutInflater inflater) {
    // Equivalent to inflating with no parent and no attach, so the root gets no LayoutParams until
    // a container adds it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static GiftViewPkScoreSidebarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The third argument is fixed at false even when attachToParent is true. In that case the root
    // is attached by addView below, which needs a non-null parent.
    View root = inflater.inflate(R.layout.gift_view_pk_score_sidebar, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static GiftViewPkScoreSidebarBinding bind(@NonNull View rootView) {
    // The id of the view being looked up; the first one not found is named in the exception.
    int id;
    missingId: {
      // Lookups run in field order, not alphabetically. For example, with tvTitle2 and ivGiftIcon
      // both missing, tvTitle2 is reported because it is checked first.
      id = R.id.viewBackground;
      android.view.View viewBackground = ViewBindings.findChildViewById(rootView, id);
      if (viewBackground == null) {
        break missingId;
      }

      id = R.id.ivAvatar;
      android.widget.ImageView ivAvatar = ViewBindings.findChildViewById(rootView, id);
      if (ivAvatar == null) {
        break missingId;
      }

      id = R.id.tvTitle1;
      // tvTitle1 and tvTitle2 are two distinct ids, each required. A layout with only one of them
      // fails here or at the next check.
      android.widget.TextView tvTitle1 = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle1 == null) {
        break missingId;
      }

      id = R.id.tvTitle2;
      android.widget.TextView tvTitle2 = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle2 == null) {
        break missingId;
      }

      id = R.id.ivGiftIcon;
      android.widget.ImageView ivGiftIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivGiftIcon == null) {
        break missingId;
      }

      id = R.id.layoutNumber;
      android.widget.LinearLayout layoutNumber = ViewBindings.findChildViewById(rootView, id);
      if (layoutNumber == null) {
        break missingId;
      }

      id = R.id.tvCount;
      android.widget.TextView tvCount = ViewBindings.findChildViewById(rootView, id);
      if (tvCount == null) {
        break missingId;
      }

      // Reached only after all seven lookups returned non-null. The root must be a LinearLayout
      // for the cast to succeed.
      return new GiftViewPkScoreSidebarBinding((android.widget.LinearLayout) rootView, viewBackground, ivAvatar, tvTitle1, tvTitle2, ivGiftIcon, layoutNumber, tvCount);
    }
    // The label's break skips this only on success, so id is the value of the failed lookup.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
