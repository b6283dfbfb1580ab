/*
 * Binds the views of a record screen that uses the same four child ids as the cost record binding
 * (text, loading view, recycler list, refresh layout) but inflates its own layout resource.
 * inflate creates the view tree from LiveResourceIds and calls bind, which resolves each child
 * under the ConstraintLayout root. bind returns a binding only when every lookup succeeds, so
 * callers can use its public fields without null checks.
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

public final class PublicLiveFamilyCoinReceiveRecordFragmentBinding implements ViewBinding {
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

    public PublicLiveFamilyCoinReceiveRecordFragmentBinding(@NonNull ConstraintLayout constraintLayout, @NonNull TextView textView, @NonNull UiKitLoadingView uikitLoadingView, @NonNull RecyclerView recyclerView, @NonNull UiKitRefreshLayout uikitRefreshLayout) {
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
    public static PublicLiveFamilyCoinReceiveRecordFragmentBinding bind(@NonNull View view) {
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
                        // This runs only when all four children were found. A root that is not a
                        // ConstraintLayout throws ClassCastException here.
                        return new PublicLiveFamilyCoinReceiveRecordFragmentBinding((ConstraintLayout) view, textView2, uikitLoadingView, recyclerView, uikitRefreshLayout);
                    }
                }
            }
        }
        // getResourceName turns the int id into a full package:type/entry name, so the message
        // points at the layout entry rather than a bare number.
        throw new NullPointerException(str.concat(view.getResources().getResourceName(i)));
    }

    @NonNull
    public static PublicLiveFamilyCoinReceiveRecordFragmentBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean z) {
        // Inflating with attachToRoot false makes the returned view the layout root, which bind
        // expects. Adding it afterward when z is true needs a non-null viewGroup.
        View inflate = layoutInflater.inflate(LiveResourceIds.public_live_family_coin_receive_record_fragment, viewGroup, false);
        if (z) {
            viewGroup.addView(inflate);
        }
        return bind(inflate);
    }
}
