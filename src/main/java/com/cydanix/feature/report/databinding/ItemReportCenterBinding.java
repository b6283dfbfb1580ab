/*
 * Exposes a RelativeLayout as this binding's root through a public, mutable field; getRoot returns
 * whatever it holds, which is null until assigned.
 */
package com.cydanix.feature.report.databinding;

import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

public final class ItemReportCenterBinding implements ViewBinding {
  @NonNull
  public RelativeLayout rootView;

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }
}
