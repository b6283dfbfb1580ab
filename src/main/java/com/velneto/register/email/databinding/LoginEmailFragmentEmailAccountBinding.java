/*
 * Binds the email-account layout: inflate builds the view tree from LayoutIds.emailAccountLayout
 * and hands it to bind. bind finds the input field and loading view by id and wraps them with the
 * root in one holder whose fields are final. bind throws with the missing id's resource name when
 * either child is absent.
 */
package com.velneto.register.email.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.alrivio.core.uikit.view.UiKitLoadingView;
import com.velneto.register.email.LayoutIds;
import com.velneto.register.email.ViewIds;

public final class LoginEmailFragmentEmailAccountBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final EditText emailInput;

  @NonNull
  public final UiKitLoadingView loadingView;

  public LoginEmailFragmentEmailAccountBinding(@NonNull ConstraintLayout rootView,
      @NonNull EditText emailInput, @NonNull UiKitLoadingView loadingView) {
    this.rootView = rootView;
    this.emailInput = emailInput;
    this.loadingView = loadingView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LoginEmailFragmentEmailAccountBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated with attach false so the parent only supplies layout params; attaching is done by
    // hand below, which needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(LayoutIds.emailAccountLayout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LoginEmailFragmentEmailAccountBinding bind(@NonNull View rootView) {
    int id;
    // id keeps the last id tried, so a break out of this block reports exactly the view that was
    // not found.
    missingId: {
      id = ViewIds.emailInput;
      EditText emailInput = ViewBindings.findChildViewById(rootView, id);
      if (emailInput == null) {
        break missingId;
      }

      id = ViewIds.loadingView;
      UiKitLoadingView loadingView = ViewBindings.findChildViewById(rootView, id);
      if (loadingView == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the root is not a ConstraintLayout.
      return new LoginEmailFragmentEmailAccountBinding((ConstraintLayout) rootView, emailInput,
          loadingView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
