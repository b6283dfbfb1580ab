package com.velneto.game.mining.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.cydanix.R;

/**
 * Binds R.layout.view_mining_game_steal_playmate_tips: each field is a view of that layout, looked up by id once in bind.
 */
public final class ViewMiningGameStealPlaymateTipsBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final ImageView tipsIcon;

  @NonNull
  public final TextView tipsStealPlaymate;

  private ViewMiningGameStealPlaymateTipsBinding(@NonNull View rootView, @NonNull ImageView tipsIcon, @NonNull TextView tipsStealPlaymate) {
    this.rootView = rootView;
    this.tipsIcon = tipsIcon;
    this.tipsStealPlaymate = tipsStealPlaymate;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewMiningGameStealPlaymateTipsBinding inflate(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // The layout is a <merge>: its views are added straight to parent, which becomes the root.
    inflater.inflate(R.layout.view_mining_game_steal_playmate_tips, parent);
    return bind(parent);
  }

  @NonNull
  public static ViewMiningGameStealPlaymateTipsBinding bind(@NonNull View rootView) {
    // The id of the view being looked up; the first one not found is named in the exception.
    int id;
    missingId: {
      id = R.id.tipsIcon;
      ImageView tipsIcon = ViewBindings.findChildViewById(rootView, id);
      if (tipsIcon == null) {
        break missingId;
      }

      id = R.id.tipsStealPlaymate;
      TextView tipsStealPlaymate = ViewBindings.findChildViewById(rootView, id);
      if (tipsStealPlaymate == null) {
        break missingId;
      }

      return new ViewMiningGameStealPlaymateTipsBinding(rootView, tipsIcon, tipsStealPlaymate);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
