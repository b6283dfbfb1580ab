package com.velneto.game.mining.databinding;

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
 * Binds R.layout.view_farm_game_countdown: each field is a view of that layout, looked up by id once in bind.
 */
public final class ViewFarmGameCountdownBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final View countdown0;

  @NonNull
  public final View countdown1;

  @NonNull
  public final View countdown2;

  @NonNull
  public final View countdown3;

  @NonNull
  public final View countdown4;

  @NonNull
  public final View countdown5;

  private ViewFarmGameCountdownBinding(@NonNull LinearLayout rootView, @NonNull View countdown0, @NonNull View countdown1, @NonNull View countdown2, @NonNull View countdown3, @NonNull View countdown4, @NonNull View countdown5) {
    this.rootView = rootView;
    this.countdown0 = countdown0;
    this.countdown1 = countdown1;
    this.countdown2 = countdown2;
    this.countdown3 = countdown3;
    this.countdown4 = countdown4;
    this.countdown5 = countdown5;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewFarmGameCountdownBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewFarmGameCountdownBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.view_farm_game_countdown, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewFarmGameCountdownBinding bind(@NonNull View rootView) {
    // The id of the view being looked up; the first one not found is named in the exception.
    int id;
    missingId: {
      id = R.id.countdown0;
      View countdown0 = ViewBindings.findChildViewById(rootView, id);
      if (countdown0 == null) {
        break missingId;
      }

      id = R.id.countdown1;
      View countdown1 = ViewBindings.findChildViewById(rootView, id);
      if (countdown1 == null) {
        break missingId;
      }

      id = R.id.countdown2;
      View countdown2 = ViewBindings.findChildViewById(rootView, id);
      if (countdown2 == null) {
        break missingId;
      }

      id = R.id.countdown3;
      View countdown3 = ViewBindings.findChildViewById(rootView, id);
      if (countdown3 == null) {
        break missingId;
      }

      id = R.id.countdown4;
      View countdown4 = ViewBindings.findChildViewById(rootView, id);
      if (countdown4 == null) {
        break missingId;
      }

      id = R.id.countdown5;
      View countdown5 = ViewBindings.findChildViewById(rootView, id);
      if (countdown5 == null) {
        break missingId;
      }

      return new ViewFarmGameCountdownBinding((LinearLayout) rootView, countdown0, countdown1, countdown2, countdown3, countdown4, countdown5);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
