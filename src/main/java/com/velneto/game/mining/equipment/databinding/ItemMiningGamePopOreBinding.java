/*
 * Gives typed access to the item_mining_game_pop_ore layout: an ImageView, ivIcon, and a TextView,
 * tvDes, under a LinearLayout root. bind checks ivIcon before tvDes, and a binding exists only if
 * both are present. Holders of a binding can therefore use either field without a null check.
 */
package com.velneto.game.mining.equipment.databinding;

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
 * Binds R.layout.item_mining_game_pop_ore: each field is a view of that layout, looked up by id once in bind.
 */
public final class ItemMiningGamePopOreBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivIcon;

  @NonNull
  public final TextView tvDes;

  private ItemMiningGamePopOreBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivIcon, @NonNull TextView tvDes) {
    this.rootView = rootView;
    this.ivIcon = ivIcon;
    this.tvDes = tvDes;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemMiningGamePopOreBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemMiningGamePopOreBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent, if given, supplies layout params for the root. It must be non-null when
    // attachToParent is true, since the view is then added to it directly.
    View root = inflater.inflate(R.layout.item_mining_game_pop_ore, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemMiningGamePopOreBinding bind(@NonNull View rootView) {
    // The id of the view being looked up; the first one not found is named in the exception.
    int id;
    missingId: {
      id = R.id.ivIcon;
      ImageView ivIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivIcon == null) {
        break missingId;
      }

      // Reached only after ivIcon was found. If ivIcon is missing, tvDes is never looked up and
      // the exception names ivIcon.
      id = R.id.tvDes;
      TextView tvDes = ViewBindings.findChildViewById(rootView, id);
      if (tvDes == null) {
        break missingId;
      }

      // The cast throws ClassCastException when the root passed to bind is not a LinearLayout.
      return new ItemMiningGamePopOreBinding((LinearLayout) rootView, ivIcon, tvDes);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
