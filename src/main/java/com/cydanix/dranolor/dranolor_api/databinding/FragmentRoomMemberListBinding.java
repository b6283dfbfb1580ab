/*
 * Gives typed access to the views of the room member list layout, a FrameLayout root holding a
 * container, a loading view, a member recycler and a refresh layout. inflate creates the tree from
 * LiveResourceIds.fragmentRoomMemberList and delegates to bind, which requires all four children
 * and either returns a fully populated binding or throws. The container and refresh IDs are the
 * same ViewIds2 entries that the visitor binding looks up.
 */
package com.cydanix.dranolor.dranolor_api.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cydanix.dranolor.dranolor_api.ViewIds2;
import com.cydanix.dranolor.dranolor_api.LiveResourceIds;
import com.alrivio.core.uikit.view.UiKitLoadingView;
import com.alrivio.core.uikit.view.UiKitRefreshLayout;

public final class FragmentRoomMemberListBinding implements ViewBinding {
    @NonNull
    public final LinearLayout layoutContainer;
    @NonNull
    public final UiKitLoadingView loadingView;
    @NonNull
    public final RecyclerView memberRecyclerView;
    @NonNull
    public final FrameLayout rootView;
    @NonNull
    public final UiKitRefreshLayout refreshLayout;

    public FragmentRoomMemberListBinding(@NonNull FrameLayout frameLayout, @NonNull LinearLayout linearLayout, @NonNull UiKitLoadingView uiKitLoadingView, @NonNull RecyclerView recyclerView, @NonNull UiKitRefreshLayout uiKitRefreshLayout) {
        this.rootView = frameLayout;
        this.layoutContainer = linearLayout;
        this.loadingView = uiKitLoadingView;
        this.memberRecyclerView = recyclerView;
        this.refreshLayout = uiKitRefreshLayout;
    }

    @Override // androidx.viewbinding.ViewBinding
    @NonNull
    public FrameLayout getRoot() {
        return this.rootView;
    }

    @NonNull
    public static FragmentRoomMemberListBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean attachToParent) {
        // The parent is only used for layout params here; attaching is left to the attachToParent
        // check, so the view is added at most once and a null viewGroup is fine while
        // attachToParent is false.
        View inflate = layoutInflater.inflate(LiveResourceIds.fragmentRoomMemberList, viewGroup, false);
        if (attachToParent) {
            viewGroup.addView(inflate);
        }
        return bind(inflate);
    }

    @NonNull
    public static FragmentRoomMemberListBinding bind(@NonNull View view) {
        // Lookups run in a fixed order (container, loading, recycler, refresh) and stop at the
        // first null, so when several views are missing only the earliest in this order is
        // reported.
        int i = ViewIds2.listContainer;
        LinearLayout linearLayout = (LinearLayout) ViewBindings.findChildViewById(view, i);
        if (linearLayout != null) {
            i = ViewIds2.memberListLoadingView;
            UiKitLoadingView uiKitLoadingView = (UiKitLoadingView) ViewBindings.findChildViewById(view, i);
            if (uiKitLoadingView != null) {
                i = ViewIds2.memberListRecyclerView;
                RecyclerView recyclerView = (RecyclerView) ViewBindings.findChildViewById(view, i);
                if (recyclerView != null) {
                    i = ViewIds2.listRefreshLayout;
                    UiKitRefreshLayout uiKitRefreshLayout = (UiKitRefreshLayout) ViewBindings.findChildViewById(view, i);
                    if (uiKitRefreshLayout != null) {
                        // The root is cast to FrameLayout without a check; a layout with another
                        // root type throws ClassCastException here rather than the missing-view
                        // exception.
                        return new FragmentRoomMemberListBinding((FrameLayout) view, linearLayout, uiKitLoadingView, recyclerView, uiKitRefreshLayout);
                    }
                }
            }
        }
        // Reached only when a lookup returned null; i holds that view's ID, and getResourceName
        // turns it into the resource's full name for the message.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(i)));
    }
}
