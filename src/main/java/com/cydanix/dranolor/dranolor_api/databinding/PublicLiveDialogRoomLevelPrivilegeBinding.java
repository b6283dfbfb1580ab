/*
 * Binds the views of the room level privilege dialog layout to typed final fields, so callers
 * reach them without findViewById. inflate builds the view tree from
 * LiveResourceIds.public_live_dialog_room_level_privilege and hands its root to bind. bind looks
 * up five required children in a fixed order and builds the binding only if every one is present,
 * throwing otherwise. The instance only holds references, and its fields are final.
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
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cydanix.dranolor.dranolor_api.LiveResourceIds;
import com.cydanix.dranolor.dranolor_api.ViewIds2;

public final class PublicLiveDialogRoomLevelPrivilegeBinding implements ViewBinding {
    /**
     * The layout's root view; bind casts the passed root to this type, so a root of any other
     * class fails with ClassCastException.
     */
    @NonNull
    public final ConstraintLayout rootLayout;

    @NonNull
    public final ImageView imageView;

    @NonNull
    public final LinearLayout linearLayout;

    @NonNull
    public final RecyclerView recyclerView;

    @NonNull
    public final TextView firstTextView;

    @NonNull
    public final TextView secondTextView;

    /**
     * Stores the given views as they are, with no checks; bind passes each lookup result here only
     * after it has proved non-null.
     */
    public PublicLiveDialogRoomLevelPrivilegeBinding(@NonNull ConstraintLayout rootLayout,
            @NonNull ImageView imageView,
            @NonNull LinearLayout linearLayout,
            @NonNull RecyclerView recyclerView,
            @NonNull TextView firstTextView,
            @NonNull TextView secondTextView) {
        this.rootLayout = rootLayout;
        this.imageView = imageView;
        this.linearLayout = linearLayout;
        this.recyclerView = recyclerView;
        this.firstTextView = firstTextView;
        this.secondTextView = secondTextView;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootLayout;
    }

    /**
     * Inflates with attachment fixed to false, so the parent only supplies layout params, then
     * adds the root to parent itself when asked; parent must be non-null when attachToParent is
     * true.
     */
    @NonNull
    public static PublicLiveDialogRoomLevelPrivilegeBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent,
            boolean attachToParent) {
        View root = inflater.inflate(LiveResourceIds.public_live_dialog_room_level_privilege, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }

        return bind(root);
    }

    @NonNull
    public static PublicLiveDialogRoomLevelPrivilegeBinding bind(@NonNull View rootView) {

        // 静态绑定
        int viewID = ViewIds2.room_level_privilege_image;
        // findChildViewById searches the root's descendants and returns null when no view carries
        // the ID; a null here skips every deeper check and falls through to the throw.
        ImageView imageView = ViewBindings.findChildViewById(rootView, viewID);
        if (imageView != null) {
            viewID = ViewIds2.room_level_privilege_layout;
            LinearLayout linearLayout = ViewBindings.findChildViewById(rootView, viewID);
            if (linearLayout != null) {
                viewID = ViewIds2.room_level_privilege_list;
                RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, viewID);
                if (recyclerView != null) {
                    viewID = ViewIds2.room_level_privilege_text_1;
                    TextView firstTextView = ViewBindings.findChildViewById(rootView, viewID);
                    if (firstTextView != null) {
                        viewID = ViewIds2.room_level_privilege_text_2;
                        TextView secondTextView = ViewBindings.findChildViewById(rootView, viewID);
                        if (secondTextView != null) {
                            return new PublicLiveDialogRoomLevelPrivilegeBinding((ConstraintLayout) rootView, imageView, linearLayout, recyclerView, firstTextView, secondTextView);
                        }
                    }
                }
            }
        }
        // viewID still holds the ID of the lookup that failed, so the message names that view: for
        // example, room_level_privilege_list when the image and layout were found but the list was
        // not.
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(viewID)));
    }

}
