/*
 * Returns a FrameLayout root from getRoot, read straight from the public, non-final rootView
 * field.
 */
package com.cydanix.dranolor.dranolor_api.databinding;

import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

public final class ItemRoomModeSelectBinding implements ViewBinding {

    @NonNull
    public FrameLayout rootView;

    @NonNull
    @Override // androidx.viewbinding.ViewBinding
    public FrameLayout getRoot() {
        return this.rootView;
    }
}
