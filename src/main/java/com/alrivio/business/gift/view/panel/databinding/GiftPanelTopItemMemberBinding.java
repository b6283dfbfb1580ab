/*
 * Binds a member item layout made of an avatar image, a selection image and a position text.
 * inflate builds the layout and passes its root to bind, which finds the three views by id and
 * stores them in final fields. An instance exists only if all three ids resolve under a
 * LinearLayout root; otherwise bind throws and nothing is returned. A holder that reuses the item
 * view can reuse the same binding, since its fields never change.
 */
package com.alrivio.business.gift.view.panel.databinding;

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
 * Binds R.layout.gift_panel_top_item_member: each field is a view of that layout, looked up by id once in bind.
 */
public final class GiftPanelTopItemMemberBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivAvatar;

  @NonNull
  public final ImageView ivSelected;

  @NonNull
  public final TextView tvPosition;

  /**
   * Reached only from bind after all three views were found, so no argument here is null.
   */
  private GiftPanelTopItemMemberBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivAvatar, @NonNull ImageView ivSelected, @NonNull TextView tvPosition) {
    this.rootView = rootView;
    this.ivAvatar = ivAvatar;
    this.ivSelected = ivSelected;
    this.tvPosition = tvPosition;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static GiftPanelTopItemMemberBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and does not attach, so the root gets no parent-derived layout
    // params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static GiftPanelTopItemMemberBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can build layout params; attachToParent decides
    // separately whether addView runs, and it must be false when parent is null.
    View root = inflater.inflate(R.layout.gift_panel_top_item_member, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static GiftPanelTopItemMemberBinding bind(@NonNull View rootView) {
    // The id of the view being looked up; the first one not found is named in the exception.
    int id;
    // Lookups run ivAvatar, then ivSelected, then tvPosition. If ivSelected and tvPosition are
    // both missing, only ivSelected is reported, because the block is left at the first miss.
    missingId: {
      id = R.id.ivAvatar;
      ImageView ivAvatar = ViewBindings.findChildViewById(rootView, id);
      if (ivAvatar == null) {
        break missingId;
      }

      id = R.id.ivSelected;
      ImageView ivSelected = ViewBindings.findChildViewById(rootView, id);
      if (ivSelected == null) {
        break missingId;
      }

      id = R.id.tvPosition;
      TextView tvPosition = ViewBindings.findChildViewById(rootView, id);
      if (tvPosition == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the item layout's root is not a LinearLayout.
      return new GiftPanelTopItemMemberBinding((LinearLayout) rootView, ivAvatar, ivSelected, tvPosition);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // The message names the id in package:type/entry form, for example <package>:id/tvPosition.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
