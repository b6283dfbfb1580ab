/*
 * Wraps the inflated gift_view_msg_sidebar layout, whose root is cast to LinearLayout, and holds
 * eight child views. These are a background View, two ImageViews, three TextViews, a LinearLayout
 * and an EffectView. Both inflate overloads delegate to bind. bind looks the children up in field
 * order rather than alphabetically and throws a NullPointerException naming the first missing id.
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
 * Binds R.layout.gift_view_msg_sidebar: each field is a view of that layout, looked up by id once in bind.
 */
public final class GiftViewMsgSidebarBinding implements ViewBinding {
  @NonNull
  private final android.widget.LinearLayout rootView;

  @NonNull
  public final android.view.View bgView;

  @NonNull
  public final android.widget.ImageView portrait;

  @NonNull
  public final android.widget.TextView nickname;

  @NonNull
  public final android.widget.TextView toText;

  @NonNull
  public final android.widget.ImageView gift;

  @NonNull
  public final android.widget.LinearLayout roseCount;

  /**
   * countText is resolved from the root, not from roseCount. Its lookup does not depend on where
   * it sits in the tree.
   */
  @NonNull
  public final android.widget.TextView countText;

  /**
   * The field name is taken from the layout id; the declared type is EffectView.
   */
  @NonNull
  public final com.alrivio.core.uikit.view.effect.EffectView svgaImageView;

  private GiftViewMsgSidebarBinding(@NonNull android.widget.LinearLayout rootView, @NonNull android.view.View bgView, @NonNull android.widget.ImageView portrait, @NonNull android.widget.TextView nickname, @NonNull android.widget.TextView toText, @NonNull android.widget.ImageView gift, @NonNull android.widget.LinearLayout roseCount, @NonNull android.widget.TextView countText, @NonNull com.alrivio.core.uikit.view.effect.EffectView svgaImageView) {
    this.rootView = rootView;
    this.bgView = bgView;
    this.portrait = portrait;
    this.nickname = nickname;
    this.toText = toText;
    this.gift = gift;
    this.roseCount = roseCount;
    this.countText = countText;
    this.svgaImageView = svgaImageView;
  }

  @Override
  @NonNull
  public android.widget.LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static GiftViewMsgSidebarBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static GiftViewMsgSidebarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates detached. The optional addView then attaches the root and requires a
    // non-null parent.
    View root = inflater.inflate(R.layout.gift_view_msg_sidebar, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static GiftViewMsgSidebarBinding bind(@NonNull View rootView) {
    // The id of the view being looked up; the first one not found is named in the exception.
    int id;
    missingId: {
      // Lookups follow the field order bgView, portrait, nickname, toText, gift, roseCount,
      // countText, svgaImageView. For example, if nickname and gift are both missing, nickname is
      // reported.
      id = R.id.bgView;
      android.view.View bgView = ViewBindings.findChildViewById(rootView, id);
      if (bgView == null) {
        break missingId;
      }

      id = R.id.portrait;
      android.widget.ImageView portrait = ViewBindings.findChildViewById(rootView, id);
      if (portrait == null) {
        break missingId;
      }

      id = R.id.nickname;
      android.widget.TextView nickname = ViewBindings.findChildViewById(rootView, id);
      if (nickname == null) {
        break missingId;
      }

      id = R.id.toText;
      android.widget.TextView toText = ViewBindings.findChildViewById(rootView, id);
      if (toText == null) {
        break missingId;
      }

      id = R.id.gift;
      android.widget.ImageView gift = ViewBindings.findChildViewById(rootView, id);
      if (gift == null) {
        break missingId;
      }

      id = R.id.roseCount;
      android.widget.LinearLayout roseCount = ViewBindings.findChildViewById(rootView, id);
      if (roseCount == null) {
        break missingId;
      }

      id = R.id.countText;
      android.widget.TextView countText = ViewBindings.findChildViewById(rootView, id);
      if (countText == null) {
        break missingId;
      }

      id = R.id.svgaImageView;
      // The assignment to EffectView is where a wrongly typed view with this id would throw
      // ClassCastException, since findChildViewById is generic.
      com.alrivio.core.uikit.view.effect.EffectView svgaImageView = ViewBindings.findChildViewById(rootView, id);
      if (svgaImageView == null) {
        break missingId;
      }

      // Only reached with all eight views found, so the constructor receives no null. The cast
      // requires the layout root to be a LinearLayout.
      return new GiftViewMsgSidebarBinding((android.widget.LinearLayout) rootView, bgView, portrait, nickname, toText, gift, roseCount, countText, svgaImageView);
    }
    // Converts the failing numeric id into its resource name so the exception identifies the view
    // in the layout.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
