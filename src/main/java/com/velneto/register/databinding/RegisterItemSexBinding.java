/*
 * Binds the layout named by LayoutIds.itemSexLayout to typed fields for its ConstraintLayout root,
 * one ImageView and one TextView. inflate builds the tree and passes it to bind. bind resolves the
 * two children and throws a NullPointerException naming the first missing id.
 */
package com.velneto.register.databinding;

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

import com.velneto.register.LayoutIds;
import com.velneto.register.RegisterIds;

public final class RegisterItemSexBinding implements ViewBinding {
    @NonNull
    public final ImageView iconImage;
    @NonNull
    public final TextView labelText;
    @NonNull
    public final ConstraintLayout rootLayout;

    public RegisterItemSexBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView iconImage, @NonNull TextView labelText) {
        this.rootLayout = rootView;
        this.iconImage = iconImage;
        this.labelText = labelText;
    }

    @Override // androidx.viewbinding.ViewBinding
    @NonNull
    public ConstraintLayout getRoot() {
        return this.rootLayout;
    }

    @NonNull
    public static RegisterItemSexBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        View view = inflater.inflate(LayoutIds.itemSexLayout, parent, false);
        if (attachToParent) {
            parent.addView(view);
        }
        return bind(view);
    }

    @NonNull
    public static RegisterItemSexBinding bind(@NonNull View rootView) {
        // The iconImage field is filled from RegisterIds.sexIconImage, not from a constant named
        // iconImage. Renaming either side must keep this pairing.
        int id = RegisterIds.sexIconImage;
        ImageView iconImage = (ImageView) ViewBindings.findChildViewById(rootView, id);
        if (iconImage != null) {
            int id2 = RegisterIds.labelText;
            TextView labelText = (TextView) ViewBindings.findChildViewById(rootView, id2);
            if (labelText != null) {
                // The root cast runs only after both lookups. A root that is not a
                // ConstraintLayout throws ClassCastException.
                return new RegisterItemSexBinding((ConstraintLayout) rootView, iconImage, labelText);
            }
            // Reached only when the ImageView was found but labelText was not, so the message
            // names RegisterIds.labelText. A missing ImageView leaves id at sexIconImage.
            id = id2;
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
