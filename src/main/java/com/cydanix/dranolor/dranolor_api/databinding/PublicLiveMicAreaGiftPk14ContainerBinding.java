/*
 * Gives typed access to progressAndOperateView, the one required child of the
 * public_live_mic_area_gift_pk14_container layout. inflate creates the tree and hands its root to
 * bind. bind checks the root for null, finds the child by id and wraps both in a binding, or
 * throws with the missing id's name.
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
import com.cydanix.dranolor.dranolor_api.component.view.LiveGiftPkProgressAndOperateView;
import com.cydanix.R;

/**
 * Binds R.layout.public_live_mic_area_gift_pk14_container: each field is a view of that layout, looked up by id once in bind.
 */
public final class PublicLiveMicAreaGiftPk14ContainerBinding implements ViewBinding {
  /**
   * Always a LinearLayout, because bind casts to that type; returned by getRoot.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LiveGiftPkProgressAndOperateView progressAndOperateView;

  /**
   * Reached only from bind, which has confirmed the child view exists.
   */
  private PublicLiveMicAreaGiftPk14ContainerBinding(@NonNull LinearLayout rootView,
      @NonNull LiveGiftPkProgressAndOperateView progressAndOperateView) {
    this.rootView = rootView;
    this.progressAndOperateView = progressAndOperateView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PublicLiveMicAreaGiftPk14ContainerBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses no parent, so the root is detached and gets no container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PublicLiveMicAreaGiftPk14ContainerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is never attached by inflate itself; addView does it only on request, and throws
    // NullPointerException if parent is null at that point.
    View root = inflater.inflate(R.layout.public_live_mic_area_gift_pk14_container, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PublicLiveMicAreaGiftPk14ContainerBinding bind(@NonNull View rootView) {
    // Rejects a null root up front with the message "rootView", so the later lookup and
    // getResources calls are never reached with null.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }
    // A single lookup suffices, so a miss throws immediately instead of breaking out of a labeled
    // block.
    int id = R.id.progressAndOperateView;
    LiveGiftPkProgressAndOperateView progressAndOperateView = ViewBindings.findChildViewById(rootView, id);
    if (progressAndOperateView == null) {
      String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
    // The cast throws ClassCastException for a root that is not a LinearLayout.
    return new PublicLiveMicAreaGiftPk14ContainerBinding((LinearLayout) rootView, progressAndOperateView);
  }
}
