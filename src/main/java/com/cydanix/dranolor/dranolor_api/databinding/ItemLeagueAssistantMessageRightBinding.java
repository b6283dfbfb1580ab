/*
 * Mirrors ItemLeagueAssistantMessageLeftBinding: getRoot returns the public, non-final rootView
 * ConstraintLayout, which is set only from outside the class.
 */
package com.cydanix.dranolor.dranolor_api.databinding;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

public final class ItemLeagueAssistantMessageRightBinding implements ViewBinding {
    @NonNull
    public ConstraintLayout rootView;

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }
}
