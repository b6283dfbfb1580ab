/*
 * Holds typed references to a layout's ConstraintLayout root and three text views, built by bind
 * from an inflated view. bind casts the given root to ConstraintLayout and uses that one object as
 * both rootView and container. It then looks up text1, text2 and text3 in that order, using the
 * ids from ViewIds. The first lookup that returns null leaves the labeled block and becomes a
 * NullPointerException naming that view's resource. Only when all three views are found is the
 * binding constructed; getRoot then returns the same root.
 */
package com.cydanix.pay.api.databinding;

import app.ids.ViewIds;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class PayReceiveGiftItemRecordBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout container;

  @NonNull
  public final TextView text1;

  @NonNull
  public final TextView text2;

  @NonNull
  public final TextView text3;

  public PayReceiveGiftItemRecordBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout container, @NonNull TextView text1, @NonNull TextView text2,
      @NonNull TextView text3) {
    this.rootView = rootView;
    this.container = container;
    this.text1 = text1;
    this.text2 = text2;
    this.text3 = text3;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PayReceiveGiftItemRecordBinding bind(@NonNull View rootView) {
    int id;
    // Leaves the block with the id of the first child view that is missing.
    missingId: {
      ConstraintLayout container = (ConstraintLayout) rootView;

      id = ViewIds.text1;
      TextView text1 = ViewBindings.findChildViewById(rootView, id);
      if (text1 == null) {
        break missingId;
      }

      id = ViewIds.text2;
      TextView text2 = ViewBindings.findChildViewById(rootView, id);
      if (text2 == null) {
        break missingId;
      }

      id = ViewIds.text3;
      TextView text3 = ViewBindings.findChildViewById(rootView, id);
      if (text3 == null) {
        break missingId;
      }

      return new PayReceiveGiftItemRecordBinding((ConstraintLayout) rootView, container, text1,
          text2, text3);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
