/*
 * Binds a score row whose root is a LinearLayout holding three TextViews. bind casts the root once
 * and reuses it as both rootView and container. It then resolves text1 through text3 by id and
 * throws NullPointerException naming the first absent one.
 */
package com.cydanix.dranolor.dranolor_api.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cydanix.dranolor.dranolor_api.ViewIds;

public final class ItemGamePkScoreListBinding implements ViewBinding {
    @NonNull
    public final LinearLayout rootView;

    /**
     * container is the same object as rootView, because bind passes the single cast root into both
     * parameters.
     */
    @NonNull
    public final LinearLayout container;

    @NonNull
    public final TextView text1;

    @NonNull
    public final TextView text2;

    @NonNull
    public final TextView text3;

    public ItemGamePkScoreListBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout container,
            @NonNull TextView text1, @NonNull TextView text2, @NonNull TextView text3) {
        this.rootView = rootView;
        this.container = container;
        this.text1 = text1;
        this.text2 = text2;
        this.text3 = text3;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemGamePkScoreListBinding bind(@NonNull View rootView) {
        // This cast runs before any lookup, so a root of another class fails with
        // ClassCastException before any child id is checked.
        LinearLayout container = (LinearLayout) rootView;
        int id;
        missingId: {
            TextView text1;
            // The ids here are ViewIds.text1 through text3, without the underscore used by the
            // text_ ids in ItemFamilyTaskListBinding.
            id = ViewIds.text1;
            text1 = ViewBindings.findChildViewById(rootView, id);
            if (text1 == null) {
                break missingId;
            }
            TextView text2;
            id = ViewIds.text2;
            text2 = ViewBindings.findChildViewById(rootView, id);
            if (text2 == null) {
                break missingId;
            }
            TextView text3;
            id = ViewIds.text3;
            text3 = ViewBindings.findChildViewById(rootView, id);
            if (text3 == null) {
                break missingId;
            }
            return new ItemGamePkScoreListBinding((LinearLayout) rootView, container, text1, text2, text3);
        }
        String resourceName = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }
}
