/*
 * Holds a RelativeLayout root for ViewBinding users: callers set rootView directly and getRoot
 * returns it, null until assigned.
 */
package com.cydanix.dranolor.dranolor_api.databinding;

import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

public final class DranoLorFloatViewV2Binding implements ViewBinding {
    @NonNull
    public RelativeLayout rootView;

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }
}
