/*
 * View binding whose getRoot returns the rootLayout field, a RelativeLayout, unchanged.
 */
package com.cydanix.member.common.databinding;

import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

public final class ItemCommonPopupMenuBinding implements ViewBinding {

  @NonNull
  public RelativeLayout rootLayout;

  @NonNull
  @Override
  public RelativeLayout getRoot() {
    return rootLayout;
  }
}
