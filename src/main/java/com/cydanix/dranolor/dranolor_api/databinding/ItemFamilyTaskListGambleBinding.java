/*
 * Binds a list-item layout rooted at a ConstraintLayout with an icon, a title, a subtitle and a
 * StateTextView. bind resolves the four children by id in that order and fails fast with a
 * NullPointerException naming the first absent one.
 */
package com.cydanix.dranolor.dranolor_api.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cydanix.dranolor.dranolor_api.ViewIds;
import com.alrivio.core.uikit.view.stateview.StateTextView;

public final class ItemFamilyTaskListGambleBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootView;

    @NonNull
    public final ImageView icon;

    @NonNull
    public final StateTextView stateButton;

    @NonNull
    public final TextView subtitle;

    @NonNull
    public final TextView title;

    /**
     * Parameters run icon, title, subtitle, stateButton, which differs from the field declaration
     * order. bind passes its locals by position, so the two TextViews would swap without any
     * compile error if this order changed.
     */
    public ItemFamilyTaskListGambleBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView icon,
            @NonNull TextView title, @NonNull TextView subtitle, @NonNull StateTextView stateButton) {
        this.rootView = rootView;
        this.icon = icon;
        this.title = title;
        this.subtitle = subtitle;
        this.stateButton = stateButton;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemFamilyTaskListGambleBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            id = ViewIds.icon;
            ImageView icon = ViewBindings.findChildViewById(rootView, id);
            if (icon == null) {
                break missingId;
            }
            id = ViewIds.title;
            TextView title = ViewBindings.findChildViewById(rootView, id);
            if (title == null) {
                break missingId;
            }
            id = ViewIds.subtitle;
            TextView subtitle = ViewBindings.findChildViewById(rootView, id);
            if (subtitle == null) {
                break missingId;
            }
            // stateButton is typed as StateTextView, so a view of another class under state_button
            // throws ClassCastException at this assignment.
            id = ViewIds.state_button;
            StateTextView stateButton = ViewBindings.findChildViewById(rootView, id);
            if (stateButton == null) {
                break missingId;
            }
            // The root cast happens last, after every child has been found.
            return new ItemFamilyTaskListGambleBinding((ConstraintLayout) rootView, icon, title, subtitle,
                stateButton);
        }
        String resourceName = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }
}
