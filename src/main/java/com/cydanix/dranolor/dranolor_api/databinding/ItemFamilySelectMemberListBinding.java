/*
 * Wraps the views of one selectable member row. bind finds the avatar, check image, name text and
 * info text beneath a StateConstraintLayout root, and stores that root as both rootView and
 * memberLayout. A missing child stops the search and throws NullPointerException with the missing
 * resource's name.
 */
package com.cydanix.dranolor.dranolor_api.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.imageview.ShapeableImageView;
import com.cydanix.dranolor.dranolor_api.ViewIds2;
import com.alrivio.core.uikit.view.stateview.StateConstraintLayout;

public final class ItemFamilySelectMemberListBinding implements ViewBinding {
    @NonNull
    public final StateConstraintLayout rootView;
    @NonNull
    public final ShapeableImageView memberAvatar;
    @NonNull
    public final ImageView checkImage;
    /**
     * Set from the root itself rather than a lookup, so it is always the same object as rootView.
     */
    @NonNull
    public final StateConstraintLayout memberLayout;
    @NonNull
    public final TextView memberNameText;
    @NonNull
    public final TextView memberInfoText;

    public ItemFamilySelectMemberListBinding(@NonNull StateConstraintLayout rootView, @NonNull ShapeableImageView memberAvatar, @NonNull ImageView checkImage, @NonNull StateConstraintLayout memberLayout, @NonNull TextView memberNameText, @NonNull TextView memberInfoText) {
        this.rootView = rootView;
        this.memberAvatar = memberAvatar;
        this.checkImage = checkImage;
        this.memberLayout = memberLayout;
        this.memberNameText = memberNameText;
        this.memberInfoText = memberInfoText;
    }

    @NonNull
    public static ItemFamilySelectMemberListBinding bind(@NonNull View rootView) {
        int id = ViewIds2.memberAvatar;
        ShapeableImageView imageView = (ShapeableImageView) ViewBindings.findChildViewById(rootView, id);
        if (imageView != null) {
            id = ViewIds2.checkImage;
            ImageView imageView2 = (ImageView) ViewBindings.findChildViewById(rootView, id);
            if (imageView2 != null) {
                // The root view also serves as the memberLayout field.
                StateConstraintLayout layout = (StateConstraintLayout) rootView;
                // The root is cast only after memberAvatar and checkImage are found, so a root of
                // the wrong type fails with ClassCastException only when those two exist.
                id = ViewIds2.memberNameText;
                TextView nameText = (TextView) ViewBindings.findChildViewById(rootView, id);
                if (nameText != null) {
                    id = ViewIds2.memberInfoText;
                    TextView infoText = (TextView) ViewBindings.findChildViewById(rootView, id);
                    if (infoText != null) {
                        // layout is passed in both the rootView and memberLayout positions.
                        return new ItemFamilySelectMemberListBinding(layout, imageView, imageView2, layout, nameText, infoText);
                    }
                }
            }
        }
        // id holds the ID of the lookup that returned null, for example ViewIds2.memberNameText
        // when the name view is absent, and getResourceName makes it readable for the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    @Override
    @NonNull
    public StateConstraintLayout getRoot() {
        return this.rootView;
    }
}
