/*
 * Binds a list-item layout with a LinearLayout root, a large and a small type ImageView and a type
 * name TextView. inflate builds the tree from LiveResourceIds.item_game_select_list and delegates
 * to bind. bind resolves the three children by id in order and throws NullPointerException naming
 * the first one missing.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cydanix.dranolor.dranolor_api.LiveResourceIds;
import com.cydanix.dranolor.dranolor_api.ViewIds;

public final class ItemGameSelectListBinding implements ViewBinding {
    @NonNull
    public final LinearLayout rootView;

    @NonNull
    public final ImageView type;

    @NonNull
    public final ImageView typeSmall;

    @NonNull
    public final TextView typeName;

    public ItemGameSelectListBinding(@NonNull LinearLayout rootView, @NonNull ImageView type,
            @NonNull ImageView typeSmall, @NonNull TextView typeName) {
        this.rootView = rootView;
        this.type = type;
        this.typeSmall = typeSmall;
        this.typeName = typeName;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemGameSelectListBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            ImageView type;
            // type, type_small and type_name are checked in that order, so when several are absent
            // the error names the earliest of them.
            id = ViewIds.type;
            type = ViewBindings.findChildViewById(rootView, id);
            if (type == null) {
                break missingId;
            }
            ImageView typeSmall;
            id = ViewIds.type_small;
            typeSmall = ViewBindings.findChildViewById(rootView, id);
            if (typeSmall == null) {
                break missingId;
            }
            TextView typeName;
            id = ViewIds.type_name;
            typeName = ViewBindings.findChildViewById(rootView, id);
            if (typeName == null) {
                break missingId;
            }
            // The LinearLayout cast is applied only after all three children are found.
            return new ItemGameSelectListBinding((LinearLayout) rootView, type, typeSmall, typeName);
        }
        String resourceName = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    @NonNull
    public static ItemGameSelectListBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // The view is inflated unattached, so bind works on a root whose layout params already fit
        // parent. A true attachToParent then needs a non-null parent for addView.
        View root = inflater.inflate(LiveResourceIds.item_game_select_list, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }
}
