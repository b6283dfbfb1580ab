/*
 * Gives typed access to a title-and-value header whose ConstraintLayout root holds two TextViews.
 * inflate builds it from LiveResourceIds.itemFamilyInfoMemberListManageTitle2 and then calls bind.
 * bind looks up ViewIds2.titleText before ViewIds2.valueText and throws a NullPointerException
 * naming the first one it cannot find. The same two ids serve the sibling title binding, so either
 * class can bind any layout that carries both ids under a ConstraintLayout root.
 */
package com.cydanix.dranolor.dranolor_api.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cydanix.dranolor.dranolor_api.ViewIds2;
import com.cydanix.dranolor.dranolor_api.LiveResourceIds;

public final class ItemFamilyInfoMemberListManageTitle2Binding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootView;

    @NonNull
    public final TextView titleText;

    @NonNull
    public final TextView valueText;

    public ItemFamilyInfoMemberListManageTitle2Binding(@NonNull ConstraintLayout rootView,
            @NonNull TextView titleText, @NonNull TextView valueText) {
        this.rootView = rootView;
        this.titleText = titleText;
        this.valueText = valueText;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemFamilyInfoMemberListManageTitle2Binding inflate(
            @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // parent is passed only so the inflater can build layout parameters for the root;
        // attaching is handled separately below.
        View root = inflater.inflate(LiveResourceIds.itemFamilyInfoMemberListManageTitle2, parent,
                false);
        if (attachToParent) {
            // Needs a non-null parent whenever attachToParent is true, or addView throws a
            // NullPointerException.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemFamilyInfoMemberListManageTitle2Binding bind(@NonNull View rootView) {
        // Breaks out with the id of the first view that is missing.
        int id;
        missingId: {
            id = ViewIds2.titleText;
            TextView titleText = ViewBindings.findChildViewById(rootView, id);
            if (titleText == null) {
                break missingId;
            }

            id = ViewIds2.valueText;
            TextView valueText = ViewBindings.findChildViewById(rootView, id);
            if (valueText == null) {
                break missingId;
            }

            // The root cast happens after both text lookups succeed, so a non-ConstraintLayout
            // root yields ClassCastException instead of the missing-view error.
            return new ItemFamilyInfoMemberListManageTitle2Binding((ConstraintLayout) rootView,
                    titleText, valueText);
        }
        // If valueText is the only absent view, id still holds ViewIds2.valueText from the last
        // assignment, and that name appears in the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
