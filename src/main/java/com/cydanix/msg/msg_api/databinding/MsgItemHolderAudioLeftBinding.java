/*
 * Inflates or wraps the msg_item_holder_audio_left layout, exposing its LinearLayout root and the
 * single AudioView inside it. Both inflate overloads end in bind, which either finds audioView or
 * throws naming the missing id, so a returned binding never holds a null field.
 */
package com.cydanix.msg.msg_api.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.cydanix.R;
import com.cydanix.msg.msg_api.view.AudioView;

/**
 * Binds R.layout.msg_item_holder_audio_left: each field is a view of that layout, looked up by id once in bind.
 */
public final class MsgItemHolderAudioLeftBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AudioView audioView;

  private MsgItemHolderAudioLeftBinding(@NonNull LinearLayout rootView, @NonNull AudioView audioView) {
    this.rootView = rootView;
    this.audioView = audioView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MsgItemHolderAudioLeftBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attachment, so layout_ attributes on the root are not turned
    // into LayoutParams.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MsgItemHolderAudioLeftBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is passed only so the inflater can build matching LayoutParams; attachToRoot false
    // keeps the returned view the item's own root.
    View root = inflater.inflate(R.layout.msg_item_holder_audio_left, parent, false);
    if (attachToParent) {
      // parent must be non-null when attachToParent is true, since it is used directly.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MsgItemHolderAudioLeftBinding bind(@NonNull View rootView) {
    // The id of the view being looked up; the first one not found is named in the exception.
    int id;
    // With one view to find, the block either returns the binding or breaks once, with id still
    // set to R.id.audioView.
    missingId: {
      id = R.id.audioView;
      AudioView audioView = ViewBindings.findChildViewById(rootView, id);
      if (audioView == null) {
        break missingId;
      }

      // The cast requires the root to be a LinearLayout, otherwise it throws ClassCastException.
      return new MsgItemHolderAudioLeftBinding((LinearLayout) rootView, audioView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // The NullPointerException carries the missing id's resource name after the fixed prefix.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

