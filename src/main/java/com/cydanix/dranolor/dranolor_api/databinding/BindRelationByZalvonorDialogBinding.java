/*
 * Exposes a RelativeLayout root to ViewBinding callers: getRoot returns whatever the public,
 * non-final rootView field holds at the time of the call.
 */
package com.cydanix.dranolor.dranolor_api.databinding;

import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

public final class BindRelationByZalvonorDialogBinding implements ViewBinding {
  @NonNull
  public RelativeLayout rootView;

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }
}
