/*
 * Holds the views of the buy_dialog_pending layout: a LinearLayout root and the three TextViews
 * btnClose, btnContact and btnWait. Both inflate overloads end in bind, which looks each view up
 * once and builds the binding, so callers then read the public fields without further lookups.
 */
package com.cydanix.pay.api.databinding;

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
 * Binds R.layout.buy_dialog_pending: each field is a view of that layout, looked up by id once in bind.
 */
public final class BuyDialogPendingBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView btnClose;

  @NonNull
  public final TextView btnContact;

  @NonNull
  public final TextView btnWait;

  private BuyDialogPendingBinding(@NonNull LinearLayout rootView, @NonNull TextView btnClose, @NonNull TextView btnContact, @NonNull TextView btnWait) {
    this.rootView = rootView;
    this.btnClose = btnClose;
    this.btnContact = btnContact;
    this.btnWait = btnWait;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BuyDialogPendingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BuyDialogPendingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is inflated against the parent so its layout params are made for that parent, but
    // the inflater never attaches it. When attachToParent is true, the parent must be non-null,
    // and it receives the root through addView.
    View root = inflater.inflate(R.layout.buy_dialog_pending, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BuyDialogPendingBinding bind(@NonNull View rootView) {
    // The id of the view being looked up; the first one not found is named in the exception.
    int id;
    // Any null lookup leaves this block early, skipping the constructor, so no partly filled
    // binding is made.
    missingId: {
      id = R.id.btnClose;
      TextView btnClose = ViewBindings.findChildViewById(rootView, id);
      if (btnClose == null) {
        break missingId;
      }

      id = R.id.btnContact;
      TextView btnContact = ViewBindings.findChildViewById(rootView, id);
      if (btnContact == null) {
        break missingId;
      }

      id = R.id.btnWait;
      TextView btnWait = ViewBindings.findChildViewById(rootView, id);
      if (btnWait == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the layout's root is not a LinearLayout.
      return new BuyDialogPendingBinding((LinearLayout) rootView, btnClose, btnContact, btnWait);
    }
    // getResourceName gives the full package:type/entry name of the missing id for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
