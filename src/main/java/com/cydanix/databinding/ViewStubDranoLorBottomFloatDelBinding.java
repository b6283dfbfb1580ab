/*
 * Wraps a DranoLorBottomFloatDelView as a binding root. rootView is public, non-final and never
 * set here, so getRoot returns the last assigned view, or null.
 */
package com.cydanix.databinding;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.cydanix.dranolor.dranolor_api.view.DranoLorBottomFloatDelView;

public final class ViewStubDranoLorBottomFloatDelBinding implements ViewBinding {
  @NonNull
  public DranoLorBottomFloatDelView rootView;

  @Override
  @NonNull
  public DranoLorBottomFloatDelView getRoot() {
    return rootView;
  }
}
