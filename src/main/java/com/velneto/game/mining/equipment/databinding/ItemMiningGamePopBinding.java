/*
 * Gives typed access to the item_mining_game_pop layout: two ImageViews, ivIcon and ivQuality, and
 * a TextView, tvQuality, under a LinearLayout root. Either inflate overload builds the views and
 * calls bind. bind resolves the three ids in field order and stops at the first one it cannot
 * find.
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
 * Binds R.layout.item_mining_game_pop: each field is a view of that layout, looked up by id once in bind.
 */
public final class ItemMiningGamePopBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivIcon;

  @NonNull
  public final ImageView ivQuality;

  @NonNull
  public final TextView tvQuality;

  private ItemMiningGamePopBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivIcon, @NonNull ImageView ivQuality, @NonNull TextView tvQuality) {
    this.rootView = rootView;
    this.ivIcon = ivIcon;
    this.ivQuality = ivQuality;
    this.tvQuality = tvQuality;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    // Returns the LinearLayout itself, narrowing ViewBinding's View return type so callers need no
    // cast.
    return rootView;
  }

  @NonNull
  public static ItemMiningGamePopBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemMiningGamePopBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach false still lets parent supply layout params. The attach step is done
    // separately so that root is the inflated view and not parent.
    View root = inflater.inflate(R.layout.item_mining_game_pop, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemMiningGamePopBinding bind(@NonNull View rootView) {
    // The id of the view being looked up; the first one not found is named in the exception.
    int id;
    missingId: {
      id = R.id.ivIcon;
      ImageView ivIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivIcon == null) {
        break missingId;
      }

      id = R.id.ivQuality;
      ImageView ivQuality = ViewBindings.findChildViewById(rootView, id);
      if (ivQuality == null) {
        break missingId;
      }

      id = R.id.tvQuality;
      TextView tvQuality = ViewBindings.findChildViewById(rootView, id);
      if (tvQuality == null) {
        break missingId;
      }

      return new ItemMiningGamePopBinding((LinearLayout) rootView, ivIcon, ivQuality, tvQuality);
    }
    // getResourceName yields the full package:type/entry form. A missing ivQuality is therefore
    // reported by a name ending in id/ivQuality rather than by a bare number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
