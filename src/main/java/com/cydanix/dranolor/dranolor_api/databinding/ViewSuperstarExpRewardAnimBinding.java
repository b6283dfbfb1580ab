/*
 * getRoot returns the public, non-final rootView LinearLayout, which is null until a caller
 * assigns it.
 */
package com.cydanix.dranolor.dranolor_api.databinding;

import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

public final class ViewSuperstarExpRewardAnimBinding implements ViewBinding {
    @NonNull
    public LinearLayout rootView;

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return this.rootView;
    }
}
