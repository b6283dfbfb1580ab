/*
 * Wraps a view in a binding that looks up no children and returns that view from getRoot. inflate
 * adds the layout's contents to the given parent and binds the parent itself, so the root is the
 * group the caller passes, not a view created by the inflation.
 */
package com.cydanix.dranolor.dranolor_api.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.cydanix.dranolor.dranolor_api.LiveResourceIds;

public final class ViewNewStarTaskEntryBinding implements ViewBinding {
    @NonNull
    public final View rootView;

    public ViewNewStarTaskEntryBinding(@NonNull View view) {
        this.rootView = view;
    }

    @NonNull
    public static ViewNewStarTaskEntryBinding bind(@NonNull View view) {
        // A null argument throws a NullPointerException naming rootView instead of building a
        // binding with a null root.
        if (view != null) {
            return new ViewNewStarTaskEntryBinding(view);
        }
        throw new NullPointerException("rootView");
    }

    @NonNull
    public static ViewNewStarTaskEntryBinding inflate(@NonNull LayoutInflater layoutInflater, @NonNull ViewGroup viewGroup) {
        if (viewGroup != null) {
            // The layout is attached to the parent, which then serves as the root.
            layoutInflater.inflate(LiveResourceIds.viewNewStarTaskEntry, viewGroup);
            return bind(viewGroup);
        }
        throw new NullPointerException("parent");
    }

    @Override
    @NonNull
    public View getRoot() {
        return this.rootView;
    }
}
