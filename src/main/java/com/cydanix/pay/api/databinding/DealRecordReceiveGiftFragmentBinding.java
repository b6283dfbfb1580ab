/*
 * Gives typed access to the views of the layout PayViewTypes.dealRecordReceiveGiftFragment: three
 * text views, an icon, a LinearLayout container, a loading view, a RecyclerView and a refresh
 * layout under a ConstraintLayout root. inflate creates the view tree and passes it to bind. bind
 * searches for the eight children in a fixed order, from titleView to refreshLayout. The
 * constructor runs only after every lookup has succeeded, so a binding produced by bind has all
 * its fields set. The first child that is not found stops the search and raises a
 * NullPointerException naming that resource.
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

public final class DealRecordReceiveGiftFragmentBinding implements ViewBinding {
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
     * The parameter order here differs from the order in which the fields are declared, so a
     * direct caller must match arguments by position against this list.
     */
    public DealRecordReceiveGiftFragmentBinding(@NonNull ConstraintLayout root,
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
    public static DealRecordReceiveGiftFragmentBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflating against parent without attaching still lets the inflater build layout params
        // for the root from that parent.
        View root = inflater.inflate(PayViewTypes.dealRecordReceiveGiftFragment, parent, false);
        // Attaching happens by hand only on request, and it needs a non-null parent because
        // addView is called on it.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static DealRecordReceiveGiftFragmentBinding bind(@NonNull View rootView) {
        // Breaks out with the id of the first required view that is missing.
        int id;
        // Each step sets id before its lookup, so whichever check breaks leaves id naming that
        // view. If countView and valueView are both missing, only countView is reported because it
        // is checked first.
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

            // The root view is cast to ConstraintLayout, so a layout whose top view has another
            // type fails here with ClassCastException even after all eight children were found.
            return new DealRecordReceiveGiftFragmentBinding((ConstraintLayout) rootView, titleView,
                    countView, iconView, valueView, container, loadingView, recyclerView,
                    refreshLayout);
        }
        // getResourceName turns the numeric id into its resource name for the message. It throws
        // Resources.NotFoundException if the id is unknown to these resources.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
