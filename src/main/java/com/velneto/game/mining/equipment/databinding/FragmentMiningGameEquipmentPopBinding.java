/*
 * Holds the LinearLayout root of fragment_mining_game_equipment_pop with its contentContainer and
 * gameRvEquipment children. inflate builds the tree, attaches it to parent only when
 * attachToParent is true, and passes the root to bind. bind returns a holder only when both
 * children are found.
 */
package com.velneto.game.mining.equipment.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.cydanix.R;

/**
 * Binds R.layout.fragment_mining_game_equipment_pop: each field is a view of that layout, looked up by id once in bind.
 */
public final class FragmentMiningGameEquipmentPopBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ConstraintLayout contentContainer;

  @NonNull
  public final RecyclerView gameRvEquipment;

  private FragmentMiningGameEquipmentPopBinding(@NonNull LinearLayout rootView, @NonNull ConstraintLayout contentContainer, @NonNull RecyclerView gameRvEquipment) {
    this.rootView = rootView;
    this.contentContainer = contentContainer;
    this.gameRvEquipment = gameRvEquipment;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentMiningGameEquipmentPopBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent with false gives a detached tree that the caller attaches later through
    // getRoot().
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentMiningGameEquipmentPopBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating detached and then calling addView keeps the returned view the layout's own root,
    // which bind needs for its LinearLayout cast; with attachToRoot true the inflater would return
    // parent. A null parent with attachToParent true makes addView throw NullPointerException.
    View root = inflater.inflate(R.layout.fragment_mining_game_equipment_pop, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentMiningGameEquipmentPopBinding bind(@NonNull View rootView) {
    // The id of the view being looked up; the first one not found is named in the exception.
    int id;
    missingId: {
      id = R.id.contentContainer;
      ConstraintLayout contentContainer = ViewBindings.findChildViewById(rootView, id);
      if (contentContainer == null) {
        break missingId;
      }

      id = R.id.gameRvEquipment;
      // Lookup order decides the report: a missing contentContainer is named even when
      // gameRvEquipment is also missing.
      RecyclerView gameRvEquipment = ViewBindings.findChildViewById(rootView, id);
      if (gameRvEquipment == null) {
        break missingId;
      }

      // A root that is not a LinearLayout throws ClassCastException here, after both lookups have
      // succeeded.
      return new FragmentMiningGameEquipmentPopBinding((LinearLayout) rootView, contentContainer, gameRvEquipment);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
