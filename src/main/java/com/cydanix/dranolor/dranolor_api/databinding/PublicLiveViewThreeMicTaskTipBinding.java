/*
 * Wraps a LinearLayout-rooted tree from R.layout.public_live_view_three_mic_task_tip holding an
 * ImageView and a TextView. inflate creates the tree and hands it to bind, which requires both
 * ids, imageTaskIcon first and then textTaskTip. bind throws a NullPointerException naming
 * whichever is absent first.
 */
package com.cydanix.dranolor.dranolor_api.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.cydanix.R;

/**
 * Binds R.layout.public_live_view_three_mic_task_tip: each field is a view of that layout, looked up by id once in bind.
 */
public final class PublicLiveViewThreeMicTaskTipBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView imageTaskIcon;

  @NonNull
  public final TextView textTaskTip;

  private PublicLiveViewThreeMicTaskTipBinding(@NonNull LinearLayout rootView, @NonNull ImageView imageTaskIcon, @NonNull TextView textTaskTip) {
    this.rootView = rootView;
    this.imageTaskIcon = imageTaskIcon;
    this.textTaskTip = textTaskTip;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Returns a detached root with no parent-derived LayoutParams.
   */
  @NonNull
  public static PublicLiveViewThreeMicTaskTipBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PublicLiveViewThreeMicTaskTipBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches; addView does so afterwards, so attachToParent true needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.public_live_view_three_mic_task_tip, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // A failure in bind leaves the root already attached to parent.
    return bind(root);
  }

  @NonNull
  public static PublicLiveViewThreeMicTaskTipBinding bind(@NonNull View rootView) {
    // The id of the view being looked up; the first one not found is named in the exception.
    int id;
    missingId: {
      id = R.id.imageTaskIcon;
      ImageView imageTaskIcon = ViewBindings.findChildViewById(rootView, id);
      if (imageTaskIcon == null) {
        break missingId;
      }

      id = R.id.textTaskTip;
      TextView textTaskTip = ViewBindings.findChildViewById(rootView, id);
      if (textTaskTip == null) {
        break missingId;
      }

      // Only reached when both views exist; the LinearLayout cast throws ClassCastException for
      // any other root class.
      return new PublicLiveViewThreeMicTaskTipBinding((LinearLayout) rootView, imageTaskIcon, textTaskTip);
    }
    // If both ids are missing, only imageTaskIcon is reported, since the first miss ends the
    // search.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
