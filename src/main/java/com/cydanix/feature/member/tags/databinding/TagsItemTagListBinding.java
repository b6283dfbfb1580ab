/*
 * Exposes a LinearLayout as this binding's root through a public, mutable field; getRoot returns
 * whatever it holds, which is null until assigned.
 */
package com.cydanix.feature.member.tags.databinding;

import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

public final class TagsItemTagListBinding implements ViewBinding {
  @NonNull
  public LinearLayout rootView;

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }
}
