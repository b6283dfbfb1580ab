/*
 * Binds a member-info row layout to typed fields for its title, icon, list, value text and
 * divider. bind looks the five children up in order and builds the binding only when all are
 * present. Otherwise it throws NullPointerException naming the first id not found. Callers inflate
 * the layout themselves.
 */
package com.cydanix.member.info.databinding;

import member.route.ViewIds;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

/**
 * 用户中心item
 */
public final class MemberInfoItemViewBinding implements ViewBinding {

    @NonNull
    public final ConstraintLayout root;

    /**
     * Comes from content_text, the same shared id the family binding uses for its title.
     */
    @NonNull
    public final TextView titleText;

    @NonNull
    public final ImageView iconImage;

    @NonNull
    public final RecyclerView recyclerView;

    /**
     * Comes from label_text, the shared id the other bindings here use for their name, badge and
     * guard text.
     */
    @NonNull
    public final TextView valueText;

    @NonNull
    public final View divider;

    public MemberInfoItemViewBinding(@NonNull ConstraintLayout root, @NonNull TextView titleText, @NonNull ImageView iconImage, @NonNull RecyclerView recyclerView, @NonNull TextView valueText, @NonNull View divider) {
        this.root = root;
        this.titleText = titleText;
        this.iconImage = iconImage;
        this.recyclerView = recyclerView;
        this.valueText = valueText;
        this.divider = divider;
    }

    @NonNull
    @Override
    public ConstraintLayout getRoot() {
        return root;
    }

    @NonNull
    public static MemberInfoItemViewBinding bind(@NonNull View rootView) {
        int id;
        missingId:
        {
            // Lookups run title, icon, list, value, then divider. For example, with the list
            // missing, id holds item_list at the break and the value and divider lookups are
            // skipped.
            id = ViewIds.content_text;
            TextView titleText = ViewBindings.findChildViewById(rootView, id);
            if (titleText != null) {
                id = ViewIds.icon_image;
                ImageView iconImage = ViewBindings.findChildViewById(rootView, id);
                if (iconImage != null) {
                    id = ViewIds.item_list;
                    RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
                    if (recyclerView != null) {
                        id = ViewIds.label_text;
                        TextView valueText = ViewBindings.findChildViewById(rootView, id);
                        if (valueText != null) {
                            id = ViewIds.divider_line;
                            View divider = ViewBindings.findChildViewById(rootView, id);
                            if (divider != null) {
                                // Cast to ConstraintLayout last; a different root type fails here
                                // with ClassCastException.
                                return new MemberInfoItemViewBinding((ConstraintLayout) rootView, titleText, iconImage,
                                        recyclerView, valueText, divider);
                            }
                        }
                    }
                }
            }
            break missingId;
        }
        String missingId = rootView.getResources().getResourceName(id);
        // The message joins the fixed prefix with the resource name obtained for the failed id.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
