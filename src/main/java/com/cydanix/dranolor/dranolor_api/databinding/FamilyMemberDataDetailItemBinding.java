/*
 * Exposes a mutable LinearLayout field as the ViewBinding root; nothing in this class assigns it,
 * so getRoot returns whatever was last stored there.
 */
package com.cydanix.dranolor.dranolor_api.databinding;

import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

public final class FamilyMemberDataDetailItemBinding implements ViewBinding {
  public LinearLayout rootLayout;

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootLayout;
  }
}
