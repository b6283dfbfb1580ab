/*
 * Binds the view_mining_game_notify_for_live merge layout, whose two Lottie animation views and
 * two text views are placed directly into a parent the caller supplies. inflate adds the children
 * to that parent and binds against it. bind can also be called on a container that already holds
 * those views. Lookups run in the order animView, onMicTip, redPackageLottieAnimationView, text.
 */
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
 * Binds R.layout.view_mining_game_notify_for_live: each field is a view of that layout, looked up by id once in bind.
 */
public final class ViewMiningGameNotifyForLiveBinding implements ViewBinding {
  /**
   * The same object as the parent given to inflate. It is not part of the layout, so it can be any
   * View subtype and is stored uncast.
   */
  @NonNull
  private final View rootView;

  @NonNull
  public final LottieAnimationView animView;

  @NonNull
  public final TextView onMicTip;

  @NonNull
  public final LottieAnimationView redPackageLottieAnimationView;

  @NonNull
  public final TextView text;

  private ViewMiningGameNotifyForLiveBinding(@NonNull View rootView, @NonNull LottieAnimationView animView, @NonNull TextView onMicTip, @NonNull LottieAnimationView redPackageLottieAnimationView, @NonNull TextView text) {
    this.rootView = rootView;
    this.animView = animView;
    this.onMicTip = onMicTip;
    this.redPackageLottieAnimationView = redPackageLottieAnimationView;
    this.text = text;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewMiningGameNotifyForLiveBinding inflate(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
    // The null check comes before inflating, so nothing is added when parent is null; the message
    // is the parameter name.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // The layout is a <merge>: its views are added straight to parent, which becomes the root.
    inflater.inflate(R.layout.view_mining_game_notify_for_live, parent);
    // bind runs only after the children are added. Binding before inflating would find none of the
    // ids and throw.
    return bind(parent);
  }

  @NonNull
  public static ViewMiningGameNotifyForLiveBinding bind(@NonNull View rootView) {
    // The id of the view being looked up; the first one not found is named in the exception.
    int id;
    missingId: {
      id = R.id.animView;
      LottieAnimationView animView = ViewBindings.findChildViewById(rootView, id);
      if (animView == null) {
        break missingId;
      }

      id = R.id.onMicTip;
      TextView onMicTip = ViewBindings.findChildViewById(rootView, id);
      if (onMicTip == null) {
        break missingId;
      }

      id = R.id.redPackageLottieAnimationView;
      LottieAnimationView redPackageLottieAnimationView = ViewBindings.findChildViewById(rootView, id);
      if (redPackageLottieAnimationView == null) {
        break missingId;
      }

      id = R.id.text;
      TextView text = ViewBindings.findChildViewById(rootView, id);
      if (text == null) {
        break missingId;
      }

      // Views with these ids placed elsewhere under rootView, outside this layout, would also
      // satisfy the lookups, since the search covers all of rootView's descendants.
      return new ViewMiningGameNotifyForLiveBinding(rootView, animView, onMicTip, redPackageLottieAnimationView, text);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
