/*
 * getRoot returns the public, non-final rootView field, which holds a RelationTaskView once a
 * caller assigns it and is null before that.
 */
package com.cydanix.dranolor.dranolor_api.databinding;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.cydanix.dranolor.dranolor_api.view.RelationTaskView;

public final class ViewRelationTaskBinding implements ViewBinding {
    @NonNull
    public RelationTaskView rootView;

    @Override
    @NonNull
    public RelationTaskView getRoot() {
        return this.rootView;
    }
}
