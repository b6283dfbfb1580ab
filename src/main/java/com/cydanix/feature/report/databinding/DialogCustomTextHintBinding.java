/*
 * Exposes a ConstraintLayout as this binding's root through a public, mutable field; getRoot
 * returns whatever it holds, which is null until assigned.
 */
package com.cydanix.feature.report.databinding;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

public final class DialogCustomTextHintBinding implements ViewBinding {
  @NonNull
  public ConstraintLayout rootView;

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }
}
