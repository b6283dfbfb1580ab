/*
 * getRoot returns the public, non-final rootView as callers set it; with no inflate or bind here,
 * it is null until assigned.
 */
package com.cydanix.feature.echo.echo_api.databinding;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

public final class RankItemViewBinding implements ViewBinding {
  @NonNull
  public ConstraintLayout rootView;

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }
}
