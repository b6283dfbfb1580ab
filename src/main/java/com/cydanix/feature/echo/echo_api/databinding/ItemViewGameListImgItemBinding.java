/*
 * getRoot returns the public, non-final rootView field as callers set it; nothing here inflates or
 * binds, so it starts null.
 */
package com.cydanix.feature.echo.echo_api.databinding;

import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

public final class ItemViewGameListImgItemBinding implements ViewBinding {
  @NonNull
  public FrameLayout rootView;

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }
}
