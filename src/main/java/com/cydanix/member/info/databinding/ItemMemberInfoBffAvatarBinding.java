/*
 * Ties the avatar item layout to typed fields. inflate builds the view tree and passes its root to
 * bind. bind finds the avatar and badge children by id and stores them, with the FrameLayout root,
 * in final fields that callers read directly or through getRoot. If either child is absent, bind
 * throws a NullPointerException that names the id it failed on.
 */
package com.cydanix.member.info.databinding;

import member.route.LayoutIds;
import member.route.ViewIds;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.imageview.ShapeableImageView;

/**
 * 用户信息 BFF 头像 Item
 */
public final class ItemMemberInfoBffAvatarBinding implements ViewBinding {
    @NonNull
    public final FrameLayout root;

    @NonNull
    public final ShapeableImageView avatarImage;

    @NonNull
    public final ImageView badgeImage;

    public ItemMemberInfoBffAvatarBinding(@NonNull FrameLayout root, @NonNull ShapeableImageView avatarImage, @NonNull ImageView badgeImage) {
        this.root = root;
        this.avatarImage = avatarImage;
        this.badgeImage = badgeImage;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return root;
    }

    @NonNull
    public static ItemMemberInfoBffAvatarBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflates with attachToParent false, so parent only supplies layout params. Attaching is
        // done by hand below, so when attachToParent is true, parent must be non-null.
        View root = inflater.inflate(LayoutIds.item_member_info_bff_avatar, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemMemberInfoBffAvatarBinding bind(@NonNull View rootView) {
        int id;
        // Each lookup stores its id in id first, so a break out of this labeled block leaves id
        // naming the first view not found. For example, if the avatar is present but the badge is
        // not, the message names bff_badge_image.
        missingId:
        {
            id = ViewIds.bff_avatar_image;
            ShapeableImageView avatarImage = ViewBindings.findChildViewById(rootView, id);
            if (avatarImage != null) {
                id = ViewIds.bff_badge_image;
                ImageView badgeImage = ViewBindings.findChildViewById(rootView, id);
                if (badgeImage != null) {
                    // The root is cast only after both children are found. A root that is not a
                    // FrameLayout throws ClassCastException here.
                    return new ItemMemberInfoBffAvatarBinding((FrameLayout) rootView, avatarImage, badgeImage);
                }
            }
            break missingId;
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
