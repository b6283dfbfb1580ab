/*
 * Gives typed access to the family member tab layout: a FrameLayout root with a member recycler, a
 * refresh layout and a loading view. inflate creates the tree from
 * LiveResourceIds.fragmentTabFamilyMemberList and passes it to bind. bind looks the three children
 * up by their familyMember IDs and builds the binding only when all are present.
 */
package com.cydanix.dranolor.dranolor_api.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cydanix.dranolor.dranolor_api.ViewIds2;
import com.cydanix.dranolor.dranolor_api.LiveResourceIds;
import com.alrivio.core.uikit.view.UiKitLoadingView;
import com.alrivio.core.uikit.view.UiKitRefreshLayout;

public final class FragmentTabFamilyMemberListBinding implements ViewBinding {
    @NonNull
    public final UiKitLoadingView loadingView;
    @NonNull
    public final RecyclerView memberRecyclerView;
    @NonNull
    public final FrameLayout rootView;
    @NonNull
    public final UiKitRefreshLayout refreshLayout;

    public FragmentTabFamilyMemberListBinding(@NonNull FrameLayout frameLayout, @NonNull RecyclerView recyclerView, @NonNull UiKitRefreshLayout uiKitRefreshLayout, @NonNull UiKitLoadingView uiKitLoadingView) {
        this.rootView = frameLayout;
        this.memberRecyclerView = recyclerView;
        this.refreshLayout = uiKitRefreshLayout;
        this.loadingView = uiKitLoadingView;
    }

    @Override // androidx.viewbinding.ViewBinding
    @NonNull
    public FrameLayout getRoot() {
        return this.rootView;
    }

    @NonNull
    public static FragmentTabFamilyMemberListBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean attachToParent) {
        // viewGroup supplies layout params only; the view joins the parent solely through the
        // addView call below, and only when attachToParent is true, which then requires viewGroup
        // to be non-null.
        View inflate = layoutInflater.inflate(LiveResourceIds.fragmentTabFamilyMemberList, viewGroup, false);
        if (attachToParent) {
            viewGroup.addView(inflate);
        }
        return bind(inflate);
    }

    @NonNull
    public static FragmentTabFamilyMemberListBinding bind(@NonNull View view) {
        // Lookups go recycler, refresh, loading, and each runs only if the previous one succeeded;
        // i tracks the current ID, so a missing loading view, for example, is reported as
        // familyMemberLoadingView.
        int i = ViewIds2.familyMemberRecyclerView;
        RecyclerView recyclerView = (RecyclerView) ViewBindings.findChildViewById(view, i);
        if (recyclerView != null) {
            i = ViewIds2.familyMemberRefreshLayout;
            UiKitRefreshLayout uiKitRefreshLayout = (UiKitRefreshLayout) ViewBindings.findChildViewById(view, i);
            if (uiKitRefreshLayout != null) {
                i = ViewIds2.familyMemberLoadingView;
                UiKitLoadingView uiKitLoadingView = (UiKitLoadingView) ViewBindings.findChildViewById(view, i);
                if (uiKitLoadingView != null) {
                    // Unlike the room member list binding, there is no container view here, so the
                    // binding holds just the root plus these three children.
                    return new FragmentTabFamilyMemberListBinding((FrameLayout) view, recyclerView, uiKitRefreshLayout, uiKitLoadingView);
                }
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(i)));
    }
}
