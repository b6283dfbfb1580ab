/*
 * Wraps a layout whose LinearLayout root holds two ConstraintLayout children and a TextView, all
 * found by id. The inflate overloads create the hierarchy and end in bind, and bind can also wrap
 * a root inflated elsewhere. Lookups run in a fixed order and the first missing one aborts with an
 * exception naming it, so a returned binding has no null fields.
 */
package com.cydanix.dranolor.dranolor_api.databinding;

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
 * Binds R.layout.friend_view_mic_timer: each field is a view of that layout, looked up by id once in bind.
 */
public final class FriendViewMicTimerBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Typed as ConstraintLayout, as is treasureBox, so the view with this id must be that class or a
   * subclass, or the assignment in bind throws ClassCastException.
   */
  @NonNull
  public final ConstraintLayout timeContainer;

  @NonNull
  public final TextView timeText;

  @NonNull
  public final ConstraintLayout treasureBox;

  private FriendViewMicTimerBinding(@NonNull LinearLayout rootView, @NonNull ConstraintLayout timeContainer, @NonNull TextView timeText, @NonNull ConstraintLayout treasureBox) {
    this.rootView = rootView;
    this.timeContainer = timeContainer;
    this.timeText = timeText;
    this.treasureBox = treasureBox;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FriendViewMicTimerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FriendViewMicTimerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached so that inflate returns the layout root. parent only shapes the layout
    // params unless attachToParent adds the root below, which needs parent to be non-null.
    View root = inflater.inflate(R.layout.friend_view_mic_timer, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FriendViewMicTimerBinding bind(@NonNull View rootView) {
    // The id of the view being looked up; the first one not found is named in the exception.
    int id;
    // For example, if timeContainer and timeText are found but treasureBox is not, id holds
    // R.id.treasureBox at the break, and that name goes into the exception.
    missingId: {
      id = R.id.timeContainer;
      ConstraintLayout timeContainer = ViewBindings.findChildViewById(rootView, id);
      if (timeContainer == null) {
        break missingId;
      }

      id = R.id.timeText;
      TextView timeText = ViewBindings.findChildViewById(rootView, id);
      if (timeText == null) {
        break missingId;
      }

      id = R.id.treasureBox;
      ConstraintLayout treasureBox = ViewBindings.findChildViewById(rootView, id);
      if (treasureBox == null) {
        break missingId;
      }

      // A root that is not a LinearLayout makes this cast throw ClassCastException.
      return new FriendViewMicTimerBinding((LinearLayout) rootView, timeContainer, timeText, treasureBox);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
