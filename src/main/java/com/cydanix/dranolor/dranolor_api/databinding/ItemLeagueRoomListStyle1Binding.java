/*
 * Exposes a StateConstraintLayout root via ViewBinding; getRoot returns whatever value was last
 * assigned to the public, non-final rootView field.
 */
package com.cydanix.dranolor.dranolor_api.databinding;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.alrivio.core.uikit.view.stateview.StateConstraintLayout;

public final class ItemLeagueRoomListStyle1Binding implements ViewBinding {
    @NonNull
    public StateConstraintLayout rootView;

    @Override
    @NonNull
    public StateConstraintLayout getRoot() {
        return rootView;
    }
}
