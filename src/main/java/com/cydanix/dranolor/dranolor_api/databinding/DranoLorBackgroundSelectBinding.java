/*
 * Holds typed references to the views of the background-selection layout so callers need not look
 * them up by id. inflate creates the layout from LiveResourceIds.friend_live_background_select,
 * adds it to the parent if asked, then passes the root to bind. bind resolves each required child
 * by its ViewIds2 id and builds the binding, or throws as soon as one id is not found. Every field
 * is set once in the constructor and never changes afterwards.
 */
package com.cydanix.dranolor.dranolor_api.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cydanix.dranolor.dranolor_api.LiveResourceIds;
import com.cydanix.dranolor.dranolor_api.ViewIds2;
import com.alrivio.core.uikit.view.UiKitTitleBar;

public final class DranoLorBackgroundSelectBinding implements ViewBinding {
    /**
     * Same object as contentLayout when the binding is created through bind, since both are taken
     * from the root view.
     */
    @NonNull
    public final ConstraintLayout rootView;

    @NonNull
    public final ConstraintLayout contentLayout;

    @NonNull
    public final RecyclerView recyclerView;

    @NonNull
    public final UiKitTitleBar titleBar;

    @NonNull
    public final TextView textView;

    /**
     * Stores the views as given with no lookup or check, so bind is the path that matches them to
     * ids in one layout.
     */
    public DranoLorBackgroundSelectBinding(@NonNull ConstraintLayout rootView,
            @NonNull ConstraintLayout contentLayout, @NonNull RecyclerView recyclerView,
            @NonNull UiKitTitleBar titleBar, @NonNull TextView textView) {
        this.rootView = rootView;
        this.contentLayout = contentLayout;
        this.recyclerView = recyclerView;
        this.titleBar = titleBar;
        this.textView = textView;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static DranoLorBackgroundSelectBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflated with attachToParent false so the parent only supplies layout parameters;
        // attaching is done by hand below, which means a true flag needs a non-null parent.
        View root = inflater.inflate(LiveResourceIds.friend_live_background_select, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * The root must be a ConstraintLayout, otherwise the cast throws ClassCastException before any
     * child lookup runs.
     */
    @NonNull
    public static DranoLorBackgroundSelectBinding bind(@NonNull View rootView) {
        // The root layout doubles as the content layout.
        ConstraintLayout contentLayout = (ConstraintLayout) rootView;
        // Set before each lookup so that, after a break, it names exactly the view that was
        // missing.
        int id;
        missingId: {
            id = ViewIds2.background_recycler_view;
            RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
            if (recyclerView == null) {
                break missingId;
            }

            id = ViewIds2.title_bar;
            UiKitTitleBar titleBar = ViewBindings.findChildViewById(rootView, id);
            if (titleBar == null) {
                break missingId;
            }

            id = ViewIds2.tv_tab_type;
            TextView textView = ViewBindings.findChildViewById(rootView, id);
            if (textView == null) {
                break missingId;
            }

            return new DranoLorBackgroundSelectBinding(contentLayout, contentLayout, recyclerView, titleBar, textView);
        }
        // Reached only through a break; for example, if the title bar is absent, the recycler view
        // is found, id is left at ViewIds2.title_bar and its resource name goes into the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
