/*
 * Binds a row layout rooted at a ConstraintLayout with an avatar image, a name text and a divider
 * view. inflate builds the view tree from LiveResourceIds.item_find_guest and hands it to bind.
 * bind resolves the three children by id and throws NullPointerException naming the first one that
 * is absent.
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

import com.cydanix.dranolor.dranolor_api.LiveResourceIds;
import com.cydanix.dranolor.dranolor_api.ViewIds;

public final class ItemFindGuestBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootView;

    @NonNull
    public final View divider;

    @NonNull
    public final ImageView imageAvatar;

    @NonNull
    public final TextView text;

    public ItemFindGuestBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView imageAvatar,
            @NonNull TextView text, @NonNull View divider) {
        this.rootView = rootView;
        this.divider = divider;
        this.imageAvatar = imageAvatar;
        this.text = text;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemFindGuestBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            ImageView imageAvatar;
            // imageAvatar is found under ViewIds.avatar and text under ViewIds.name, so these
            // field names do not match the layout ids.
            id = ViewIds.avatar;
            imageAvatar = ViewBindings.findChildViewById(rootView, id);
            if (imageAvatar == null) {
                break missingId;
            }
            TextView text;
            id = ViewIds.name;
            text = ViewBindings.findChildViewById(rootView, id);
            if (text == null) {
                break missingId;
            }
            View divider;
            id = ViewIds.divider;
            divider = ViewBindings.findChildViewById(rootView, id);
            if (divider == null) {
                break missingId;
            }
            return new ItemFindGuestBinding((ConstraintLayout) rootView, imageAvatar, text, divider);
        }
        String resourceName = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    @NonNull
    public static ItemFindGuestBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // Passing parent while attaching nothing lets the inflater build layout params suited to
        // parent's type without adding the view yet.
        View root = inflater.inflate(LiveResourceIds.item_find_guest, parent, false);
        // A true attachToParent needs a non-null parent, since parent is dereferenced here.
        if (attachToParent) {
            parent.addView(root);
        }
        // bind runs after the view is attached, so a missing child throws while the view is
        // already inside parent.
        return bind(root);
    }
}
