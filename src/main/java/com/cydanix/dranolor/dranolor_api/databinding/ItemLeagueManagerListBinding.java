/*
 * Binds a list row rooted at a ConstraintLayout with an avatar, a room name, a person name and two
 * StateTextView action buttons. bind resolves the five children by id in that order. It stops at
 * the first missing one and throws a NullPointerException with that view's resource name.
 * Otherwise it builds the binding, whose public fields callers use directly.
 */
package com.cydanix.dranolor.dranolor_api.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cydanix.dranolor.dranolor_api.ViewIds;
import com.alrivio.core.uikit.view.stateview.StateTextView;

public final class ItemLeagueManagerListBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootView;

    @NonNull
    public final StateTextView actionButton1;

    @NonNull
    public final StateTextView actionButton2;

    @NonNull
    public final ImageView avatar;

    @NonNull
    public final TextView name;

    @NonNull
    public final TextView roomName;

    /**
     * Parameter order is avatar, roomName, name, actionButton1, actionButton2, unlike the field
     * order. roomName and name share a type, so swapping them here or in bind's call would compile
     * and mix up the two texts without any error.
     */
    public ItemLeagueManagerListBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView avatar,
            @NonNull TextView roomName, @NonNull TextView name, @NonNull StateTextView actionButton1,
            @NonNull StateTextView actionButton2) {
        this.rootView = rootView;
        this.actionButton1 = actionButton1;
        this.actionButton2 = actionButton2;
        this.avatar = avatar;
        this.name = name;
        this.roomName = roomName;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemLeagueManagerListBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            ImageView avatar;
            id = ViewIds.avatar;
            avatar = ViewBindings.findChildViewById(rootView, id);
            if (avatar == null) {
                break missingId;
            }
            TextView roomName;
            id = ViewIds.room_name;
            roomName = ViewBindings.findChildViewById(rootView, id);
            if (roomName == null) {
                break missingId;
            }
            TextView name;
            id = ViewIds.name;
            name = ViewBindings.findChildViewById(rootView, id);
            if (name == null) {
                break missingId;
            }
            StateTextView actionButton1;
            // The two action buttons come from action_button_1 and action_button_2. They must be
            // StateTextView instances, or the typed assignment throws ClassCastException.
            id = ViewIds.action_button_1;
            actionButton1 = ViewBindings.findChildViewById(rootView, id);
            if (actionButton1 == null) {
                break missingId;
            }
            StateTextView actionButton2;
            id = ViewIds.action_button_2;
            actionButton2 = ViewBindings.findChildViewById(rootView, id);
            if (actionButton2 == null) {
                break missingId;
            }
            return new ItemLeagueManagerListBinding((ConstraintLayout) rootView, avatar, roomName, name,
                actionButton1, actionButton2);
        }
        // Example: with room_name absent, avatar is found, id becomes ViewIds.room_name, the block
        // exits, and the message names that id. name and the two buttons are never looked up.
        String resourceName = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }
}
