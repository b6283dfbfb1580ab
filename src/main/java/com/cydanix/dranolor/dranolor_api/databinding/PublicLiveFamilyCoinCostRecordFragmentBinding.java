/*
 * Binds the views of a record screen: a text view, a loading view, a recycler list and a refresh
 * layout under a ConstraintLayout root. inflate builds the layout from LiveResourceIds and passes
 * it to bind, which looks up each child by its ViewIds2 id and builds the binding only after all
 * four are found. Because of that order, every public field holds a view once the binding is
 * returned, and callers read these fields instead of searching the tree again.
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
import com.alrivio.core.uikit.view.UiKitLoadingView;
import com.alrivio.core.uikit.view.UiKitRefreshLayout;

public final class PublicLiveFamilyCoinCostRecordFragmentBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootView;
    @NonNull
    public final TextView recordText;
    @NonNull
    public final UiKitLoadingView recordLoadingView;
    @NonNull
    public final RecyclerView recordRecyclerView;
    @NonNull
    public final UiKitRefreshLayout recordRefreshLayout;

    public PublicLiveFamilyCoinCostRecordFragmentBinding(@NonNull ConstraintLayout constraintLayout, @NonNull TextView textView, @NonNull UiKitLoadingView uikitLoadingView, @NonNull RecyclerView recyclerView, @NonNull UiKitRefreshLayout uikitRefreshLayout) {
        this.rootView = constraintLayout;
        this.recordText = textView;
        this.recordLoadingView = uikitLoadingView;
        this.recordRecyclerView = recyclerView;
        this.recordRefreshLayout = uikitRefreshLayout;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return this.rootView;
    }

    @NonNull
    public static PublicLiveFamilyCoinCostRecordFragmentBinding bind(@NonNull View view) {
        String str = "Missing required view with ID: ";
        int i = ViewIds2.record_text;
        TextView textView2 = (TextView) ViewBindings.findChildViewById(view, i);
        if (textView2 != null) {
            i = ViewIds2.record_loading_view;
            UiKitLoadingView uikitLoadingView = (UiKitLoadingView) ViewBindings.findChildViewById(view, i);
            if (uikitLoadingView != null) {
                i = ViewIds2.record_recycler_view;
                RecyclerView recyclerView = (RecyclerView) ViewBindings.findChildViewById(view, i);
                if (recyclerView != null) {
                    i = ViewIds2.record_refresh_layout;
                    UiKitRefreshLayout uikitRefreshLayout = (UiKitRefreshLayout) ViewBindings.findChildViewById(view, i);
                    if (uikitRefreshLayout != null) {
                        // The root itself is cast to ConstraintLayout, so a layout whose top view
                        // is of another type fails here with ClassCastException.
                        return new PublicLiveFamilyCoinCostRecordFragmentBinding((ConstraintLayout) view, textView2, uikitLoadingView, recyclerView, uikitRefreshLayout);
                    }
                }
            }
        }
        throw new NullPointerException(str.concat(view.getResources().getResourceName(i)));
    }

    @NonNull
    public static PublicLiveFamilyCoinCostRecordFragmentBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean z) {
        // The parent is passed only so the inflater can build layout params from it. attachToRoot
        // is false and attaching happens below, so viewGroup must be non-null whenever z is true.
        View inflate = layoutInflater.inflate(LiveResourceIds.public_live_family_coin_cost_record_fragment, viewGroup, false);
        if (z) {
            viewGroup.addView(inflate);
        }
        return bind(inflate);
    }
}
