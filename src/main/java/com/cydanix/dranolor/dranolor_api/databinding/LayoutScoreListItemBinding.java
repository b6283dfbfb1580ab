/*
 * Returns a RelativeLayout root from getRoot, read from the public, non-final rootView field, as
 * ViewBinding requires.
 */
package com.cydanix.dranolor.dranolor_api.databinding;

import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

public final class LayoutScoreListItemBinding implements ViewBinding {

    @NonNull
    public RelativeLayout rootView;

    @NonNull
    @Override // androidx.viewbinding.ViewBinding
    public RelativeLayout getRoot() {
        return this.rootView;
    }
}
