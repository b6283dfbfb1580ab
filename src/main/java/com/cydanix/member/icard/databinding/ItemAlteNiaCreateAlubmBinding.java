/*
 * Minimal ViewBinding exposing a RelativeLayout root: getRoot returns the current value of the
 * public, non-final rootView field.
 */
package com.cydanix.member.icard.databinding;

import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

public final class ItemAlteNiaCreateAlubmBinding implements ViewBinding {
  @NonNull
  public RelativeLayout rootView;

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

}
