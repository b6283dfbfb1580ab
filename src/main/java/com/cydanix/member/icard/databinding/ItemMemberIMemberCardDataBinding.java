/*
 * Minimal ViewBinding with a CardView root; getRoot returns the current value of the public,
 * non-final rootView field.
 */
package com.cydanix.member.icard.databinding;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;

public final class ItemMemberIMemberCardDataBinding implements ViewBinding {
  @NonNull
  public CardView rootView;

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

}
