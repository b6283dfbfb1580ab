package com.velneto.relation.databinding;

import app.relation.LayoutIds;
import app.relation.ViewIds;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

/** A view binding for the root layout. */
public final class ListItemRelationPlaymateRecommendItemBinding implements ViewBinding {
    /** The root layout. */
    @NonNull
    public final FrameLayout rootLayout;

    /** The root layout. */
    @NonNull
    public final FrameLayout contentLayout;

    /** A recycler view. */
    @NonNull
    public final RecyclerView recyclerView;

    public ListItemRelationPlaymateRecommendItemBinding(
        @NonNull FrameLayout rootLayout,
        @NonNull FrameLayout contentLayout,
        @NonNull RecyclerView recyclerView
    ) {
        this.rootLayout = rootLayout;
        this.contentLayout = contentLayout;
        this.recyclerView = recyclerView;
    }

    /**
     * Get the root view for ListItemRelationPlaymateRecommendItemBinding.
     *
     * @return The root view.
     */
    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootLayout;
    }

    /**
     * Inflate a layout and get an view binding.
     *
     * @param inflater The layout inflater.
     * @param parent The parent layout.
     * @param attachToParent True if the parent layout should include the created layout as
     * a child.
     * @return The view binding.
     */
    @NonNull
    public static ListItemRelationPlaymateRecommendItemBinding inflate(@NonNull
            LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // parent supplies layout params for the root, and false defers attaching to the step
        // below.
        View root = inflater.inflate(LayoutIds.listItemRelationPlaymateRecommendItem, parent, false);
        if (attachToParent) {
            // parent must be non-null when attachToParent is true. The view is attached before
            // bind, so it stays in parent if bind throws.
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Bind a view to the view for ListItemRelationPlaymateRecommendItemBinding.
     *
     * @param rootView The root view.
     * @return The view binding.
     */
    @NonNull
    public static ListItemRelationPlaymateRecommendItemBinding bind(@NonNull View rootView) {
        // The root is cast before the list lookup, so a root that is not a FrameLayout throws
        // ClassCastException before any missing-view check.
        FrameLayout contentLayout = (FrameLayout) rootView;
        int id = ViewIds.recyclerView;
        RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
        if (recyclerView == null) {
            String resourceName = rootView.getResources().getResourceName(id);
            throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
        }
        // The root is passed twice, so rootLayout and contentLayout always refer to the same view.
        return new ListItemRelationPlaymateRecommendItemBinding(contentLayout,
                contentLayout, recyclerView);
    }
}
