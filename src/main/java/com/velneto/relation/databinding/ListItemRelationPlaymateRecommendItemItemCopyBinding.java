package com.velneto.relation.databinding;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

/** A view binding for the root layout. */
public final class ListItemRelationPlaymateRecommendItemItemCopyBinding implements ViewBinding {
    /** The root layout. */
    @NonNull
    public ConstraintLayout rootLayout;

    /**
     * Get the root view for ListItemRelationPlaymateRecommendItemItemCopyBinding.
     *
     * @return The root view.
     */
    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        // Nothing here assigns rootLayout. The field is public and non-final, so this returns null
        // until a caller sets it.
        return rootLayout;
    }

}
