package com.velneto.relation.databinding;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

/** A view binding for the root layout. */
public final class ListItemRelationPlaymateItemBinding implements ViewBinding {
    /** The root layout. */
    @NonNull
    public ConstraintLayout rootLayout;

    /**
     * Get the root view for ListItemRelationPlaymateItemBinding.
     *
     * @return The root view.
     */
    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        // Nothing here assigns rootLayout, so this returns null until a caller sets the field.
        return rootLayout;
    }

}
