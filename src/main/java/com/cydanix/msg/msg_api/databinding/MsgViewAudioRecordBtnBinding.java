/*
 * Gives typed access to the audio record button layout, an ImageView, a RecordProgressView, a
 * plain View and a TextView under a root kept as a plain View. inflate builds the tree and bind
 * resolves icon, progress, recordBg and tvHint by id in that order, throwing with the first
 * missing id's name if any lookup fails.
 */
package com.cydanix.msg.msg_api.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import com.cydanix.msg.msg_api.view.RecordProgressView;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.cydanix.R;

/**
 * Binds R.layout.msg_view_audio_record_btn: each field is a view of that layout, looked up by id once in bind.
 */
public final class MsgViewAudioRecordBtnBinding implements ViewBinding {
  /**
   * Typed as View rather than a concrete layout class, so bind stores whatever root it is given
   * without a cast.
   */
  @NonNull
  private final View rootView;

  @NonNull
  public final ImageView icon;

  @NonNull
  public final RecordProgressView progress;

  @NonNull
  public final View recordBg;

  @NonNull
  public final TextView tvHint;

  private MsgViewAudioRecordBtnBinding(@NonNull View rootView, @NonNull ImageView icon, @NonNull RecordProgressView progress, @NonNull View recordBg, @NonNull TextView tvHint) {
    this.rootView = rootView;
    this.icon = icon;
    this.progress = progress;
    this.recordBg = recordBg;
    this.tvHint = tvHint;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static MsgViewAudioRecordBtnBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MsgViewAudioRecordBtnBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root passed to bind is the inflated layout itself, since the inflater is told not to
    // attach.
    View root = inflater.inflate(R.layout.msg_view_audio_record_btn, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MsgViewAudioRecordBtnBinding bind(@NonNull View rootView) {
    // The id of the view being looked up; the first one not found is named in the exception.
    int id;
    missingId: {
      id = R.id.icon;
      ImageView icon = ViewBindings.findChildViewById(rootView, id);
      if (icon == null) {
        break missingId;
      }

      id = R.id.progress;
      // The generic lookup result is cast on assignment, so the view at R.id.progress must be a
      // RecordProgressView or a ClassCastException is thrown here.
      RecordProgressView progress = ViewBindings.findChildViewById(rootView, id);
      if (progress == null) {
        break missingId;
      }

      id = R.id.recordBg;
      View recordBg = ViewBindings.findChildViewById(rootView, id);
      if (recordBg == null) {
        break missingId;
      }

      id = R.id.tvHint;
      TextView tvHint = ViewBindings.findChildViewById(rootView, id);
      if (tvHint == null) {
        break missingId;
      }

      // Unlike the LinearLayout and FrameLayout bindings, the root goes in uncast, so any root
      // view type is accepted here.
      return new MsgViewAudioRecordBtnBinding(rootView, icon, progress, recordBg, tvHint);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
