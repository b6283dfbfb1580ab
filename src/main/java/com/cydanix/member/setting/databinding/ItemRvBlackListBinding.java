/*
 * Binds a list item layout to typed fields using plain view binding. bind looks up seven children
 * of the given root by ID in a fixed order and wraps them together with the root cast to
 * ConstraintLayout. The first lookup that returns null stops the search and becomes a
 * NullPointerException naming that view's resource, so a returned object always has every field
 * set. There is no inflate method here: callers inflate the item layout themselves and pass its
 * root.
 */
package com.cydanix.member.setting.databinding;

import res.FriendLivePresenter;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ItemRvBlackListBinding implements ViewBinding {
  /**
   * The view passed to bind; getRoot returns this same view.
   */
  @NonNull
  public final ConstraintLayout root;

  @NonNull
  public final View dividerTop;

  @NonNull
  public final FrameLayout container;

  @NonNull
  public final ImageView icon;

  @NonNull
  public final View dividerBottom;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final TextView subtitleText;

  @NonNull
  public final TextView valueText;

  public ItemRvBlackListBinding(@NonNull ConstraintLayout root, @NonNull View dividerTop,
      @NonNull FrameLayout container, @NonNull ImageView icon, @NonNull View dividerBottom,
      @NonNull TextView titleText, @NonNull TextView subtitleText, @NonNull TextView valueText) {
    this.root = root;
    this.dividerTop = dividerTop;
    this.container = container;
    this.icon = icon;
    this.dividerBottom = dividerBottom;
    this.titleText = titleText;
    this.subtitleText = subtitleText;
    this.valueText = valueText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return root;
  }

  @NonNull
  public static ItemRvBlackListBinding bind(@NonNull View rootView) {
    // Holds the ID of the lookup in progress, so after a break it names the view that was not
    // found.
    int id;
    missingId: {
      // Lookups run in field order, so when several views are missing, only the first one,
      // starting from divider_top, is reported.
      id = FriendLivePresenter.divider_top;
      View dividerTop = ViewBindings.findChildViewById(rootView, id);
      if (dividerTop == null) {
        break missingId;
      }

      id = FriendLivePresenter.container;
      FrameLayout container = ViewBindings.findChildViewById(rootView, id);
      if (container == null) {
        break missingId;
      }

      id = FriendLivePresenter.icon;
      ImageView icon = ViewBindings.findChildViewById(rootView, id);
      if (icon == null) {
        break missingId;
      }

      id = FriendLivePresenter.divider_bottom;
      View dividerBottom = ViewBindings.findChildViewById(rootView, id);
      if (dividerBottom == null) {
        break missingId;
      }

      id = FriendLivePresenter.title_text;
      TextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      id = FriendLivePresenter.subtitle_text;
      TextView subtitleText = ViewBindings.findChildViewById(rootView, id);
      if (subtitleText == null) {
        break missingId;
      }

      id = FriendLivePresenter.value_text;
      TextView valueText = ViewBindings.findChildViewById(rootView, id);
      if (valueText == null) {
        break missingId;
      }

      // This cast throws ClassCastException if rootView is not a ConstraintLayout.
      return new ItemRvBlackListBinding((ConstraintLayout) rootView, dividerTop, container, icon,
          dividerBottom, titleText, subtitleText, valueText);
    }
    // getResourceName turns the numeric ID into its full package:type/name form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
