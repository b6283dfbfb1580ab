/*
 * A ViewBinding for this video layout; getRoot returns the RCRelativeLayout stored in the public
 * rootView field.
 */
package com.cydanix.media.databinding;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.cydanix.view.RCRelativeLayout;

public final class StandardVideoLayout1Binding implements ViewBinding {
  @NonNull
  public RCRelativeLayout rootView;

  @Override
  @NonNull
  public RCRelativeLayout getRoot() {
    return rootView;
  }

}
