/*
 * Minimal ViewBinding whose root is a single TextView, returned by getRoot from the public,
 * non-final rootView field.
 */
package com.cydanix.member.icard.databinding;

import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

public final class DialogItemIcardTagBinding implements ViewBinding {
  @NonNull
  public TextView rootView;

  @Override
  @NonNull
  public TextView getRoot() {
    return rootView;
  }

}
