/*
 * Gives typed access to one row of an apply list: an avatar, two images, a tag layout, two
 * state-aware texts and two plain texts under a ConstraintLayout root. inflate builds the row from
 * LiveResourceIds.itemFamilyInfoApplyList and hands it to bind. bind resolves the eight children
 * one at a time and stops at the first absent one. It then throws a NullPointerException naming
 * that id. Seven of the ids come from ViewIds2 and one from com.cydanix.R.id, so both id sets must
 * match the layout.
 */
package com.cydanix.dranolor.dranolor_api.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cydanix.dranolor.dranolor_api.ViewIds2;
import com.cydanix.dranolor.dranolor_api.LiveResourceIds;
import com.alrivio.core.uikit.view.TagLayout;
import com.alrivio.core.uikit.view.UiKitAvatarView;
import com.alrivio.core.uikit.view.stateview.StateTextView;

public final class ItemFamilyInfoApplyListBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootView;

    @NonNull
    public final ImageView ivStarType;

    @NonNull
    public final UiKitAvatarView avatarView;

    @NonNull
    public final StateTextView actionText;

    @NonNull
    public final ImageView image;

    @NonNull
    public final TextView nameText;

    @NonNull
    public final StateTextView statusText;

    @NonNull
    public final TextView timeText;

    @NonNull
    public final TagLayout tagLayout;

    /**
     * The parameter order follows the lookup order in bind, not the order of the field
     * declarations, so callers of this constructor must pass views in that sequence.
     */
    public ItemFamilyInfoApplyListBinding(@NonNull ConstraintLayout rootView,
            @NonNull UiKitAvatarView avatarView, @NonNull ImageView image,
            @NonNull TagLayout tagLayout, @NonNull StateTextView statusText,
            @NonNull TextView nameText, @NonNull TextView timeText,
            @NonNull StateTextView actionText, @NonNull ImageView ivStarType) {
        this.rootView = rootView;
        this.avatarView = avatarView;
        this.image = image;
        this.tagLayout = tagLayout;
        this.statusText = statusText;
        this.nameText = nameText;
        this.timeText = timeText;
        this.actionText = actionText;
        this.ivStarType = ivStarType;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemFamilyInfoApplyListBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(LiveResourceIds.itemFamilyInfoApplyList, parent, false);
        // Attaching is done here instead of by the inflater; a true flag with a null parent throws
        // a NullPointerException at addView.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemFamilyInfoApplyListBinding bind(@NonNull View rootView) {
        // Breaks out with the id of the first view that is missing.
        int id;
        missingId: {
            // Each lookup stores its id in id before searching, so a break always leaves id
            // pointing at the view that was not found.
            id = ViewIds2.avatarView;
            UiKitAvatarView avatarView = ViewBindings.findChildViewById(rootView, id);
            if (avatarView == null) {
                break missingId;
            }

            // The field named image is filled from the view with id ViewIds2.badgeImage.
            id = ViewIds2.badgeImage;
            ImageView image = ViewBindings.findChildViewById(rootView, id);
            if (image == null) {
                break missingId;
            }

            id = ViewIds2.tagLayout;
            TagLayout tagLayout = ViewBindings.findChildViewById(rootView, id);
            if (tagLayout == null) {
                break missingId;
            }

            // statusText and actionText are looked up as StateTextView, so the layout must declare
            // those two ids with that class or a subclass.
            id = ViewIds2.statusText;
            StateTextView statusText = ViewBindings.findChildViewById(rootView, id);
            if (statusText == null) {
                break missingId;
            }

            id = ViewIds2.nameText;
            TextView nameText = ViewBindings.findChildViewById(rootView, id);
            if (nameText == null) {
                break missingId;
            }

            id = ViewIds2.timeText;
            TextView timeText = ViewBindings.findChildViewById(rootView, id);
            if (timeText == null) {
                break missingId;
            }

            id = ViewIds2.actionText;
            StateTextView actionText = ViewBindings.findChildViewById(rootView, id);
            if (actionText == null) {
                break missingId;
            }

            // This id is taken from com.cydanix.R.id rather than ViewIds2, so renaming it in the
            // layout changes a different id class than the other seven lookups use.
            id = com.cydanix.R.id.ivStarType;
            ImageView ivStarType = ViewBindings.findChildViewById(rootView, id);
            if (ivStarType == null) {
                break missingId;
            }

            // Reached only when all eight lookups returned non-null, which keeps every @NonNull
            // field filled.
            return new ItemFamilyInfoApplyListBinding((ConstraintLayout) rootView, avatarView,
                    image, tagLayout, statusText, nameText, timeText, actionText, ivStarType);
        }
        // getResourceName turns the numeric id into its package:type/name form for the message; an
        // id with no resource name throws Resources.NotFoundException here instead.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
