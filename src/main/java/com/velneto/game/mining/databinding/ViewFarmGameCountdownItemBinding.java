/*
 * Binds one view_farm_game_countdown_item: a LinearLayout root whose digit TextView is the only
 * bound child. It works on its own through inflate, and ViewFarmGameCountdownBinding also calls
 * its bind for each of its six slots.
 */
package com.velneto.game.mining.databinding;

import android.widget.TextView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.cydanix.R;

/**
 * Binds R.layout.view_farm_game_countdown_item: each field is a view of that layout, looked up by id once in bind.
 */
public final class ViewFarmGameCountdownItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView digit;

  private ViewFarmGameCountdownItemBinding(@NonNull LinearLayout rootView, @NonNull TextView digit) {
    this.digit = digit;
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewFarmGameCountdownItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewFarmGameCountdownItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.view_farm_game_countdown_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewFarmGameCountdownItemBinding bind(@NonNull View rootView) {
    // Checked explicitly despite the annotation, so a null root gives a NullPointerException with
    // the message rootView instead of failing inside the lookup.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }
    // No labeled block here: with one lookup the missing id can only be R.id.digit, so the message
    // is built inline.
    TextView digit = ViewBindings.findChildViewById(rootView, R.id.digit);
    if (digit == null) {
      throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(R.id.digit)));
    }
    return new ViewFarmGameCountdownItemBinding((LinearLayout) rootView, digit);
  }
}
