/*
 * A ViewBinding for the brightness dialog; getRoot returns the LinearLayout held in the public
 * rootView field.
 */
package com.cydanix.media.databinding;

import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

public final class DialogBrightnessBinding implements ViewBinding {
  @NonNull
  public LinearLayout rootView;

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

}
