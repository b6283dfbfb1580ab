/*
 * Gives typed access to the view_mining_game_equipment layout: two ImageViews, ivEquipment and
 * ivSelect, and two TextViews, tvName and tvQuality, under a LinearLayout root. bind looks the
 * four ids up in that order. It either returns a binding holding all four views or throws naming
 * the first missing id; it never returns a binding with some views absent. Both inflate overloads
 * create the views and delegate to bind.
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
 * Binds R.layout.view_mining_game_equipment: each field is a view of that layout, looked up by id once in bind.
 */
public final class ViewMiningGameEquipmentBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivEquipment;

  @NonNull
  public final ImageView ivSelect;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvQuality;

  private ViewMiningGameEquipmentBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivEquipment, @NonNull ImageView ivSelect, @NonNull TextView tvName, @NonNull TextView tvQuality) {
    this.rootView = rootView;
    this.ivEquipment = ivEquipment;
    this.ivSelect = ivSelect;
    this.tvName = tvName;
    this.tvQuality = tvQuality;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewMiningGameEquipmentBinding inflate(@NonNull LayoutInflater inflater) {
    // A binding made this way has a root with no parent and no container layout params until the
    // caller adds it somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewMiningGameEquipmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.view_mining_game_equipment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewMiningGameEquipmentBinding bind(@NonNull View rootView) {
    // The id of the view being looked up; the first one not found is named in the exception.
    int id;
    // A break from any lookup below jumps past the return to the throw, with id left at the id
    // that lookup used.
    missingId: {
      id = R.id.ivEquipment;
      ImageView ivEquipment = ViewBindings.findChildViewById(rootView, id);
      if (ivEquipment == null) {
        break missingId;
      }

      id = R.id.ivSelect;
      ImageView ivSelect = ViewBindings.findChildViewById(rootView, id);
      if (ivSelect == null) {
        break missingId;
      }

      id = R.id.tvName;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      // If tvQuality is the only absent view, the three earlier lookups succeed and the exception
      // names tvQuality.
      id = R.id.tvQuality;
      TextView tvQuality = ViewBindings.findChildViewById(rootView, id);
      if (tvQuality == null) {
        break missingId;
      }

      return new ViewMiningGameEquipmentBinding((LinearLayout) rootView, ivEquipment, ivSelect, tvName, tvQuality);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
