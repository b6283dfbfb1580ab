/*
 * Binds the five TextViews of the layout echo_dialog_preheat_activity_start, all under a
 * LinearLayout root. Each inflate overload inflates the layout and passes its root to bind. bind
 * looks up btnJoin, tvActivityName, tvRoomTip, tvStartTip and tvStatus in that order and builds
 * the binding only when all five exist.
 */
package com.velneto.preheat.activity.databinding;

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
 * Binds R.layout.echo_dialog_preheat_activity_start: each field is a view of that layout, looked up by id once in bind.
 */
public final class EchoDialogPreheatActivityStartBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * All five fields share the TextView type; a view under one of these ids whose class is not a
   * TextView fails the cast in bind.
   */
  @NonNull
  public final TextView btnJoin;

  @NonNull
  public final TextView tvActivityName;

  @NonNull
  public final TextView tvRoomTip;

  @NonNull
  public final TextView tvStartTip;

  @NonNull
  public final TextView tvStatus;

  /**
   * Only bind calls this, so each argument has already been checked for null.
   */
  private EchoDialogPreheatActivityStartBinding(@NonNull LinearLayout rootView, @NonNull TextView btnJoin, @NonNull TextView tvActivityName, @NonNull TextView tvRoomTip, @NonNull TextView tvStartTip, @NonNull TextView tvStatus) {
    this.rootView = rootView;
    this.btnJoin = btnJoin;
    this.tvActivityName = tvActivityName;
    this.tvRoomTip = tvRoomTip;
    this.tvStartTip = tvStartTip;
    this.tvStatus = tvStatus;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static EchoDialogPreheatActivityStartBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates with attachToRoot false and then calls parent.addView itself, so root is always the
   * layout's own root; with attachToParent true, parent must not be null.
   */
  @NonNull
  public static EchoDialogPreheatActivityStartBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.echo_dialog_preheat_activity_start, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static EchoDialogPreheatActivityStartBinding bind(@NonNull View rootView) {
    // The id of the view being looked up; the first one not found is named in the exception.
    int id;
    // With tvRoomTip absent, the third break fires, id holds R.id.tvRoomTip, and tvStartTip and
    // tvStatus are never searched.
    missingId: {
      id = R.id.btnJoin;
      TextView btnJoin = ViewBindings.findChildViewById(rootView, id);
      if (btnJoin == null) {
        break missingId;
      }

      id = R.id.tvActivityName;
      TextView tvActivityName = ViewBindings.findChildViewById(rootView, id);
      if (tvActivityName == null) {
        break missingId;
      }

      id = R.id.tvRoomTip;
      TextView tvRoomTip = ViewBindings.findChildViewById(rootView, id);
      if (tvRoomTip == null) {
        break missingId;
      }

      id = R.id.tvStartTip;
      TextView tvStartTip = ViewBindings.findChildViewById(rootView, id);
      if (tvStartTip == null) {
        break missingId;
      }

      id = R.id.tvStatus;
      TextView tvStatus = ViewBindings.findChildViewById(rootView, id);
      if (tvStatus == null) {
        break missingId;
      }

      return new EchoDialogPreheatActivityStartBinding((LinearLayout) rootView, btnJoin, tvActivityName, tvRoomTip, tvStartTip, tvStatus);
    }
    // The resource name replaces the integer id in the message so the failing view can be
    // identified by its XML name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
