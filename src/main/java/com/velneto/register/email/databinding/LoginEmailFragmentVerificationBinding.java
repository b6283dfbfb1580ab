/*
 * Binds the verification layout: inflate builds it from LayoutIds.verificationLayout, and bind
 * collects the code input, loading view, resend text and tip text from under the root into one
 * holder with final fields. Lookups run in a fixed order and stop at the first missing view. That
 * view's resource name goes into the thrown NullPointerException.
 */
package com.velneto.register.email.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.alrivio.core.uikit.view.UiKitLoadingView;
import com.alrivio.login.common.view.SecureCodeEditText;
import com.velneto.register.email.LayoutIds;
import com.velneto.register.email.ViewIds;

public final class LoginEmailFragmentVerificationBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final SecureCodeEditText codeInput;

  @NonNull
  public final UiKitLoadingView loadingView;

  @NonNull
  public final TextView resendText;

  @NonNull
  public final TextView tipText;

  public LoginEmailFragmentVerificationBinding(@NonNull ConstraintLayout rootView,
      @NonNull SecureCodeEditText codeInput, @NonNull UiKitLoadingView loadingView,
      @NonNull TextView resendText, @NonNull TextView tipText) {
    this.rootView = rootView;
    this.codeInput = codeInput;
    this.loadingView = loadingView;
    this.resendText = resendText;
    this.tipText = tipText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LoginEmailFragmentVerificationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only for layout params; the addView below does the attaching, and it
    // throws if attachToParent is true with a null parent.
    View root = inflater.inflate(LayoutIds.verificationLayout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LoginEmailFragmentVerificationBinding bind(@NonNull View rootView) {
    int id;
    // Order matters for errors: if both codeInput and tipText are absent, only codeInput's id is
    // reported, since the first null breaks out.
    missingId: {
      id = ViewIds.codeInput;
      SecureCodeEditText codeInput = ViewBindings.findChildViewById(rootView, id);
      if (codeInput == null) {
        break missingId;
      }

      id = ViewIds.loadingView;
      UiKitLoadingView loadingView = ViewBindings.findChildViewById(rootView, id);
      if (loadingView == null) {
        break missingId;
      }

      id = ViewIds.resendText;
      TextView resendText = ViewBindings.findChildViewById(rootView, id);
      if (resendText == null) {
        break missingId;
      }

      id = ViewIds.tipText;
      TextView tipText = ViewBindings.findChildViewById(rootView, id);
      if (tipText == null) {
        break missingId;
      }

      // Reached only when all four lookups succeed; the root must be a ConstraintLayout or the
      // cast throws.
      return new LoginEmailFragmentVerificationBinding((ConstraintLayout) rootView, codeInput,
          loadingView, resendText, tipText);
    }
    // id still holds the failed lookup's id here, e.g. ViewIds.resendText when only that view is
    // missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
