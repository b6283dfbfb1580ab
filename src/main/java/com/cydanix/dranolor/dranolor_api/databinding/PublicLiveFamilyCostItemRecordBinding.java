/*
 * Binds the views of a single record item: an image and three text views inside a ConstraintLayout
 * root. Only bind is offered, so the caller inflates the item layout itself and passes its root
 * in. Each child is looked up by its ViewIds2 id, and the binding is built only when all four are
 * found.
 */
package com.cydanix.dranolor.dranolor_api.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cydanix.dranolor.dranolor_api.ViewIds2;

public final class PublicLiveFamilyCostItemRecordBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootView;
    @NonNull
    public final ImageView itemImage;
    @NonNull
    public final ConstraintLayout itemRootLayout;
    @NonNull
    public final TextView itemPrimaryText;
    @NonNull
    public final TextView itemSecondaryText;
    @NonNull
    public final TextView itemExtraText;

    public PublicLiveFamilyCostItemRecordBinding(@NonNull ConstraintLayout constraintLayout, @NonNull ImageView imageView, @NonNull ConstraintLayout constraintLayout2, @NonNull TextView textView, @NonNull TextView textView2, @NonNull TextView textView3) {
        this.rootView = constraintLayout;
        this.itemImage = imageView;
        this.itemRootLayout = constraintLayout2;
        this.itemPrimaryText = textView;
        this.itemSecondaryText = textView2;
        this.itemExtraText = textView3;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return this.rootView;
    }

    @NonNull
    public static PublicLiveFamilyCostItemRecordBinding bind(@NonNull View view) {
        String str = "Missing required view with ID: ";
        int i = ViewIds2.item_image;
        ImageView imageView = (ImageView) ViewBindings.findChildViewById(view, i);
        if (imageView != null) {
            // The root layout is bound twice: as the root and under its own id
            ConstraintLayout constraintLayout = (ConstraintLayout) view;
            i = ViewIds2.item_primary_text;
            TextView textView3 = (TextView) ViewBindings.findChildViewById(view, i);
            if (textView3 != null) {
                i = ViewIds2.item_secondary_text;
                TextView textView4 = (TextView) ViewBindings.findChildViewById(view, i);
                if (textView4 != null) {
                    i = ViewIds2.item_extra_text;
                    TextView textView5 = (TextView) ViewBindings.findChildViewById(view, i);
                    if (textView5 != null) {
                        // The same constraintLayout object fills both rootView and itemRootLayout,
                        // so a change made through one field shows through the other.
                        return new PublicLiveFamilyCostItemRecordBinding(constraintLayout, imageView, constraintLayout, textView3, textView4, textView5);
                    }
                }
            }
        }
        throw new NullPointerException(str.concat(view.getResources().getResourceName(i)));
    }
}
