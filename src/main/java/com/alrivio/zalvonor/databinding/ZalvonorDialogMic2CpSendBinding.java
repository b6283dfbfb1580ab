/*
 * Wraps the zalvonor_dialog_mic2_cp_send layout, a LinearLayout root with three TextViews and an
 * ImageView. inflate builds the tree and calls bind, which looks up closeButton, countDownText,
 * giftIcon and sendButton in that order. It builds the binding only if all four exist; the first
 * missing one ends the call with a NullPointerException naming its id.
 */
package com.alrivio.zalvonor.databinding;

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
 * Binds R.layout.zalvonor_dialog_mic2_cp_send: each field is a view of that layout, looked up by id once in bind.
 */
public final class ZalvonorDialogMic2CpSendBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Typed TextView although named as a button, so only TextView and View members are reachable
   * without a cast.
   */
  @NonNull
  public final TextView closeButton;

  @NonNull
  public final TextView countDownText;

  @NonNull
  public final ImageView giftIcon;

  @NonNull
  public final TextView sendButton;

  private ZalvonorDialogMic2CpSendBinding(@NonNull LinearLayout rootView, @NonNull TextView closeButton, @NonNull TextView countDownText, @NonNull ImageView giftIcon, @NonNull TextView sendButton) {
    this.rootView = rootView;
    this.closeButton = closeButton;
    this.countDownText = countDownText;
    this.giftIcon = giftIcon;
    this.sendButton = sendButton;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ZalvonorDialogMic2CpSendBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent: the root gets no layout params from its XML, and the caller must add it to a
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ZalvonorDialogMic2CpSendBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.zalvonor_dialog_mic2_cp_send, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ZalvonorDialogMic2CpSendBinding bind(@NonNull View rootView) {
    // The id of the view being looked up; the first one not found is named in the exception.
    int id;
    missingId: {
      id = R.id.closeButton;
      // The lookup result is cast to TextView here; a Button under this id still passes, since
      // Button extends TextView.
      TextView closeButton = ViewBindings.findChildViewById(rootView, id);
      if (closeButton == null) {
        break missingId;
      }

      id = R.id.countDownText;
      TextView countDownText = ViewBindings.findChildViewById(rootView, id);
      if (countDownText == null) {
        break missingId;
      }

      id = R.id.giftIcon;
      ImageView giftIcon = ViewBindings.findChildViewById(rootView, id);
      if (giftIcon == null) {
        break missingId;
      }

      id = R.id.sendButton;
      TextView sendButton = ViewBindings.findChildViewById(rootView, id);
      if (sendButton == null) {
        break missingId;
      }

      // Reached only with all four views found. The root cast to LinearLayout happens last and
      // throws ClassCastException for any other root type.
      return new ZalvonorDialogMic2CpSendBinding((LinearLayout) rootView, closeButton, countDownText, giftIcon, sendButton);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
