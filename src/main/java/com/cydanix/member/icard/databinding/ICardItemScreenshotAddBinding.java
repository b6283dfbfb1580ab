/*
 * Minimal ViewBinding whose getRoot returns whatever FrameLayout is stored in the public,
 * non-final rootView field.
 */
package com.cydanix.member.icard.databinding;

import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

public final class ICardItemScreenshotAddBinding implements ViewBinding {
  @NonNull
  public FrameLayout rootView;

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

}
