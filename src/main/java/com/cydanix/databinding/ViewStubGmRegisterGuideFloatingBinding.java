/*
 * Wraps a GmRegisterGuideFloatingView as a binding root. rootView is public, non-final and never
 * set here, so getRoot returns the last assigned view, or null.
 */
package com.cydanix.databinding;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.velneto.game.match.view.GmRegisterGuideFloatingView;

public final class ViewStubGmRegisterGuideFloatingBinding implements ViewBinding {
  @NonNull
  public GmRegisterGuideFloatingView rootView;

  @Override
  @NonNull
  public GmRegisterGuideFloatingView getRoot() {
    return rootView;
  }
}
