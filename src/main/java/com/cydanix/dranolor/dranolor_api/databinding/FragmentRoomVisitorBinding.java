/*
 * Gives typed access to the views of the room visitor layout: a FrameLayout root with a container,
 * a refresh layout and the visitor recycler. inflate builds the tree from
 * LiveResourceIds.fragmentRoomVisitor and hands it to bind. bind must find all three children
 * before constructing the binding, and otherwise throws naming the first one missing.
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
import com.alrivio.core.uikit.view.UiKitRefreshLayout;

public final class FragmentRoomVisitorBinding implements ViewBinding {
    @NonNull
    public final LinearLayout layoutContainer;
    @NonNull
    public final UiKitRefreshLayout refreshLayout;
    @NonNull
    public final FrameLayout rootView;
    @NonNull
    public final RecyclerView visitorRecyclerView;

    public FragmentRoomVisitorBinding(@NonNull FrameLayout frameLayout, @NonNull LinearLayout linearLayout, @NonNull UiKitRefreshLayout uiKitRefreshLayout, @NonNull RecyclerView recyclerView) {
        this.rootView = frameLayout;
        this.layoutContainer = linearLayout;
        this.refreshLayout = uiKitRefreshLayout;
        this.visitorRecyclerView = recyclerView;
    }

    @Override // androidx.viewbinding.ViewBinding
    @NonNull
    public FrameLayout getRoot() {
        return this.rootView;
    }

    @NonNull
    public static FragmentRoomVisitorBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean attachToParent) {
        View inflate = layoutInflater.inflate(LiveResourceIds.fragmentRoomVisitor, viewGroup, false);
        // attachToParent true requires a non-null viewGroup, because addView is called on it
        // directly.
        if (attachToParent) {
            viewGroup.addView(inflate);
        }
        return bind(inflate);
    }

    @NonNull
    public static FragmentRoomVisitorBinding bind(@NonNull View view) {
        // findChildViewById searches below the root only, so these IDs must sit on descendants; an
        // ID set on the root view itself is not found and counts as missing.
        int i = ViewIds2.listContainer;
        LinearLayout linearLayout = (LinearLayout) ViewBindings.findChildViewById(view, i);
        if (linearLayout != null) {
            i = ViewIds2.listRefreshLayout;
            UiKitRefreshLayout uiKitRefreshLayout = (UiKitRefreshLayout) ViewBindings.findChildViewById(view, i);
            if (uiKitRefreshLayout != null) {
                i = ViewIds2.visitorRecyclerView;
                RecyclerView recyclerView = (RecyclerView) ViewBindings.findChildViewById(view, i);
                if (recyclerView != null) {
                    // Constructor arguments follow the lookup order with the root first, which
                    // differs from the field declaration order, so argument positions matter when
                    // editing either side.
                    return new FragmentRoomVisitorBinding((FrameLayout) view, linearLayout, uiKitRefreshLayout, recyclerView);
                }
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(i)));
    }
}
