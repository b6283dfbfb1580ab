/*
 * getRoot returns the public, non-final rootView field, which stays null until a caller assigns
 * it.
 */
package com.cydanix.member.common.databinding;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;

public final class LayoutCommonPopupMenuBinding implements ViewBinding {
  @NonNull
  public CardView rootView;

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }
}
