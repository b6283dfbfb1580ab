/*
 * Gives typed access to a tab layout with a ConstraintLayout root holding an icon image and a
 * label text. inflate builds the tree from LiveResourceIds.itemFamilyDealTab without attaching it,
 * adds it to parent only on request, and then calls bind. bind checks the icon first and then the
 * label. It returns a binding only if both exist, and otherwise throws a NullPointerException
 * carrying the resource name of the first missing id.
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

public final class ItemFamilyDealTabBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootView;

    @NonNull
    public final ImageView iconImage;

    @NonNull
    public final TextView labelText;

    public ItemFamilyDealTabBinding(@NonNull ConstraintLayout rootView,
            @NonNull ImageView iconImage, @NonNull TextView labelText) {
        this.rootView = rootView;
        this.iconImage = iconImage;
        this.labelText = labelText;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemFamilyDealTabBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(LiveResourceIds.itemFamilyDealTab, parent, false);
        // attachToParent true requires a non-null parent, because the root is added with
        // parent.addView rather than by the inflater.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemFamilyDealTabBinding bind(@NonNull View rootView) {
        // Breaks out with the id of the first view that is missing.
        int id;
        // Lookup order decides which id is reported: if both children are absent, only
        // ViewIds2.tabIconImage is named.
        missingId: {
            id = ViewIds2.tabIconImage;
            ImageView iconImage = ViewBindings.findChildViewById(rootView, id);
            if (iconImage == null) {
                break missingId;
            }

            id = ViewIds2.tabLabelText;
            TextView labelText = ViewBindings.findChildViewById(rootView, id);
            if (labelText == null) {
                break missingId;
            }

            // The cast runs after both lookups succeed, so a root that is not a ConstraintLayout
            // throws ClassCastException instead of the missing-view error.
            return new ItemFamilyDealTabBinding((ConstraintLayout) rootView, iconImage, labelText);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
