package com.velneto.relation.databinding;

import app.relation.LayoutIds;
import app.relation.ViewIds;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.alrivio.core.uikit.view.RoundedFrameLayout;

/** A view binding for the root layout. */
public final class ItemViewPlaymateMiningGameBinding implements ViewBinding {
    /** The root layout. */
    @NonNull
    public final ConstraintLayout rootLayout;

    /** A frame layout. */
    @NonNull
    public final RoundedFrameLayout frame;

    public ItemViewPlaymateMiningGameBinding(
        @NonNull ConstraintLayout rootLayout,
        @NonNull RoundedFrameLayout frame
    ) {
        this.rootLayout = rootLayout;
        this.frame = frame;
    }

    /**
     * Get the root view for ItemViewPlaymateMiningGameBinding.
     *
     * @return The root view.
     */
    @Override
    @NonNull
    public ConstraintLayout getRoot() {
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
    public static ItemViewPlaymateMiningGameBinding inflate(@NonNull LayoutInflater inflater,
                                                            @Nullable ViewGroup parent,
                                                            boolean attachToParent) {
        // Passing parent lets the inflater build layout params for it, while false keeps the view
        // detached until the step below. With attachToParent true, parent must not be null or
        // addView throws.
        View root = inflater.inflate(LayoutIds.itemViewPlaymateMiningGame, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        // addView has already run, so if bind throws, the view stays inside parent.
        return bind(root);
    }

    /**
     * Bind a view to the view for ItemViewPlaymateMiningGameBinding.
     *
     * @param rootView The root view.
     * @return The view binding.
     */
    @NonNull
    public static ItemViewPlaymateMiningGameBinding bind(@NonNull View rootView) {
        // The frame is looked up before the root is cast, so a missing frame is reported by ID
        // even when the root is not a ConstraintLayout.
        int id = ViewIds.roundedFrame;
        RoundedFrameLayout frame = ViewBindings.findChildViewById(rootView, id);
        if (frame == null) {
            String resourceName = rootView.getResources().getResourceName(id);
            throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
        }
        return new ItemViewPlaymateMiningGameBinding((ConstraintLayout) rootView, frame);
    }
}
