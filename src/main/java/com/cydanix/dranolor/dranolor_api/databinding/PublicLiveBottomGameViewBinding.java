/*
 * Binds the bottom game layout, exposing two child views typed only as View, so callers that need
 * a specific widget type must cast them. inflate loads the layout and calls bind, which finds both
 * ids in order and throws a NullPointerException naming the first one missing.
 */
package com.cydanix.dranolor.dranolor_api.databinding;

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
 * Binds R.layout.public_live_bottom_game_view: each field is a view of that layout, looked up by id once in bind.
 */
public final class PublicLiveBottomGameViewBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final View sendGameId;

  @NonNull
  public final View sendGamePicture;

  private PublicLiveBottomGameViewBinding(@NonNull LinearLayout rootView, @NonNull View sendGameId, @NonNull View sendGamePicture) {
    this.rootView = rootView;
    this.sendGameId = sendGameId;
    this.sendGamePicture = sendGamePicture;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PublicLiveBottomGameViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PublicLiveBottomGameViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater does not attach the root. When asked, attaching happens through addView, so the
    // returned binding's root is the inflated layout.
    View root = inflater.inflate(R.layout.public_live_bottom_game_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PublicLiveBottomGameViewBinding bind(@NonNull View rootView) {
    // The id of the view being looked up; the first one not found is named in the exception.
    int id;
    // sendGameId is checked first, so if both ids are absent the exception names sendGameId.
    // sendGamePicture is looked up only after sendGameId was found.
    missingId: {
      id = R.id.sendGameId;
      View sendGameId = ViewBindings.findChildViewById(rootView, id);
      if (sendGameId == null) {
        break missingId;
      }

      id = R.id.sendGamePicture;
      View sendGamePicture = ViewBindings.findChildViewById(rootView, id);
      if (sendGamePicture == null) {
        break missingId;
      }

      return new PublicLiveBottomGameViewBinding((LinearLayout) rootView, sendGameId, sendGamePicture);
    }
    // getResourceName turns the numeric id into its full resource name for the message; this runs
    // only on the failure path.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
