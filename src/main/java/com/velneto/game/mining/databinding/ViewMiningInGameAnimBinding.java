package com.velneto.game.mining.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.annotation.NonNull;
import android.widget.ImageView;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.cydanix.R;

/**
 * Binds R.layout.view_mining_in_game_anim: each field is a view of that layout, looked up by id once in bind.
 */
public final class ViewMiningInGameAnimBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final ImageView cardFlyView;

  @NonNull
  public final ImageView equipmentPieceAnim;

  private ViewMiningInGameAnimBinding(@NonNull View rootView, @NonNull ImageView cardFlyView, @NonNull ImageView equipmentPieceAnim) {
    this.rootView = rootView;
    this.cardFlyView = cardFlyView;
    this.equipmentPieceAnim = equipmentPieceAnim;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewMiningInGameAnimBinding inflate(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // The layout is a <merge>: its views are added straight to parent, which becomes the root.
    inflater.inflate(R.layout.view_mining_in_game_anim, parent);
    return bind(parent);
  }

  @NonNull
  public static ViewMiningInGameAnimBinding bind(@NonNull View rootView) {
    // The id of the view being looked up; the first one not found is named in the exception.
    int id;
    missingId: {
      id = R.id.cardFlyView;
      ImageView cardFlyView = ViewBindings.findChildViewById(rootView, id);
      if (cardFlyView == null) {
        break missingId;
      }

      id = R.id.equipmentPieceAnim;
      ImageView equipmentPieceAnim = ViewBindings.findChildViewById(rootView, id);
      if (equipmentPieceAnim == null) {
        break missingId;
      }

      return new ViewMiningInGameAnimBinding(rootView, cardFlyView, equipmentPieceAnim);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
