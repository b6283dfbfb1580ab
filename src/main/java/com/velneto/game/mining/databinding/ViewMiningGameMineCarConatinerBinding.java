/*
 * Binds the view_mining_game_mine_car_conatiner merge layout into a parent the caller supplies. It
 * exposes the two included sub-layouts as nested bindings and the strongGuideClaim view as a plain
 * View. For each included view, bind first finds its top view by id in this layout and then hands
 * it to that sub-layout's own bind, so one call here binds the whole tree. The order is
 * mineCarFull, then mineCarUnFull, then strongGuideClaim.
 */
package com.velneto.game.mining.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.cydanix.R;

/**
 * Binds R.layout.view_mining_game_mine_car_conatiner: each field is a view of that layout, looked up by id once in bind.
 */
public final class ViewMiningGameMineCarConatinerBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  /**
   * Binding of the included full-car layout. Its root is the view found under the id mineCarFull,
   * which that binding's bind requires to be a FrameLayout.
   */
  @NonNull
  public final ViewMiningGameMineCarConatinerMineCarFullBinding mineCarFull;

  @NonNull
  public final ViewMiningGameMineCarConatinerMineCarUnFullBinding mineCarUnFull;

  /**
   * Typed only as View, so no widget-specific type is required of it.
   */
  @NonNull
  public final View strongGuideClaim;

  private ViewMiningGameMineCarConatinerBinding(@NonNull View rootView, @NonNull ViewMiningGameMineCarConatinerMineCarFullBinding mineCarFull, @NonNull ViewMiningGameMineCarConatinerMineCarUnFullBinding mineCarUnFull, @NonNull View strongGuideClaim) {
    this.rootView = rootView;
    this.mineCarFull = mineCarFull;
    this.mineCarUnFull = mineCarUnFull;
    this.strongGuideClaim = strongGuideClaim;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewMiningGameMineCarConatinerBinding inflate(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // The layout is a <merge>: its views are added straight to parent, which becomes the root.
    inflater.inflate(R.layout.view_mining_game_mine_car_conatiner, parent);
    return bind(parent);
  }

  @NonNull
  public static ViewMiningGameMineCarConatinerBinding bind(@NonNull View rootView) {
    // The id of the view being looked up; the first one not found is named in the exception.
    int id;
    missingId: {
      id = R.id.mineCarFull;
      View mineCarFull_ = ViewBindings.findChildViewById(rootView, id);
      if (mineCarFull_ == null) {
        break missingId;
      }
      // The nested bind runs before the next id is searched. If a view inside the included layout
      // is missing, that bind's exception, which names the inner id, propagates from here and
      // mineCarUnFull is never searched.
      ViewMiningGameMineCarConatinerMineCarFullBinding mineCarFull = ViewMiningGameMineCarConatinerMineCarFullBinding.bind(mineCarFull_);

      id = R.id.mineCarUnFull;
      View mineCarUnFull_ = ViewBindings.findChildViewById(rootView, id);
      if (mineCarUnFull_ == null) {
        break missingId;
      }
      ViewMiningGameMineCarConatinerMineCarUnFullBinding mineCarUnFull = ViewMiningGameMineCarConatinerMineCarUnFullBinding.bind(mineCarUnFull_);

      id = R.id.strongGuideClaim;
      View strongGuideClaim = ViewBindings.findChildViewById(rootView, id);
      if (strongGuideClaim == null) {
        break missingId;
      }

      // rootView is kept uncast because a merge layout's root is whatever parent it was inflated
      // into.
      return new ViewMiningGameMineCarConatinerBinding(rootView, mineCarFull, mineCarUnFull, strongGuideClaim);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
