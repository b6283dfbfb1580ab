/*
 * Holds the views of the buy_rose_exit_recover_dilaog layout: a LinearLayout root with the
 * TextViews btnClose, btnContinue and btnGiveUp. inflate builds the view tree and hands it to
 * bind, which looks up the three buttons once. Click handling is left to whoever reads the fields.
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
 * Binds R.layout.buy_rose_exit_recover_dilaog: each field is a view of that layout, looked up by id once in bind.
 */
public final class BuyRoseExitRecoverDilaogBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView btnClose;

  @NonNull
  public final TextView btnContinue;

  @NonNull
  public final TextView btnGiveUp;

  private BuyRoseExitRecoverDilaogBinding(@NonNull LinearLayout rootView, @NonNull TextView btnClose, @NonNull TextView btnContinue, @NonNull TextView btnGiveUp) {
    this.rootView = rootView;
    this.btnClose = btnClose;
    this.btnContinue = btnContinue;
    this.btnGiveUp = btnGiveUp;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BuyRoseExitRecoverDilaogBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent, layout attributes on the root are not turned into layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BuyRoseExitRecoverDilaogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches the root; addView does it afterwards when asked, so a true
    // attachToParent requires a non-null parent.
    View root = inflater.inflate(R.layout.buy_rose_exit_recover_dilaog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BuyRoseExitRecoverDilaogBinding bind(@NonNull View rootView) {
    // The id of the view being looked up; the first one not found is named in the exception.
    int id;
    // A null lookup breaks out before the constructor, so no partly filled binding is ever made.
    missingId: {
      id = R.id.btnClose;
      TextView btnClose = ViewBindings.findChildViewById(rootView, id);
      if (btnClose == null) {
        break missingId;
      }

      id = R.id.btnContinue;
      TextView btnContinue = ViewBindings.findChildViewById(rootView, id);
      if (btnContinue == null) {
        break missingId;
      }

      id = R.id.btnGiveUp;
      TextView btnGiveUp = ViewBindings.findChildViewById(rootView, id);
      if (btnGiveUp == null) {
        break missingId;
      }

      // Fails with ClassCastException if the layout's root is not a LinearLayout.
      return new BuyRoseExitRecoverDilaogBinding((LinearLayout) rootView, btnClose, btnContinue, btnGiveUp);
    }
    // The message carries the full resource name of the first missing button.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
