/*
 * Binds the view_mining_game_mine_items layout: a LinearLayout root with one claim button and nine
 * MiningGameItemView slots, held as separate fields farm0 to farm8. The layout can be inflated on
 * its own or bound from an existing view. bind looks up the button first and then the nine slots
 * in index order, and builds the binding only when all ten views are found. No array or list of
 * the slots is kept, so callers that loop over them must gather the fields themselves.
 */
package com.velneto.game.mining.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.cydanix.R;
import com.velneto.game.mining.view.MiningGameItemView;

/**
 * Binds R.layout.view_mining_game_mine_items: each field is a view of that layout, looked up by id once in bind.
 */
public final class ViewMiningGameMineItemsBinding implements ViewBinding {
  /**
   * Returned by getRoot typed as LinearLayout, and bind's cast requires the layout's top view to
   * be one.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView claimButton;

  /**
   * The slot fields farm0 to farm8 each come from the id of the same name. The count of nine is
   * fixed by these fields and by the constructor.
   */
  @NonNull
  public final MiningGameItemView farm0;

  @NonNull
  public final MiningGameItemView farm1;

  @NonNull
  public final MiningGameItemView farm2;

  @NonNull
  public final MiningGameItemView farm3;

  @NonNull
  public final MiningGameItemView farm4;

  @NonNull
  public final MiningGameItemView farm5;

  @NonNull
  public final MiningGameItemView farm6;

  @NonNull
  public final MiningGameItemView farm7;

  @NonNull
  public final MiningGameItemView farm8;

  private ViewMiningGameMineItemsBinding(@NonNull LinearLayout rootView, @NonNull TextView claimButton, @NonNull MiningGameItemView farm0, @NonNull MiningGameItemView farm1, @NonNull MiningGameItemView farm2, @NonNull MiningGameItemView farm3, @NonNull MiningGameItemView farm4, @NonNull MiningGameItemView farm5, @NonNull MiningGameItemView farm6, @NonNull MiningGameItemView farm7, @NonNull MiningGameItemView farm8) {
    this.rootView = rootView;
    this.claimButton = claimButton;
    this.farm0 = farm0;
    this.farm1 = farm1;
    this.farm2 = farm2;
    this.farm3 = farm3;
    this.farm4 = farm4;
    this.farm5 = farm5;
    this.farm6 = farm6;
    this.farm7 = farm7;
    this.farm8 = farm8;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewMiningGameMineItemsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewMiningGameMineItemsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The third argument stays false so the inflater returns this layout's root. A given parent
    // only supplies LayoutParams until addView below.
    View root = inflater.inflate(R.layout.view_mining_game_mine_items, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewMiningGameMineItemsBinding bind(@NonNull View rootView) {
    // The id of the view being looked up; the first one not found is named in the exception.
    int id;
    // Ten lookups run in order: claimButton, then farm0 to farm8. If farm3 and farm7 are both
    // missing, the block exits with id set to R.id.farm3 and farm4 to farm8 are never searched, so
    // fixing farm3 alone brings up the farm7 error on the next run.
    missingId: {
      id = R.id.claimButton;
      TextView claimButton = ViewBindings.findChildViewById(rootView, id);
      if (claimButton == null) {
        break missingId;
      }

      id = R.id.farm0;
      MiningGameItemView farm0 = ViewBindings.findChildViewById(rootView, id);
      if (farm0 == null) {
        break missingId;
      }

      id = R.id.farm1;
      MiningGameItemView farm1 = ViewBindings.findChildViewById(rootView, id);
      if (farm1 == null) {
        break missingId;
      }

      id = R.id.farm2;
      MiningGameItemView farm2 = ViewBindings.findChildViewById(rootView, id);
      if (farm2 == null) {
        break missingId;
      }

      id = R.id.farm3;
      MiningGameItemView farm3 = ViewBindings.findChildViewById(rootView, id);
      if (farm3 == null) {
        break missingId;
      }

      id = R.id.farm4;
      MiningGameItemView farm4 = ViewBindings.findChildViewById(rootView, id);
      if (farm4 == null) {
        break missingId;
      }

      id = R.id.farm5;
      MiningGameItemView farm5 = ViewBindings.findChildViewById(rootView, id);
      if (farm5 == null) {
        break missingId;
      }

      id = R.id.farm6;
      MiningGameItemView farm6 = ViewBindings.findChildViewById(rootView, id);
      if (farm6 == null) {
        break missingId;
      }

      id = R.id.farm7;
      MiningGameItemView farm7 = ViewBindings.findChildViewById(rootView, id);
      if (farm7 == null) {
        break missingId;
      }

      id = R.id.farm8;
      MiningGameItemView farm8 = ViewBindings.findChildViewById(rootView, id);
      if (farm8 == null) {
        break missingId;
      }

      // Arguments must follow the constructor's order, claim button first and then the slots by
      // index. Two swapped farm arguments would still compile but would swap the fields.
      return new ViewMiningGameMineItemsBinding((LinearLayout) rootView, claimButton, farm0, farm1, farm2, farm3, farm4, farm5, farm6, farm7, farm8);
    }
    // Resources.getResourceName throws Resources.NotFoundException if the id is not in the
    // resource table, and that exception then replaces the NullPointerException.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
