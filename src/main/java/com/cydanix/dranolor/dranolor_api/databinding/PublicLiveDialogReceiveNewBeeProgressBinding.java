/*
 * Wraps the receive-new-bee progress dialog layout and exposes six children under the LinearLayout
 * root: a plain View, four TextViews and a RecyclerView. Creation always goes through bind, either
 * directly on an existing tree or after one of the inflate overloads. bind resolves
 * backgroundView, intervalText, newBeeCountText, rankScoreText, recyclerView and tvEmpty in that
 * order. It throws at the first one it cannot find, so a binding never holds a null field.
 */
package com.cydanix.dranolor.dranolor_api.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.cydanix.R;

/**
 * Binds R.layout.public_live_dialog_receive_new_bee_progress: each field is a view of that layout, looked up by id once in bind.
 */
public final class PublicLiveDialogReceiveNewBeeProgressBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Typed as plain View, so only View methods are available on it without a cast, and any view
   * type under this id passes the lookup.
   */
  @NonNull
  public final View backgroundView;

  @NonNull
  public final TextView intervalText;

  @NonNull
  public final TextView newBeeCountText;

  @NonNull
  public final TextView rankScoreText;

  @NonNull
  public final RecyclerView recyclerView;

  /**
   * Bound as a required view like recyclerView, so bind fails if either id is absent from the
   * layout.
   */
  @NonNull
  public final TextView tvEmpty;

  private PublicLiveDialogReceiveNewBeeProgressBinding(@NonNull LinearLayout rootView, @NonNull View backgroundView, @NonNull TextView intervalText, @NonNull TextView newBeeCountText, @NonNull TextView rankScoreText, @NonNull RecyclerView recyclerView, @NonNull TextView tvEmpty) {
    this.rootView = rootView;
    this.backgroundView = backgroundView;
    this.intervalText = intervalText;
    this.newBeeCountText = newBeeCountText;
    this.rankScoreText = rankScoreText;
    this.recyclerView = recyclerView;
    this.tvEmpty = tvEmpty;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PublicLiveDialogReceiveNewBeeProgressBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent, so the returned root is unattached and has no parent-derived
    // layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PublicLiveDialogReceiveNewBeeProgressBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Here the parent only shapes the root's layout params; adding the root to it happens in the
    // next step, when requested.
    View root = inflater.inflate(R.layout.public_live_dialog_receive_new_bee_progress, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PublicLiveDialogReceiveNewBeeProgressBinding bind(@NonNull View rootView) {
    // The id of the view being looked up; the first one not found is named in the exception.
    int id;
    // Leaving this block by break is the only path to the throw below; the return inside is the
    // only successful exit.
    missingId: {
      id = R.id.backgroundView;
      View backgroundView = ViewBindings.findChildViewById(rootView, id);
      if (backgroundView == null) {
        break missingId;
      }

      id = R.id.intervalText;
      TextView intervalText = ViewBindings.findChildViewById(rootView, id);
      if (intervalText == null) {
        break missingId;
      }

      id = R.id.newBeeCountText;
      TextView newBeeCountText = ViewBindings.findChildViewById(rootView, id);
      if (newBeeCountText == null) {
        break missingId;
      }

      id = R.id.rankScoreText;
      TextView rankScoreText = ViewBindings.findChildViewById(rootView, id);
      if (rankScoreText == null) {
        break missingId;
      }

      id = R.id.recyclerView;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.tvEmpty;
      TextView tvEmpty = ViewBindings.findChildViewById(rootView, id);
      if (tvEmpty == null) {
        break missingId;
      }

      return new PublicLiveDialogReceiveNewBeeProgressBinding((LinearLayout) rootView, backgroundView, intervalText, newBeeCountText, rankScoreText, recyclerView, tvEmpty);
    }
    // Example: with backgroundView and intervalText present and newBeeCountText missing, the break
    // happens while id is R.id.newBeeCountText, so that name ends up in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
