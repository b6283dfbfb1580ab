/*
 * Inflates or wraps the view_jackpot_win_effect layout, binding its jackpotNumber and videoView
 * children under a LinearLayout root. bind looks up jackpotNumber first, then videoView, and
 * throws naming the first one not found; both must be present for a binding to exist.
 */
package com.velneto.ui.res.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.alrivio.core.uikit.view.gtv.GiftTransparentVideoViewV2;
import com.cydanix.R;
import com.velneto.ui.res.jackpot.JackpotNumberView;

/**
 * Binds R.layout.view_jackpot_win_effect: each field is a view of that layout, looked up by id once in bind.
 */
public final class ViewJackpotWinEffectBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final JackpotNumberView jackpotNumber;

  /**
   * Declared as GiftTransparentVideoViewV2, so a view of another class under R.id.videoView makes
   * the lookup in bind throw ClassCastException rather than take the missing-id path.
   */
  @NonNull
  public final GiftTransparentVideoViewV2 videoView;

  private ViewJackpotWinEffectBinding(@NonNull LinearLayout rootView, @NonNull JackpotNumberView jackpotNumber, @NonNull GiftTransparentVideoViewV2 videoView) {
    this.rootView = rootView;
    this.jackpotNumber = jackpotNumber;
    this.videoView = videoView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewJackpotWinEffectBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewJackpotWinEffectBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here. Attaching happens through addView below, so parent must
    // be non-null whenever attachToParent is true.
    View root = inflater.inflate(R.layout.view_jackpot_win_effect, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewJackpotWinEffectBinding bind(@NonNull View rootView) {
    // The id of the view being looked up; the first one not found is named in the exception.
    int id;
    missingId: {
      id = R.id.jackpotNumber;
      JackpotNumberView jackpotNumber = ViewBindings.findChildViewById(rootView, id);
      if (jackpotNumber == null) {
        break missingId;
      }

      id = R.id.videoView;
      GiftTransparentVideoViewV2 videoView = ViewBindings.findChildViewById(rootView, id);
      if (videoView == null) {
        break missingId;
      }

      // The cast needs a LinearLayout root and runs only after both children have been found.
      return new ViewJackpotWinEffectBinding((LinearLayout) rootView, jackpotNumber, videoView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
