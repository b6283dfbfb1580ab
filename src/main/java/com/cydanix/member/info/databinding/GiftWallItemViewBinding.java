/*
 * Binds one gift wall item layout: a ConstraintLayout root with a required name TextView and icon
 * ImageView. inflate inflates the layout without attaching it, optionally adds it to the parent,
 * and calls bind. bind looks up the two children in order and either builds the binding or throws
 * an exception naming the first missing id.
 */
package com.cydanix.member.info.databinding;

import member.route.LayoutIds;
import member.route.ViewIds;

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

/**
 * UI组件: 礼物图鉴中的一项
 */
public final class GiftWallItemViewBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootLayout;

    @NonNull
    public final TextView nameText;

    @NonNull
    public final ImageView giftIcon;

    public GiftWallItemViewBinding(@NonNull ConstraintLayout rootLayout,
            @NonNull TextView nameText, @NonNull ImageView giftIcon) {
        this.rootLayout = rootLayout;
        this.nameText = nameText;
        this.giftIcon = giftIcon;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootLayout;
    }

    @NonNull
    public static GiftWallItemViewBinding bind(@NonNull View rootView) {
        int id;
        // A failed lookup breaks out of this block with id set to the missing view, skipping the
        // return.
        missingId: {
            id = ViewIds.name_text;
            TextView nameText = ViewBindings.findChildViewById(rootView, id);
            if (nameText == null) {
                break missingId;
            }

            id = ViewIds.gift_icon;
            ImageView giftIcon = ViewBindings.findChildViewById(rootView, id);
            if (giftIcon == null) {
                break missingId;
            }

            // The root cast requires the layout root to be a ConstraintLayout.
            return new GiftWallItemViewBinding((ConstraintLayout) rootView, nameText, giftIcon);
        }
        // The numeric id becomes its resource name so the exception message identifies which child
        // was absent.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    @NonNull
    public static GiftWallItemViewBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Setting attachToParent to true requires a non-null parent, because addView is then
        // called on it.
        View root = inflater.inflate(LayoutIds.gift_wall_item_view, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }
}
