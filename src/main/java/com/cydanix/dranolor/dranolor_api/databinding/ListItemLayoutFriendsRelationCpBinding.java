/*
 * Exposes a LinearLayout root through getRoot, which returns whatever the public, non-final
 * rootView field holds.
 */
package com.cydanix.dranolor.dranolor_api.databinding;

import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

public final class ListItemLayoutFriendsRelationCpBinding implements ViewBinding {

    @NonNull
    public LinearLayout rootView;

    @NonNull
    @Override // androidx.viewbinding.ViewBinding
    public LinearLayout getRoot() {
        return this.rootView;
    }
}
