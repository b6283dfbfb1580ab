/*
 * Implements ViewBinding over a ConstraintLayout root; getRoot returns the public, non-final
 * rootView field, reflecting whatever a caller assigned last.
 */
package com.cydanix.dranolor.dranolor_api.databinding;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

public final class PublicLiveItemBaojunAttackRankBinding implements ViewBinding {
  @NonNull
  public ConstraintLayout rootView;

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }
}
