package com.velneto.relation.databinding;

import app.relation.LayoutIds;
import app.relation.ViewIds;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

/** A view binding for the root layout. */
public final class ListItemBigTitleItemBinding implements ViewBinding {
    /** The root layout. */
    @NonNull
    public final LinearLayout rootLayout;

    /** The root layout. */
    @NonNull
    public final LinearLayout contentLayout;

    /** A text view. */
    @NonNull
    public final TextView titleText;

    public ListItemBigTitleItemBinding(
        @NonNull LinearLayout rootLayout,
        @NonNull LinearLayout contentLayout,
        @NonNull TextView titleText
    ) {
        this.rootLayout = rootLayout;
        this.contentLayout = contentLayout;
        this.titleText = titleText;
    }

    /**
     * Get the root view for ListItemBigTitleItemBinding.
     *
     * @return The root view.
     */
    @Override
    @NonNull
    public LinearLayout getRoot() {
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
    public static ListItemBigTitleItemBinding inflate(@NonNull LayoutInflater inflater,
                                                      @Nullable ViewGroup parent,
                                                      boolean attachToParent) {
        View root = inflater.inflate(LayoutIds.listItemBigTitleItem, parent, false);
        // parent must be non-null when attachToParent is true. The view is added before bind, so
        // it stays attached if bind throws.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Bind a view to the view for ListItemBigTitleItemBinding.
     *
     * @param rootView The root view.
     * @return The view binding.
     */
    @NonNull
    public static ListItemBigTitleItemBinding bind(@NonNull View rootView) {
        // The root is cast before the title lookup, so a root that is not a LinearLayout throws
        // ClassCastException before any missing-view check.
        LinearLayout contentLayout = (LinearLayout) rootView;
        int id = ViewIds.bigTitleText;
        TextView titleText = ViewBindings.findChildViewById(rootView, id);
        if (titleText == null) {
            // The message carries the resource name of the ID, not the field name.
            String resourceName = rootView.getResources().getResourceName(id);
            throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
        }
        // The root is passed twice, so rootLayout and contentLayout always refer to the same view.
        return new ListItemBigTitleItemBinding(contentLayout, contentLayout, titleText);
    }
}
