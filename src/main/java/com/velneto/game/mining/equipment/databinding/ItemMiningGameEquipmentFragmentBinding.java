/*
 * Gives typed access to the item_mining_game_equipment_fragment layout: an ImageView, a
 * ProgressBar and a TextView under a LinearLayout root. Both inflate overloads pass the new root
 * to bind. bind looks the three views up in the order ivFragment, progressBar, tvProgress and
 * builds the binding only when every one is found.
 */
package com.velneto.game.mining.equipment.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.cydanix.R;

/**
 * Binds R.layout.item_mining_game_equipment_fragment: each field is a view of that layout, looked up by id once in bind.
 */
public final class ItemMiningGameEquipmentFragmentBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivFragment;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final TextView tvProgress;

  private ItemMiningGameEquipmentFragmentBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivFragment, @NonNull ProgressBar progressBar, @NonNull TextView tvProgress) {
    this.rootView = rootView;
    this.ivFragment = ivFragment;
    this.progressBar = progressBar;
    this.tvProgress = tvProgress;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemMiningGameEquipmentFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent, the root gets no layout params from a container and stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemMiningGameEquipmentFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_mining_game_equipment_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemMiningGameEquipmentFragmentBinding bind(@NonNull View rootView) {
    // The id of the view being looked up; the first one not found is named in the exception.
    int id;
    // Breaking out of this block skips the return, so the code after it runs only when a lookup
    // failed, with id still holding that lookup's id.
    missingId: {
      id = R.id.ivFragment;
      // findChildViewById is generic and returns null when no view has this id. A view with this
      // id that is not an ImageView fails with ClassCastException at this assignment.
      ImageView ivFragment = ViewBindings.findChildViewById(rootView, id);
      if (ivFragment == null) {
        break missingId;
      }

      // Reached only when ivFragment exists. If ivFragment is missing, progressBar and tvProgress
      // are never searched for.
      id = R.id.progressBar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.tvProgress;
      TextView tvProgress = ViewBindings.findChildViewById(rootView, id);
      if (tvProgress == null) {
        break missingId;
      }

      return new ItemMiningGameEquipmentFragmentBinding((LinearLayout) rootView, ivFragment, progressBar, tvProgress);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
