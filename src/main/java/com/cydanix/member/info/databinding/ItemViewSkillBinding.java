/*
 * Binds the skill item layout to typed fields. bind takes an already inflated root, checks five
 * children by id in a fixed order, and returns a binding holding them. There is no inflate method
 * here, so the caller must inflate the layout and pass its root.
 */
package com.cydanix.member.info.databinding;

import member.route.ViewIds;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

/**
 * 技能视图 Item
 */
public final class ItemViewSkillBinding implements ViewBinding {

    @NonNull
    public final ConstraintLayout root;

    /**
     * Same view as root: bind passes the cast rootView for both.
     */
    @NonNull
    public final ConstraintLayout container;

    @NonNull
    public final ImageView iconImage;

    @NonNull
    public final ImageView badgeImage;

    @NonNull
    public final ImageView lockImage;

    @NonNull
    public final TextView titleText;

    @NonNull
    public final TextView descText;

    public ItemViewSkillBinding(@NonNull ConstraintLayout root, @NonNull ConstraintLayout container, @NonNull ImageView iconImage, @NonNull ImageView badgeImage, @NonNull ImageView lockImage, @NonNull TextView titleText, @NonNull TextView descText) {
        this.root = root;
        this.container = container;
        this.iconImage = iconImage;
        this.badgeImage = badgeImage;
        this.lockImage = lockImage;
        this.titleText = titleText;
        this.descText = descText;
    }

    @NonNull
    @Override
    public ConstraintLayout getRoot() {
        return root;
    }

    @NonNull
    public static ItemViewSkillBinding bind(@NonNull View rootView) {
        int id;
        missingId:
        {
            // This cast runs before any child lookup. A root that is not a ConstraintLayout
            // therefore fails with ClassCastException even if every child exists.
            ConstraintLayout container = (ConstraintLayout) rootView;

            // Lookups go icon, badge, lock, title, then description, and id is updated before
            // each. When the labeled block breaks, id holds the first missing id: a missing lock
            // image reports skill_lock_image even if the title and description are also absent.
            id = ViewIds.skill_icon_image;
            ImageView iconImage = ViewBindings.findChildViewById(rootView, id);
            if (iconImage != null) {
                id = ViewIds.skill_badge_image;
                ImageView badgeImage = ViewBindings.findChildViewById(rootView, id);
                if (badgeImage != null) {
                    id = ViewIds.skill_lock_image;
                    ImageView lockImage = ViewBindings.findChildViewById(rootView, id);
                    if (lockImage != null) {
                        id = ViewIds.skill_title_text;
                        TextView titleText = ViewBindings.findChildViewById(rootView, id);
                        if (titleText != null) {
                            id = ViewIds.skill_desc_text;
                            TextView descText = ViewBindings.findChildViewById(rootView, id);
                            if (descText != null) {
                                return new ItemViewSkillBinding((ConstraintLayout) rootView, container,
                                        iconImage, badgeImage, lockImage, titleText, descText);
                            }
                        }
                    }
                }
            }
            break missingId;
        }
        // The label and this local share the name missingId legally, since labels live in their
        // own namespace. getResourceName turns the numeric id into its resource name for the
        // message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
