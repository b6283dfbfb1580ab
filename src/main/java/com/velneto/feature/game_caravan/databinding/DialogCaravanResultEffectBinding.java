/*
 * Wraps the dialog layout whose only bound child is a Lottie LottieAnimationView under a
 * LinearLayout root: inflate creates the tree, and bind checks for that one id before building the
 * instance.
 */
package com.velneto.feature.game_caravan.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.airbnb.lottie.LottieAnimationView;
import com.cydanix.R;

/**
 * Binds R.layout.dialog_caravan_result_effect: each field is a view of that layout, looked up by id once in bind.
 */
public final class DialogCaravanResultEffectBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LottieAnimationView effectView;

  private DialogCaravanResultEffectBinding(@NonNull LinearLayout rootView, @NonNull LottieAnimationView effectView) {
    this.rootView = rootView;
    this.effectView = effectView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogCaravanResultEffectBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is passed, so the inflated root is returned free-standing and can be handed
    // straight to a dialog.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogCaravanResultEffectBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so that the inflated root, not the parent, is what bind receives.
    View root = inflater.inflate(R.layout.dialog_caravan_result_effect, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogCaravanResultEffectBinding bind(@NonNull View rootView) {
    // The id of the view being looked up; the first one not found is named in the exception.
    int id;
    // With a single lookup, the only id that can appear in the exception is effectView.
    missingId: {
      id = R.id.effectView;
      LottieAnimationView effectView = ViewBindings.findChildViewById(rootView, id);
      if (effectView == null) {
        break missingId;
      }

      // The root must be a LinearLayout, or the cast throws ClassCastException.
      return new DialogCaravanResultEffectBinding((LinearLayout) rootView, effectView);
    }
    // Reached only when effectView was not found below the root.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
