/*
 * Returns the LinearLayout held in the public, non-final rootView field from getRoot, as the
 * ViewBinding contract requires.
 */
package com.cydanix.dranolor.dranolor_api.databinding;

import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

public final class ListItemLayoutFriendsRelationNormalBinding implements ViewBinding {

    @NonNull
    public LinearLayout rootView;

    @NonNull
    @Override // androidx.viewbinding.ViewBinding
    public LinearLayout getRoot() {
        return this.rootView;
    }
}
