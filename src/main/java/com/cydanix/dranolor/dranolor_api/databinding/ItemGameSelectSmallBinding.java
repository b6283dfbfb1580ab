/*
 * Binds a compact item with a LinearLayout root, one small type ImageView and one name TextView.
 * inflate creates the tree from LiveResourceIds.item_game_select_small and calls bind. bind looks
 * up the two children and throws NullPointerException naming whichever id is missing first.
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

public final class ItemGameSelectSmallBinding implements ViewBinding {
    @NonNull
    public final LinearLayout rootView;

    @NonNull
    public final ImageView typeSmall;

    @NonNull
    public final TextView typeSmallName;

    public ItemGameSelectSmallBinding(@NonNull LinearLayout rootView, @NonNull ImageView typeSmall,
            @NonNull TextView typeSmallName) {
        this.rootView = rootView;
        this.typeSmall = typeSmall;
        this.typeSmallName = typeSmallName;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemGameSelectSmallBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            ImageView typeSmall;
            id = ViewIds.type_small;
            typeSmall = ViewBindings.findChildViewById(rootView, id);
            if (typeSmall == null) {
                break missingId;
            }
            TextView typeSmallName;
            // typeSmallName is found under ViewIds.type_name, the same id
            // ItemGameSelectListBinding uses for typeName. The layout must therefore use that id
            // rather than one named after the field.
            id = ViewIds.type_name;
            typeSmallName = ViewBindings.findChildViewById(rootView, id);
            if (typeSmallName == null) {
                break missingId;
            }
            // The root cast comes last; a root that is not a LinearLayout fails here with
            // ClassCastException.
            return new ItemGameSelectSmallBinding((LinearLayout) rootView, typeSmall, typeSmallName);
        }
        String resourceName = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    @NonNull
    public static ItemGameSelectSmallBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // The view is inflated unattached and added afterwards, so a null parent is accepted only
        // when attachToParent is false.
        View root = inflater.inflate(LiveResourceIds.item_game_select_small, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }
}
