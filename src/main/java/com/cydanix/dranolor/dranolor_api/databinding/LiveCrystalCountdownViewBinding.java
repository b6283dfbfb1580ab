/*
 * Binds the live_crystal_countdown_view layout, a ConstraintLayout root with a FrameLayout, an
 * ImageView, the project's CrystalCountdownProgressView and a TextView. inflate builds the tree
 * and passes it to bind. bind resolves the four children by id in order and throws naming the
 * first one not found. The object then only holds the references, and getRoot returns the bound
 * root.
 */
package com.cydanix.dranolor.dranolor_api.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cydanix.dranolor.dranolor_api.R;
import com.cydanix.dranolor.dranolor_api.view.CrystalCountdownProgressView;

public final class LiveCrystalCountdownViewBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  /**
   * A project-specific view type; the view found under countdown_progress must be of this class
   * for the assignment to succeed.
   */
  @NonNull
  public final CrystalCountdownProgressView countdownView;

  @NonNull
  public final FrameLayout frame;

  @NonNull
  public final ImageView image;

  @NonNull
  public final TextView text;

  /**
   * Each argument has its own type, so a misordered call is rejected at compile time instead of
   * mixing up the views.
   */
  public LiveCrystalCountdownViewBinding(@NonNull ConstraintLayout rootView,
      @NonNull FrameLayout frame, @NonNull ImageView image,
      @NonNull CrystalCountdownProgressView countdownView, @NonNull TextView text) {
    this.rootView = rootView;
    this.countdownView = countdownView;
    this.frame = frame;
    this.image = image;
    this.text = text;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LiveCrystalCountdownViewBinding bind(@NonNull View rootView) {
    // Each lookup keeps its id so that a missing view can be named in the exception.
    int id;
    // The first null lookup exits this block with id left at that child's id; for example, a
    // missing countdown_image is reported even if countdown_text is also absent.
    missingId: {
      id = R.id.countdown_frame;
      FrameLayout frame = ViewBindings.findChildViewById(rootView, id);
      if (frame == null) {
        break missingId;
      }

      id = R.id.countdown_image;
      ImageView image = ViewBindings.findChildViewById(rootView, id);
      if (image == null) {
        break missingId;
      }

      id = R.id.countdown_progress;
      CrystalCountdownProgressView countdownView = ViewBindings.findChildViewById(rootView, id);
      if (countdownView == null) {
        break missingId;
      }

      id = R.id.countdown_text;
      TextView text = ViewBindings.findChildViewById(rootView, id);
      if (text == null) {
        break missingId;
      }

      // The cast requires the layout's top view to be a ConstraintLayout, or it throws
      // ClassCastException.
      return new LiveCrystalCountdownViewBinding((ConstraintLayout) rootView, frame, image,
          countdownView, text);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @NonNull
  public static LiveCrystalCountdownViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates unattached so the parent only provides layout parameters, then adds the view
    // manually if attachToParent is true, which needs a non-null parent.
    View root = inflater.inflate(R.layout.live_crystal_countdown_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }
}
