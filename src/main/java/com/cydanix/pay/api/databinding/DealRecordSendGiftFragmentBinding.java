/*
 * Maps the layout PayViewTypes.dealRecordSendGiftFragment onto eight typed view fields below a
 * ConstraintLayout root. inflate inflates the layout, optionally attaches it to a parent, and then
 * delegates to bind. bind looks up the title, count, icon, value, container, loading, list and
 * refresh views in that order. It builds the binding only once all of them are present, and
 * otherwise it throws a NullPointerException carrying the resource name of the first view not
 * found.
 */
package com.cydanix.pay.api.databinding;

import app.ids.PayViewTypes;
import app.ids.ViewIds;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.alrivio.core.uikit.view.UiKitLoadingView;
import com.alrivio.core.uikit.view.UiKitRefreshLayout;

public final class DealRecordSendGiftFragmentBinding implements ViewBinding {
    @NonNull
    public final ImageView iconView;

    @NonNull
    public final TextView countView;

    @NonNull
    public final LinearLayout container;

    @NonNull
    public final UiKitLoadingView loadingView;

    @NonNull
    public final RecyclerView recyclerView;

    @NonNull
    public final UiKitRefreshLayout refreshLayout;

    @NonNull
    public final TextView titleView;

    @NonNull
    public final TextView valueView;

    @NonNull
    public final ConstraintLayout root;

    /**
     * The constructor is public and unchecked, so all its arguments are trusted to be the matching
     * children of root.
     */
    public DealRecordSendGiftFragmentBinding(@NonNull ConstraintLayout root,
            @NonNull TextView titleView, @NonNull TextView countView, @NonNull ImageView iconView,
            @NonNull TextView valueView, @NonNull LinearLayout container,
            @NonNull UiKitLoadingView loadingView, @NonNull RecyclerView recyclerView,
            @NonNull UiKitRefreshLayout refreshLayout) {
        this.root = root;
        this.titleView = titleView;
        this.countView = countView;
        this.iconView = iconView;
        this.valueView = valueView;
        this.container = container;
        this.loadingView = loadingView;
        this.recyclerView = recyclerView;
        this.refreshLayout = refreshLayout;
    }

    @NonNull
    @Override
    public ConstraintLayout getRoot() {
        return root;
    }

    @NonNull
    public static DealRecordSendGiftFragmentBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing parent with false gives the root layout params from that parent without adding
        // it yet.
        View root = inflater.inflate(PayViewTypes.dealRecordSendGiftFragment, parent, false);
        // Only this branch attaches the view, and it requires parent to be non-null.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static DealRecordSendGiftFragmentBinding bind(@NonNull View rootView) {
        // Breaks out with the id of the first required view that is missing.
        int id;
        // Each lookup replaces id before it runs, so the break carries out the id of the view that
        // was not found.
        missingId: {
            id = ViewIds.titleView;
            TextView titleView = ViewBindings.findChildViewById(rootView, id);
            if (titleView == null) {
                break missingId;
            }

            id = ViewIds.countView;
            TextView countView = ViewBindings.findChildViewById(rootView, id);
            if (countView == null) {
                break missingId;
            }

            id = ViewIds.iconView;
            ImageView iconView = ViewBindings.findChildViewById(rootView, id);
            if (iconView == null) {
                break missingId;
            }

            id = ViewIds.valueView;
            TextView valueView = ViewBindings.findChildViewById(rootView, id);
            if (valueView == null) {
                break missingId;
            }

            id = ViewIds.container;
            LinearLayout container = ViewBindings.findChildViewById(rootView, id);
            if (container == null) {
                break missingId;
            }

            id = ViewIds.loadingView;
            UiKitLoadingView loadingView = ViewBindings.findChildViewById(rootView, id);
            if (loadingView == null) {
                break missingId;
            }

            id = ViewIds.recyclerView;
            RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
            if (recyclerView == null) {
                break missingId;
            }

            id = ViewIds.refreshLayout;
            UiKitRefreshLayout refreshLayout = ViewBindings.findChildViewById(rootView, id);
            if (refreshLayout == null) {
                break missingId;
            }

            // Reaching this line means all eight lookups returned views. The cast then requires
            // the root itself to be a ConstraintLayout.
            return new DealRecordSendGiftFragmentBinding((ConstraintLayout) rootView, titleView,
                    countView, iconView, valueView, container, loadingView, recyclerView,
                    refreshLayout);
        }
        // The id is turned into a readable resource name so the exception shows which view the
        // layout lacks, rather than only the number.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
