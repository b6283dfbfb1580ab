/*
 * Binds the family room list tab layout: a LinearLayout root holding a refresh layout, a
 * RecyclerView and a title TextView. inflate creates LiveResourceIds.fragment_tab_family_room_list
 * and passes its root to bind, which looks the three children up in order and builds the binding
 * only if all are found. Otherwise bind throws a NullPointerException naming the first missing id.
 */
package com.cydanix.dranolor.dranolor_api.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cydanix.dranolor.dranolor_api.LiveResourceIds;
import com.cydanix.dranolor.dranolor_api.ViewIds2;
import com.alrivio.core.uikit.view.UiKitRefreshLayout;

public final class FragmentTabFamilyRoomListBinding implements ViewBinding {
    @NonNull
    public final LinearLayout rootView;

    @NonNull
    public final UiKitRefreshLayout refreshLayout;

    /**
     * Resolved separately from refreshLayout; bind does not check where the list sits relative to
     * the refresh layout.
     */
    @NonNull
    public final RecyclerView recyclerView;

    @NonNull
    public final TextView titleText;

    public FragmentTabFamilyRoomListBinding(@NonNull LinearLayout rootView,
            @NonNull UiKitRefreshLayout refreshLayout, @NonNull RecyclerView recyclerView,
            @NonNull TextView titleText) {
        this.rootView = rootView;
        this.refreshLayout = refreshLayout;
        this.recyclerView = recyclerView;
        this.titleText = titleText;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentTabFamilyRoomListBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflated unattached; when attachToParent is true the root is added by addView, so parent
        // must then be non-null.
        View root = inflater.inflate(LiveResourceIds.fragment_tab_family_room_list, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentTabFamilyRoomListBinding bind(@NonNull View rootView) {
        // Each required child is looked up in turn; the first missing id is reported.
        int id;
        // Labeled block: each failed lookup breaks out with id still set to the view it was
        // looking for, skipping the constructor.
        missingId: {
            id = ViewIds2.refresh_layout;
            UiKitRefreshLayout refreshLayout = ViewBindings.findChildViewById(rootView, id);
            if (refreshLayout == null) {
                break missingId;
            }

            id = ViewIds2.family_room_recycler_view;
            RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
            if (recyclerView == null) {
                break missingId;
            }

            id = ViewIds2.title_text;
            TextView titleText = ViewBindings.findChildViewById(rootView, id);
            if (titleText == null) {
                break missingId;
            }

            // The LinearLayout cast runs only after all three lookups succeed, so a wrong root
            // type surfaces as ClassCastException.
            return new FragmentTabFamilyRoomListBinding((LinearLayout) rootView, refreshLayout,
                    recyclerView, titleText);
        }
        // For example, if family_room_recycler_view is absent, the refresh layout is found, the
        // second lookup returns null and that id's resource name is reported.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
