package com.velneto.game.mining.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.airbnb.lottie.LottieAnimationView;
import com.cydanix.R;

/**
 * Binds R.layout.view_mining_game_butler: each field is a view of that layout, looked up by id once in bind.
 */
public final class ViewMiningGameButlerBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final LottieAnimationView svgaButler;

  @NonNull
  public final TextView tvCountdown;

  @NonNull
  public final View clickArea;

  private ViewMiningGameButlerBinding(@NonNull View rootView, @NonNull LottieAnimationView svgaButler, @NonNull TextView tvCountdown, @NonNull View clickArea) {
    this.rootView = rootView;
    this.svgaButler = svgaButler;
    this.tvCountdown = tvCountdown;
    this.clickArea = clickArea;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewMiningGameButlerBinding inflate(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // The layout is a <merge>: its views are added straight to parent, which becomes the root.
    inflater.inflate(R.layout.view_mining_game_butler, parent);
    return bind(parent);
  }

  @NonNull
  public static ViewMiningGameButlerBinding bind(@NonNull View rootView) {
    // The id of the view being looked up; the first one not found is named in the exception.
    int id;
    missingId: {
      id = R.id.svgaButler;
      LottieAnimationView svgaButler = ViewBindings.findChildViewById(rootView, id);
      if (svgaButler == null) {
        break missingId;
      }

      id = R.id.tvCountdown;
      TextView tvCountdown = ViewBindings.findChildViewById(rootView, id);
      if (tvCountdown == null) {
        break missingId;
      }

      id = R.id.clickArea;

      View clickArea = ViewBindings.findChildViewById(rootView, id);

      if (clickArea == null) {

        break missingId;

      }


      return new ViewMiningGameButlerBinding(rootView, svgaButler, tvCountdown, clickArea);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
