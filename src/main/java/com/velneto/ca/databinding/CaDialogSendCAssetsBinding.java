/*
 * Inflates or wraps the send-assets dialog layout and exposes six of its views, a
 * ConstraintLayout, an EditText and four TextViews, as final fields. Either inflate overload hands
 * the inflated root to bind. bind finds each view by id in declaration order and returns a binding
 * only when none is missing, throwing for the first one that is. The root passed to bind must be a
 * LinearLayout because it is cast, not looked up.
 */
package com.velneto.ca.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.cydanix.R;

/**
 * Binds R.layout.ca_dialog_send_c_assets: each field is a view of that layout, looked up by id once in bind.
 */
public final class CaDialogSendCAssetsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ConstraintLayout balanceLayout;

  @NonNull
  public final TextView btnClose;

  @NonNull
  public final TextView btnSend;

  /**
   * Typed EditText, so if a view of another class carries R.id.etAmount, bind throws
   * ClassCastException instead of returning a binding.
   */
  @NonNull
  public final EditText etAmount;

  @NonNull
  public final TextView tvBalance;

  @NonNull
  public final TextView tvNickname;

  private CaDialogSendCAssetsBinding(@NonNull LinearLayout rootView, @NonNull ConstraintLayout balanceLayout, @NonNull TextView btnClose, @NonNull TextView btnSend, @NonNull EditText etAmount, @NonNull TextView tvBalance, @NonNull TextView tvNickname) {
    this.rootView = rootView;
    this.balanceLayout = balanceLayout;
    this.btnClose = btnClose;
    this.btnSend = btnSend;
    this.etAmount = etAmount;
    this.tvBalance = tvBalance;
    this.tvNickname = tvNickname;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CaDialogSendCAssetsBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent, so the root's layout params from the XML are not resolved against any
    // container and nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CaDialogSendCAssetsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.ca_dialog_send_c_assets, parent, false);
    if (attachToParent) {
      // Runs only when attachToParent is true; inflation itself never attaches, so the view is
      // added here exactly once.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CaDialogSendCAssetsBinding bind(@NonNull View rootView) {
    // The id of the view being looked up; the first one not found is named in the exception.
    int id;
    missingId: {
      // balanceLayout is checked first, so if several ids are absent the exception names
      // balanceLayout before any later one.
      id = R.id.balanceLayout;
      ConstraintLayout balanceLayout = ViewBindings.findChildViewById(rootView, id);
      if (balanceLayout == null) {
        break missingId;
      }

      id = R.id.btnClose;
      TextView btnClose = ViewBindings.findChildViewById(rootView, id);
      if (btnClose == null) {
        break missingId;
      }

      id = R.id.btnSend;
      TextView btnSend = ViewBindings.findChildViewById(rootView, id);
      if (btnSend == null) {
        break missingId;
      }

      id = R.id.etAmount;
      EditText etAmount = ViewBindings.findChildViewById(rootView, id);
      if (etAmount == null) {
        break missingId;
      }

      id = R.id.tvBalance;
      TextView tvBalance = ViewBindings.findChildViewById(rootView, id);
      if (tvBalance == null) {
        break missingId;
      }

      id = R.id.tvNickname;
      TextView tvNickname = ViewBindings.findChildViewById(rootView, id);
      if (tvNickname == null) {
        break missingId;
      }

      // Reached only after all six lookups returned views, which is what lets the fields be
      // declared non-null.
      return new CaDialogSendCAssetsBinding((LinearLayout) rootView, balanceLayout, btnClose, btnSend, etAmount, tvBalance, tvNickname);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // Thrown with the name of the absent id, e.g. package:id/tvNickname when only the last lookup
    // fails.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
