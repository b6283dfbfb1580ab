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
 * Binds R.layout.view_farm_game_mouse_idle: each field is a view of that layout, looked up by id once in bind.
 */
public final class ViewFarmGameMouseIdleBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final TextView mouseIdleTip;

  @NonNull
  public final LottieAnimationView svgaMouse;

  private ViewFarmGameMouseIdleBinding(@NonNull View rootView, @NonNull TextView mouseIdleTip, @NonNull LottieAnimationView svgaMouse) {
    this.rootView = rootView;
    this.mouseIdleTip = mouseIdleTip;
    this.svgaMouse = svgaMouse;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewFarmGameMouseIdleBinding inflate(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // The layout is a <merge>: its views are added straight to parent, which becomes the root.
    inflater.inflate(R.layout.view_farm_game_mouse_idle, parent);
    return bind(parent);
  }

  @NonNull
  public static ViewFarmGameMouseIdleBinding bind(@NonNull View rootView) {
    // The id of the view being looked up; the first one not found is named in the exception.
    int id;
    missingId: {
      id = R.id.mouseIdleTip;
      TextView mouseIdleTip = ViewBindings.findChildViewById(rootView, id);
      if (mouseIdleTip == null) {
        break missingId;
      }

      id = R.id.svgaMouse;
      LottieAnimationView svgaMouse = ViewBindings.findChildViewById(rootView, id);
      if (svgaMouse == null) {
        break missingId;
      }

      return new ViewFarmGameMouseIdleBinding(rootView, mouseIdleTip, svgaMouse);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
