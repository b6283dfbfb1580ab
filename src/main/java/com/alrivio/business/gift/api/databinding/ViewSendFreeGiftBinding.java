/*
 * Wraps the send-free-gift view layout: a DoubleImageProgressView and two TextViews under a
 * LinearLayout root. Inflate hands the new root to bind, which fetches the three views in their
 * declared order and throws on the first missing one. Callers therefore get either a fully
 * populated binding or an exception.
 */
package com.alrivio.business.gift.api.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.alrivio.business.gift.view.DoubleImageProgressView;
import com.cydanix.R;

/**
 * Binds R.layout.view_send_free_gift: each field is a view of that layout, looked up by id once in bind.
 */
public final class ViewSendFreeGiftBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final DoubleImageProgressView countdownView;

  /**
   * Holds a TextView; bind assigns whatever view has R.id.ivSendFreeText, and a view of another
   * type under that id fails there with ClassCastException.
   */
  @NonNull
  public final TextView ivSendFreeText;

  @NonNull
  public final TextView tvSendFreeGiftCountdown;

  private ViewSendFreeGiftBinding(@NonNull LinearLayout rootView, @NonNull DoubleImageProgressView countdownView, @NonNull TextView ivSendFreeText, @NonNull TextView tvSendFreeGiftCountdown) {
    this.rootView = rootView;
    this.countdownView = countdownView;
    this.ivSendFreeText = ivSendFreeText;
    this.tvSendFreeGiftCountdown = tvSendFreeGiftCountdown;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewSendFreeGiftBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * With attachToParent true the parent must be non-null, because the root is added with an
   * explicit addView after inflating.
   */
  @NonNull
  public static ViewSendFreeGiftBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.view_send_free_gift, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewSendFreeGiftBinding bind(@NonNull View rootView) {
    // The id of the view being looked up; the first one not found is named in the exception.
    int id;
    missingId: {
      id = R.id.countdownView;
      // The generic lookup casts to DoubleImageProgressView at this assignment, so the view under
      // R.id.countdownView must be that class or a subclass.
      DoubleImageProgressView countdownView = ViewBindings.findChildViewById(rootView, id);
      if (countdownView == null) {
        break missingId;
      }

      id = R.id.ivSendFreeText;
      TextView ivSendFreeText = ViewBindings.findChildViewById(rootView, id);
      if (ivSendFreeText == null) {
        break missingId;
      }

      id = R.id.tvSendFreeGiftCountdown;
      TextView tvSendFreeGiftCountdown = ViewBindings.findChildViewById(rootView, id);
      if (tvSendFreeGiftCountdown == null) {
        break missingId;
      }

      return new ViewSendFreeGiftBinding((LinearLayout) rootView, countdownView, ivSendFreeText, tvSendFreeGiftCountdown);
    }
    // e.g. with countdownView and ivSendFreeText present and tvSendFreeGiftCountdown missing, the
    // message ends with id/tvSendFreeGiftCountdown.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
