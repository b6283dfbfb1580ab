package com.cydanix.dranolor.dranolor_api.databinding;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

/**
 * Nothing in this class assigns toneSetLayout, and it has no bind or inflate.
 */
public final class FragmentEquipmentBinding implements ViewBinding {
    @NonNull
    public ConstraintLayout toneSetLayout;

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        // Returns whatever toneSetLayout currently holds.
        return toneSetLayout;
    }
}
