/*
 * Inflates or wraps the msg_item_holder_audio_right layout, exposing its LinearLayout root, an
 * AudioView and the ivLock ImageView. Both inflate overloads end in bind, which looks up audioView
 * and then ivLock and throws with the resource name of the first one it cannot find. A returned
 * binding therefore has both fields non-null.
 */
package com.cydanix.msg.msg_api.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.cydanix.R;
import com.cydanix.msg.msg_api.view.AudioView;

/**
 * Binds R.layout.msg_item_holder_audio_right: each field is a view of that layout, looked up by id once in bind.
 */
public final class MsgItemHolderAudioRightBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AudioView audioView;

  /**
   * Required just like audioView: a layout lacking this id makes bind throw rather than leave the
   * field null.
   */
  @NonNull
  public final ImageView ivLock;

  private MsgItemHolderAudioRightBinding(@NonNull LinearLayout rootView, @NonNull AudioView audioView, @NonNull ImageView ivLock) {
    this.rootView = rootView;
    this.audioView = audioView;
    this.ivLock = ivLock;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MsgItemHolderAudioRightBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent and no attachment, so layout_ attributes on the root are not applied as
    // LayoutParams.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MsgItemHolderAudioRightBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the item root itself is returned and bound; parent only supplies
    // LayoutParams.
    View root = inflater.inflate(R.layout.msg_item_holder_audio_right, parent, false);
    if (attachToParent) {
      // parent must be non-null whenever attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MsgItemHolderAudioRightBinding bind(@NonNull View rootView) {
    // The id of the view being looked up; the first one not found is named in the exception.
    int id;
    // The lookups run in a fixed order, so if both views were absent the exception would name
    // audioView, not ivLock.
    missingId: {
      id = R.id.audioView;
      AudioView audioView = ViewBindings.findChildViewById(rootView, id);
      if (audioView == null) {
        break missingId;
      }

      id = R.id.ivLock;
      ImageView ivLock = ViewBindings.findChildViewById(rootView, id);
      if (ivLock == null) {
        break missingId;
      }

      // The cast requires the root to be a LinearLayout.
      return new MsgItemHolderAudioRightBinding((LinearLayout) rootView, audioView, ivLock);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // The message is the fixed prefix plus the resource name of the first id not found.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

