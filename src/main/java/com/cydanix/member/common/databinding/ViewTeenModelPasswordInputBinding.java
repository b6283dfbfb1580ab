/*
 * Exposes a RelativeLayout root via getRoot; rootView is public, non-final and set only by
 * callers.
 */
package com.cydanix.member.common.databinding;

import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

public final class ViewTeenModelPasswordInputBinding implements ViewBinding {
  @NonNull
  public RelativeLayout rootView;

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }
}
