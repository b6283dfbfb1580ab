/*
 * Minimal ViewBinding exposing a LinearLayout root: getRoot returns the current value of the
 * public, non-final rootView field.
 */
package com.cydanix.member.icard.databinding;

import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

public final class ItemAlteNiaCreateSingleBinding implements ViewBinding {
  @NonNull
  public LinearLayout rootView;

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

}
