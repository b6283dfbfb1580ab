/*
 * Gives typed access to three TextViews (close, input-password and knock) and a PasswordEditText
 * in a dialog layout whose root is a LinearLayout. The inflate overloads build the view tree and
 * pass its root to bind. bind looks the views up in that order and either builds the binding or
 * throws, naming the first missing id.
 */
package com.cydanix.dranolor.dranolor_api.databinding;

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
import com.cydanix.dranolor.dranolor_api.view.PasswordEditText;

/**
 * Binds R.layout.public_live_dialog_input_password_or_qm: each field is a view of that layout, looked up by id once in bind.
 */
public final class PublicLiveDialogInputPasswordOrQmBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView btnClose;

  @NonNull
  public final TextView btnInputPassword;

  @NonNull
  public final TextView btnKnock;

  /**
   * Typed as the project's PasswordEditText; a view with this id of any other type makes the
   * generic lookup's assignment throw ClassCastException.
   */
  @NonNull
  public final PasswordEditText etPassword;

  /**
   * Private: bind is the only caller, and it calls only after every lookup is non-null.
   */
  private PublicLiveDialogInputPasswordOrQmBinding(@NonNull LinearLayout rootView, @NonNull TextView btnClose, @NonNull TextView btnInputPassword, @NonNull TextView btnKnock, @NonNull PasswordEditText etPassword) {
    this.rootView = rootView;
    this.btnClose = btnClose;
    this.btnInputPassword = btnInputPassword;
    this.btnKnock = btnKnock;
    this.etPassword = etPassword;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PublicLiveDialogInputPasswordOrQmBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PublicLiveDialogInputPasswordOrQmBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps the inflater from attaching the root; a non-null parent contributes only layout
    // params.
    View root = inflater.inflate(R.layout.public_live_dialog_input_password_or_qm, parent, false);
    // With attachToParent true, a null parent makes addView throw a NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PublicLiveDialogInputPasswordOrQmBinding bind(@NonNull View rootView) {
    // The id of the view being looked up; the first one not found is named in the exception.
    int id;
    // A null lookup breaks out of this labeled block past the return. Example: if btnClose is
    // found but btnInputPassword is not, id holds R.id.btnInputPassword, and btnKnock and
    // etPassword are never searched.
    missingId: {
      id = R.id.btnClose;
      TextView btnClose = ViewBindings.findChildViewById(rootView, id);
      if (btnClose == null) {
        break missingId;
      }

      id = R.id.btnInputPassword;
      TextView btnInputPassword = ViewBindings.findChildViewById(rootView, id);
      if (btnInputPassword == null) {
        break missingId;
      }

      id = R.id.btnKnock;
      TextView btnKnock = ViewBindings.findChildViewById(rootView, id);
      if (btnKnock == null) {
        break missingId;
      }

      id = R.id.etPassword;
      PasswordEditText etPassword = ViewBindings.findChildViewById(rootView, id);
      if (etPassword == null) {
        break missingId;
      }

      // Throws ClassCastException if the root is not a LinearLayout.
      return new PublicLiveDialogInputPasswordOrQmBinding((LinearLayout) rootView, btnClose, btnInputPassword, btnKnock, etPassword);
    }
    // Only a break reaches this line; getResourceName throws Resources.NotFoundException if id has
    // no resource.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
