/*
 * Binds the layout PayViewTypes.dealRecordRechargeFragment to eight typed fields under a
 * ConstraintLayout root: title, count and value text views, an icon, a container, a loading view,
 * a RecyclerView and a refresh layout. Callers either pass an inflater to inflate, which builds
 * the tree and then binds it, or hand an existing root to bind directly. bind checks the children
 * one at a time in the order titleView, countView, iconView, valueView, container, loadingView,
 * recyclerView, refreshLayout. It constructs the binding only when none are absent, and it reports
 * the first absent one through a NullPointerException.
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

public final class DealRecordRechargeFragmentBinding implements ViewBinding {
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
     * Only stores references. It performs no lookup, so the views passed in must already belong to
     * root for the fields to describe one screen.
     */
    public DealRecordRechargeFragmentBinding(@NonNull ConstraintLayout root, @NonNull TextView titleView,
                                              @NonNull TextView countView, @NonNull ImageView iconView,
                                              @NonNull TextView valueView, @NonNull LinearLayout container,
                                              @NonNull UiKitLoadingView loadingView,
                                              @NonNull RecyclerView recyclerView,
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
    public static DealRecordRechargeFragmentBinding inflate(@NonNull LayoutInflater inflater,
                                                          @Nullable ViewGroup parent, boolean attachToParent) {
        // parent supplies layout params for the new root, and passing false keeps the inflater
        // from adding the view itself.
        View root = inflater.inflate(PayViewTypes.dealRecordRechargeFragment, parent, false);
        // Adds the root after inflation when requested; a null parent with attachToParent true
        // fails on this call.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static DealRecordRechargeFragmentBinding bind(@NonNull View rootView) {
        // Breaks out with the id of the first required view that is missing.
        int id;
        // The labelled block lets every failed lookup jump to one shared error path below, instead
        // of repeating the throw eight times.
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

            // loadingView and refreshLayout come from the app's own view classes, so
            // findChildViewById must find views of exactly those types under these ids.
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

            // The top view is cast to ConstraintLayout, so this layout's root must be of that
            // type.
            return new DealRecordRechargeFragmentBinding((ConstraintLayout) rootView, titleView,
                    countView, iconView, valueView, container, loadingView, recyclerView,
                    refreshLayout);
        }
        // Converts the id left by the failing step into its resource name. For example, a layout
        // without the recyclerView id produces a message ending in that resource's name.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
