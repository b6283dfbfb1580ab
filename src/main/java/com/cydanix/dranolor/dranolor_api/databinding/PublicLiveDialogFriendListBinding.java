/*
 * Binds the friend list dialog layout, a LinearLayout root, to typed references. These cover two
 * image views, two LinearLayout containers, two StateLinearLayout buttons, a RecyclerView and
 * three TextViews. inflate builds the tree and hands it to bind, which looks up the ten children
 * in a fixed nested order. It returns a binding only when each one is present; otherwise it throws
 * a NullPointerException naming the first id not found.
 */
package com.cydanix.dranolor.dranolor_api.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cydanix.dranolor.dranolor_api.LiveResourceIds;
import com.cydanix.dranolor.dranolor_api.ViewIds2;
import com.alrivio.core.uikit.view.stateview.StateLinearLayout;

public final class PublicLiveDialogFriendListBinding implements ViewBinding {

    @NonNull
    public final LinearLayout rootView;

    /**
     * ImageView from ViewIds2.friend_list_icon, the first lookup, so its absence is reported
     * before any other.
     */
    @NonNull
    public final ImageView icon;

    /**
     * ImageView from ViewIds2.friend_list_arrow.
     */
    @NonNull
    public final ImageView arrow;

    /**
     * LinearLayout from ViewIds2.friend_list_empty_container. It must exist even when
     * listContainer is in use, since both are required.
     */
    @NonNull
    public final LinearLayout emptyContainer;

    /**
     * LinearLayout from ViewIds2.friend_list_list_container, a separate view from emptyContainer.
     */
    @NonNull
    public final LinearLayout listContainer;

    /**
     * Held as a StateLinearLayout, so the view under ViewIds2.friend_list_search_button must be
     * one or a subclass, or the cast of the lookup result fails.
     */
    @NonNull
    public final StateLinearLayout searchButton;

    /**
     * StateLinearLayout from ViewIds2.friend_list_invite_button, resolved after searchButton.
     */
    @NonNull
    public final StateLinearLayout inviteButton;

    /**
     * RecyclerView from ViewIds2.friend_list_recycler_view. The binding sets no adapter or layout
     * manager on it.
     */
    @NonNull
    public final RecyclerView recyclerView;

    /**
     * TextView from ViewIds2.friend_list_vip_text.
     */
    @NonNull
    public final TextView vipText;

    /**
     * TextView from ViewIds2.friend_list_count_title, separate from friendCount.
     */
    @NonNull
    public final TextView friendCountTitle;

    /**
     * TextView from ViewIds2.friend_list_count, the last child resolved.
     */
    @NonNull
    public final TextView friendCount;

    /**
     * Parameters follow field order. Several share LinearLayout, StateLinearLayout, ImageView or
     * TextView types, so a swapped argument compiles and binds the wrong view. No null checks are
     * made here.
     */
    public PublicLiveDialogFriendListBinding(@NonNull LinearLayout rootView,
                                             @NonNull ImageView icon,
                                             @NonNull ImageView arrow,
                                             @NonNull LinearLayout emptyContainer,
                                             @NonNull LinearLayout listContainer,
                                             @NonNull StateLinearLayout searchButton,
                                             @NonNull StateLinearLayout inviteButton,
                                             @NonNull RecyclerView recyclerView,
                                             @NonNull TextView vipText,
                                             @NonNull TextView friendCountTitle,
                                             @NonNull TextView friendCount) {
        this.rootView = rootView;
        this.icon = icon;
        this.arrow = arrow;
        this.emptyContainer = emptyContainer;
        this.listContainer = listContainer;
        this.searchButton = searchButton;
        this.inviteButton = inviteButton;
        this.recyclerView = recyclerView;
        this.vipText = vipText;
        this.friendCountTitle = friendCountTitle;
        this.friendCount = friendCount;
    }

    @NonNull
    @Override
    public LinearLayout getRoot() {
        // Returns the root narrowed to LinearLayout.
        return rootView;
    }

    @NonNull
    public static PublicLiveDialogFriendListBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflated detached so parent can provide layout params. Attaching happens only through
        // the explicit addView call.
        View root = inflater.inflate(LiveResourceIds.public_live_dialog_friend_list, parent, false);
        // parent must be non-null when attachToParent is true. With false, null is accepted.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static PublicLiveDialogFriendListBinding bind(@NonNull View rootView) {
        // id is reassigned before every lookup. If friend_list_invite_button is absent, the five
        // earlier lookups succeed, id holds that name, and the trailing throw reports it.
        int id = ViewIds2.friend_list_icon;
        ImageView icon = ViewBindings.findChildViewById(rootView, id);
        if (icon != null) {
            id = ViewIds2.friend_list_arrow;
            ImageView arrow = ViewBindings.findChildViewById(rootView, id);
            if (arrow != null) {
                id = ViewIds2.friend_list_empty_container;
                LinearLayout emptyContainer = ViewBindings.findChildViewById(rootView, id);
                if (emptyContainer != null) {
                    id = ViewIds2.friend_list_list_container;
                    LinearLayout listContainer = ViewBindings.findChildViewById(rootView, id);
                    if (listContainer != null) {
                        id = ViewIds2.friend_list_search_button;
                        StateLinearLayout searchButton = ViewBindings.findChildViewById(rootView, id);
                        if (searchButton != null) {
                            id = ViewIds2.friend_list_invite_button;
                            StateLinearLayout inviteButton = ViewBindings.findChildViewById(rootView, id);
                            if (inviteButton != null) {
                                id = ViewIds2.friend_list_recycler_view;
                                RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
                                if (recyclerView != null) {
                                    id = ViewIds2.friend_list_vip_text;
                                    TextView vipText = ViewBindings.findChildViewById(rootView, id);
                                    if (vipText != null) {
                                        id = ViewIds2.friend_list_count_title;
                                        TextView friendCountTitle = ViewBindings.findChildViewById(rootView, id);
                                        if (friendCountTitle != null) {
                                            id = ViewIds2.friend_list_count;
                                            TextView friendCount = ViewBindings.findChildViewById(rootView, id);
                                            if (friendCount != null) {
                                                // The root cast comes after all ten children are
                                                // found, so a root of another type throws
                                                // ClassCastException rather than the missing-view
                                                // error.
                                                return new PublicLiveDialogFriendListBinding((LinearLayout) rootView, icon, arrow, emptyContainer, listContainer, searchButton, inviteButton, recyclerView, vipText, friendCountTitle, friendCount);
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Reached only when some lookup returned null. The message uses the resource name of the
        // id that was being looked up at that point.
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
}
