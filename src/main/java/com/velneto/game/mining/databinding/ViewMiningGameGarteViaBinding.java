package com.velneto.game.mining.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.alrivio.core.uikit.view.UiKitSVGARecycledImageView;
import com.cydanix.R;

/**
 * Binds R.layout.view_mining_game_garte_via: each field is a view of that layout, looked up by id once in bind.
 */
public final class ViewMiningGameGarteViaBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final UiKitSVGARecycledImageView svga;

  @NonNull
  public final TextView tvContent;

  private ViewMiningGameGarteViaBinding(@NonNull View rootView, @NonNull UiKitSVGARecycledImageView svga, @NonNull TextView tvContent) {
    this.rootView = rootView;
    this.svga = svga;
    this.tvContent = tvContent;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewMiningGameGarteViaBinding inflate(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // The layout is a <merge>: its views are added straight to parent, which becomes the root.
    inflater.inflate(R.layout.view_mining_game_garte_via, parent);
    return bind(parent);
  }

  @NonNull
  public static ViewMiningGameGarteViaBinding bind(@NonNull View rootView) {
    // The id of the view being looked up; the first one not found is named in the exception.
    int id;
    missingId: {
      id = R.id.svga;
      UiKitSVGARecycledImageView svga = ViewBindings.findChildViewById(rootView, id);
      if (svga == null) {
        break missingId;
      }

      id = R.id.tvContent;
      TextView tvContent = ViewBindings.findChildViewById(rootView, id);
      if (tvContent == null) {
        break missingId;
      }

      return new ViewMiningGameGarteViaBinding(rootView, svga, tvContent);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
