/*
 * Minimal ViewBinding exposing a ConstraintLayout root: getRoot returns the current value of the
 * public, non-final rootView field.
 */
package com.cydanix.member.icard.databinding;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

public final class ICardItemTagBinding implements ViewBinding {
  @NonNull
  public ConstraintLayout rootView;

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

}
