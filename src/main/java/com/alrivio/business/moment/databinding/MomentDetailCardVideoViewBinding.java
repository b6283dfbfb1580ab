/*
 * Gives typed access to the three views of the moment_detail_card_video_view layout. Both inflate
 * methods end in bind, which finds fullscreenButton, surfaceContainer and thumbView by id in that
 * order and throws a NullPointerException naming the first one missing.
 */
package com.alrivio.business.moment.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.cydanix.R;

/**
 * Binds R.layout.moment_detail_card_video_view: each field is a view of that layout, looked up by id once in bind.
 */
public final class MomentDetailCardVideoViewBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView fullscreenButton;

  @NonNull
  public final ConstraintLayout surfaceContainer;

  /**
   * Typed as View, so any view class with this id passes the lookup.
   */
  @NonNull
  public final View thumbView;

  private MomentDetailCardVideoViewBinding(@NonNull LinearLayout rootView, @NonNull TextView fullscreenButton, @NonNull ConstraintLayout surfaceContainer, @NonNull View thumbView) {
    this.rootView = rootView;
    this.fullscreenButton = fullscreenButton;
    this.surfaceContainer = surfaceContainer;
    this.thumbView = thumbView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MomentDetailCardVideoViewBinding inflate(@NonNull LayoutInflater inflater) {
    // Layout params declared on the root element are not applied, since there is no parent to
    // build them from.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MomentDetailCardVideoViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches, so the returned view is the layout's root rather than parent.
    // Attaching by addView below requires a non-null parent.
    View root = inflater.inflate(R.layout.moment_detail_card_video_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MomentDetailCardVideoViewBinding bind(@NonNull View rootView) {
    // The id of the view being looked up; the first one not found is named in the exception.
    int id;
    missingId: {
      id = R.id.fullscreenButton;
      TextView fullscreenButton = ViewBindings.findChildViewById(rootView, id);
      if (fullscreenButton == null) {
        break missingId;
      }

      id = R.id.surfaceContainer;
      ConstraintLayout surfaceContainer = ViewBindings.findChildViewById(rootView, id);
      if (surfaceContainer == null) {
        break missingId;
      }

      id = R.id.thumbView;
      View thumbView = ViewBindings.findChildViewById(rootView, id);
      if (thumbView == null) {
        break missingId;
      }

      // Reached only after all three lookups returned non-null; the root must still be a
      // LinearLayout or the cast throws ClassCastException.
      return new MomentDetailCardVideoViewBinding((LinearLayout) rootView, fullscreenButton, surfaceContainer, thumbView);
    }
    // If thumbView is the only view absent, id is R.id.thumbView at this point and the message
    // names that resource.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
