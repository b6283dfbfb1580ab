/*
 * Implements ViewBinding by returning the StateLinearLayout held in its public, non-final rootView
 * field; it binds no child views.
 */
package com.cydanix.dranolor.dranolor_api.databinding;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.alrivio.core.uikit.view.stateview.StateLinearLayout;

public final class PublicLivePopupTaskInfoBinding implements ViewBinding {
  @NonNull
  public StateLinearLayout rootView;

  @Override
  @NonNull
  public StateLinearLayout getRoot() {
    return rootView;
  }
}
