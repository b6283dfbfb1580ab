/*
 * Exposes a StateConstraintLayout root through a public mutable field that getRoot returns
 * unchanged, null until some caller assigns it.
 */
package com.cydanix.feature.echo.echo_api.databinding;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.alrivio.core.uikit.view.stateview.StateConstraintLayout;

public final class ItemRoomListStyle1Binding implements ViewBinding {
  @NonNull
  public StateConstraintLayout rootView;

  @Override
  @NonNull
  public StateConstraintLayout getRoot() {
    return rootView;
  }
}
