/*
 * Binds the bottom part of the on-mic red packet view, exposing its gold and title text views.
 * inflate creates the tree and passes its root to bind. bind looks up tvGold and then tvTitle and
 * either builds the binding or throws, naming the first id it could not find. The root must be a
 * LinearLayout, because bind casts it.
 */
package com.cydanix.feature.echo.echo_api.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.cydanix.R;

/**
 * Binds R.layout.view_on_mic_red_packet_bottom: each field is a view of that layout, looked up by id once in bind.
 */
public final class ViewOnMicRedPacketBottomBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvGold;

  @NonNull
  public final TextView tvTitle;

  private ViewOnMicRedPacketBottomBinding(@NonNull LinearLayout rootView, @NonNull TextView tvGold, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.tvGold = tvGold;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewOnMicRedPacketBottomBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent, the root is not attached and its XML layout params are dropped.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewOnMicRedPacketBottomBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching so that the returned view is the layout root; parent only informs
    // its layout params.
    View root = inflater.inflate(R.layout.view_on_mic_red_packet_bottom, parent, false);
    // parent must not be null when attachToParent is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewOnMicRedPacketBottomBinding bind(@NonNull View rootView) {
    // The id of the view being looked up; the first one not found is named in the exception.
    int id;
    // A null from either lookup jumps past the constructor call to the error path below.
    missingId: {
      id = R.id.tvGold;
      TextView tvGold = ViewBindings.findChildViewById(rootView, id);
      if (tvGold == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // Throws ClassCastException if rootView is not a LinearLayout.
      return new ViewOnMicRedPacketBottomBinding((LinearLayout) rootView, tvGold, tvTitle);
    }
    // id holds the last id tried, so if tvGold is missing the message names id/tvGold and tvTitle
    // is not looked up.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
