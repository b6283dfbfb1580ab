package com.velneto.game.mining.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.cydanix.R;

/**
 * Binds R.layout.view_mining_game_include_top_right: each field is a view of that layout, looked up by id once in bind.
 */
public final class ViewMiningGameIncludeTopRightBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final TextView amount;

  @NonNull
  public final View withdraw;

  private ViewMiningGameIncludeTopRightBinding(@NonNull View rootView, @NonNull TextView amount, @NonNull View withdraw) {
    this.rootView = rootView;
    this.amount = amount;
    this.withdraw = withdraw;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewMiningGameIncludeTopRightBinding inflate(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // The layout is a <merge>: its views are added straight to parent, which becomes the root.
    inflater.inflate(R.layout.view_mining_game_include_top_right, parent);
    return bind(parent);
  }

  @NonNull
  public static ViewMiningGameIncludeTopRightBinding bind(@NonNull View rootView) {
    // The id of the view being looked up; the first one not found is named in the exception.
    int id;
    missingId: {
      id = R.id.amount;
      TextView amount = ViewBindings.findChildViewById(rootView, id);
      if (amount == null) {
        break missingId;
      }

      id = R.id.withdraw;
      View withdraw = ViewBindings.findChildViewById(rootView, id);
      if (withdraw == null) {
        break missingId;
      }

      return new ViewMiningGameIncludeTopRightBinding(rootView, amount, withdraw);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
