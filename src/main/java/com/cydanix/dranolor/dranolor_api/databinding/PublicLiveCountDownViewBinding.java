/*
 * Binds the count-down layout: two text views under a LinearLayout root. inflate creates the view
 * tree and passes it to bind, which resolves both text views by id, in order, once. Later code
 * updates them through the final fields without searching again.
 */
package com.cydanix.dranolor.dranolor_api.databinding;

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
 * Binds R.layout.public_live_count_down_view: each field is a view of that layout, looked up by id once in bind.
 */
public final class PublicLiveCountDownViewBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView textTime;

  @NonNull
  public final TextView tvCountDown;

  private PublicLiveCountDownViewBinding(@NonNull LinearLayout rootView, @NonNull TextView textTime, @NonNull TextView tvCountDown) {
    this.rootView = rootView;
    this.textTime = textTime;
    this.tvCountDown = tvCountDown;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PublicLiveCountDownViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PublicLiveCountDownViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater does not attach the root; addView does when asked, so bind receives the
    // inflated layout rather than parent.
    View root = inflater.inflate(R.layout.public_live_count_down_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PublicLiveCountDownViewBinding bind(@NonNull View rootView) {
    // The id of the view being looked up; the first one not found is named in the exception.
    int id;
    // textTime is searched first, so if both views are missing the exception names textTime;
    // tvCountDown is searched only once textTime was found.
    missingId: {
      id = R.id.textTime;
      TextView textTime = ViewBindings.findChildViewById(rootView, id);
      if (textTime == null) {
        break missingId;
      }

      id = R.id.tvCountDown;
      TextView tvCountDown = ViewBindings.findChildViewById(rootView, id);
      if (tvCountDown == null) {
        break missingId;
      }

      return new PublicLiveCountDownViewBinding((LinearLayout) rootView, textTime, tvCountDown);
    }
    // Runs only on the failure path, turning the failing numeric id into its resource name for the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
