/*
 * Binds the view_mining_game_notify_for_live_v1 merge layout into a parent the caller supplies.
 * The layout holds a Lottie animation view, a countdown label, a ConstraintLayout Group, an on-mic
 * rate label and an ArtisticTextViewV2. It shares the ids animView and text with the non-v1 notify
 * binding, but here text is an ArtisticTextViewV2 rather than a TextView. In this layout,
 * countdown, countdownGroup and onMicRate stand where that binding has onMicTip and
 * redPackageLottieAnimationView.
 */
package com.velneto.game.mining.databinding;

import android.view.LayoutInflater;
import android.view.View;
import com.airbnb.lottie.LottieAnimationView;
import android.view.ViewGroup;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Group;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.alrivio.core.uikit.view.ArtisticTextViewV2;
import com.cydanix.R;

/**
 * Binds R.layout.view_mining_game_notify_for_live_v1: each field is a view of that layout, looked up by id once in bind.
 */
public final class ViewMiningGameNotifyForLiveV1Binding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final LottieAnimationView animView;

  @NonNull
  public final TextView countdown;

  /**
   * A ConstraintLayout Group is a helper, not a drawn view. Setting its visibility changes the
   * visibility of the views it references.
   */
  @NonNull
  public final Group countdownGroup;

  @NonNull
  public final TextView onMicRate;

  @NonNull
  public final ArtisticTextViewV2 text;

  private ViewMiningGameNotifyForLiveV1Binding(@NonNull View rootView, @NonNull LottieAnimationView animView, @NonNull TextView countdown, @NonNull Group countdownGroup, @NonNull TextView onMicRate, @NonNull ArtisticTextViewV2 text) {
    this.rootView = rootView;
    this.animView = animView;
    this.countdown = countdown;
    this.countdownGroup = countdownGroup;
    this.onMicRate = onMicRate;
    this.text = text;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewMiningGameNotifyForLiveV1Binding inflate(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
    // Rejects a null parent before any inflation, so a failed call leaves no views added.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // The layout is a <merge>: its views are added straight to parent, which becomes the root.
    inflater.inflate(R.layout.view_mining_game_notify_for_live_v1, parent);
    return bind(parent);
  }

  @NonNull
  public static ViewMiningGameNotifyForLiveV1Binding bind(@NonNull View rootView) {
    // The id of the view being looked up; the first one not found is named in the exception.
    int id;
    missingId: {
      id = R.id.animView;
      LottieAnimationView animView = ViewBindings.findChildViewById(rootView, id);
      if (animView == null) {
        break missingId;
      }

      id = R.id.countdown;
      TextView countdown = ViewBindings.findChildViewById(rootView, id);
      if (countdown == null) {
        break missingId;
      }

      id = R.id.countdownGroup;
      Group countdownGroup = ViewBindings.findChildViewById(rootView, id);
      if (countdownGroup == null) {
        break missingId;
      }

      id = R.id.onMicRate;
      TextView onMicRate = ViewBindings.findChildViewById(rootView, id);
      if (onMicRate == null) {
        break missingId;
      }

      id = R.id.text;
      // findChildViewById is generic and returns whatever type the variable asks for. A view with
      // id text that is not an ArtisticTextViewV2 therefore fails here with a ClassCastException,
      // not the missing-view message.
      ArtisticTextViewV2 text = ViewBindings.findChildViewById(rootView, id);
      if (text == null) {
        break missingId;
      }

      // The binding is built only after all five lookups succeed. An earlier failure leaves id
      // holding that view's id for the message below.
      return new ViewMiningGameNotifyForLiveV1Binding(rootView, animView, countdown, countdownGroup, onMicRate, text);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
