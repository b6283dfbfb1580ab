/*
 * Builds the typed view holder for the send-gift dialog layout. inflate creates the view tree and
 * passes its root to bind, which collects the seven required child views in field order before it
 * constructs the object. The constructor is reached only after every lookup has found a view, so a
 * built binding never holds a null field. A missing view ends binding with an exception that names
 * its id.
 */
package com.alrivio.business.gift.api.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.cydanix.R;

/**
 * Binds R.layout.dialog_ext_send_gift_task: each field is a view of that layout, looked up by id once in bind.
 */
public final class DialogExtSendGiftTaskBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView backgroundImage;

  @NonNull
  public final TextView closeButton;

  /**
   * Typed as ConstraintLayout, so the view with id effectContainer must be one; a view of another
   * class makes the assignment in bind throw ClassCastException.
   */
  @NonNull
  public final ConstraintLayout effectContainer;

  @NonNull
  public final TextView giftCountText;

  @NonNull
  public final ImageView giftImage;

  @NonNull
  public final TextView priceText;

  @NonNull
  public final TextView sendButton;

  private DialogExtSendGiftTaskBinding(@NonNull LinearLayout rootView, @NonNull ImageView backgroundImage, @NonNull TextView closeButton, @NonNull ConstraintLayout effectContainer, @NonNull TextView giftCountText, @NonNull ImageView giftImage, @NonNull TextView priceText, @NonNull TextView sendButton) {
    this.rootView = rootView;
    this.backgroundImage = backgroundImage;
    this.closeButton = closeButton;
    this.effectContainer = effectContainer;
    this.giftCountText = giftCountText;
    this.giftImage = giftImage;
    this.priceText = priceText;
    this.sendButton = sendButton;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogExtSendGiftTaskBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogExtSendGiftTaskBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against parent gives the root that parent's layout params. attachToRoot false
    // keeps inflate returning the layout's own root instead of parent, which bind needs. Attaching
    // happens just below and requires a non-null parent.
    View root = inflater.inflate(R.layout.dialog_ext_send_gift_task, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogExtSendGiftTaskBinding bind(@NonNull View rootView) {
    // The id of the view being looked up; the first one not found is named in the exception.
    int id;
    // Lookups run in field order from backgroundImage to sendButton. The first null result breaks
    // out with id still set to that view, and the views after it are not looked up.
    missingId: {
      id = R.id.backgroundImage;
      ImageView backgroundImage = ViewBindings.findChildViewById(rootView, id);
      if (backgroundImage == null) {
        break missingId;
      }

      id = R.id.closeButton;
      TextView closeButton = ViewBindings.findChildViewById(rootView, id);
      if (closeButton == null) {
        break missingId;
      }

      id = R.id.effectContainer;
      ConstraintLayout effectContainer = ViewBindings.findChildViewById(rootView, id);
      if (effectContainer == null) {
        break missingId;
      }

      id = R.id.giftCountText;
      TextView giftCountText = ViewBindings.findChildViewById(rootView, id);
      if (giftCountText == null) {
        break missingId;
      }

      id = R.id.giftImage;
      ImageView giftImage = ViewBindings.findChildViewById(rootView, id);
      if (giftImage == null) {
        break missingId;
      }

      id = R.id.priceText;
      TextView priceText = ViewBindings.findChildViewById(rootView, id);
      if (priceText == null) {
        break missingId;
      }

      id = R.id.sendButton;
      TextView sendButton = ViewBindings.findChildViewById(rootView, id);
      if (sendButton == null) {
        break missingId;
      }

      // Reached only when all seven lookups found a view; the cast needs rootView to be a
      // LinearLayout.
      return new DialogExtSendGiftTaskBinding((LinearLayout) rootView, backgroundImage, closeButton, effectContainer, giftCountText, giftImage, priceText, sendButton);
    }
    // getResourceName gives the id's full name, of the form package:id/closeButton, so the message
    // tells which view the inflated layout lacks.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
