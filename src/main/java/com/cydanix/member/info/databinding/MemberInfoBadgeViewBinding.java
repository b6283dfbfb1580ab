/*
 * Maps the badge section layout to typed fields. bind walks seven child lookups in a fixed order,
 * then builds the binding around the ConstraintLayout root. There is no inflate method, so the
 * caller supplies an inflated root. On the first absent child, control leaves the labeled block
 * and a NullPointerException names that child's resource id.
 */
package com.cydanix.member.info.databinding;

import member.route.ViewIds;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

/**
 * 用户中心徽章视图
 */
public final class MemberInfoBadgeViewBinding implements ViewBinding {

    @NonNull
    public final ConstraintLayout root;

    @NonNull
    public final ImageView badgeImageOne;

    @NonNull
    public final ImageView badgeImageTwo;

    @NonNull
    public final ImageView badgeImageThree;

    /**
     * Filled from the shared icon_image id, not a badge-specific one.
     */
    @NonNull
    public final ImageView badgeImageFour;

    @NonNull
    public final LinearLayout badgeRow;

    /**
     * Same object as root: bind assigns the cast rootView to both.
     */
    @NonNull
    public final ConstraintLayout badgeContainer;

    @NonNull
    public final TextView badgeText;

    @NonNull
    public final View badgeDivider;

    public MemberInfoBadgeViewBinding(@NonNull ConstraintLayout root, @NonNull ImageView badgeImageOne, @NonNull ImageView badgeImageTwo, @NonNull ImageView badgeImageThree, @NonNull ImageView badgeImageFour, @NonNull LinearLayout badgeRow, @NonNull ConstraintLayout badgeContainer, @NonNull TextView badgeText, @NonNull View badgeDivider) {
        this.root = root;
        this.badgeImageOne = badgeImageOne;
        this.badgeImageTwo = badgeImageTwo;
        this.badgeImageThree = badgeImageThree;
        this.badgeImageFour = badgeImageFour;
        this.badgeRow = badgeRow;
        this.badgeContainer = badgeContainer;
        this.badgeText = badgeText;
        this.badgeDivider = badgeDivider;
    }

    @NonNull
    @Override
    public ConstraintLayout getRoot() {
        return root;
    }

    @NonNull
    public static MemberInfoBadgeViewBinding bind(@NonNull View rootView) {
        int id;
        missingId:
        {
            // Each id is stored in id before its lookup, so when a later check fails, the break
            // leaves id naming that view. For example, with images one to three found but
            // icon_image absent, the message names icon_image.
            id = ViewIds.badge_image_one;
            ImageView badgeImageOne = ViewBindings.findChildViewById(rootView, id);
            if (badgeImageOne != null) {
                id = ViewIds.badge_image_two;
                ImageView badgeImageTwo = ViewBindings.findChildViewById(rootView, id);
                if (badgeImageTwo != null) {
                    id = ViewIds.badge_image_three;
                    ImageView badgeImageThree = ViewBindings.findChildViewById(rootView, id);
                    if (badgeImageThree != null) {
                        // icon_image, image_row, label_text and divider_line are shared ids. The
                        // guard binding also looks up all four, and the family and item bindings
                        // look up all but image_row.
                        id = ViewIds.icon_image;
                        ImageView badgeImageFour = ViewBindings.findChildViewById(rootView, id);
                        if (badgeImageFour != null) {
                            id = ViewIds.image_row;
                            LinearLayout badgeRow = ViewBindings.findChildViewById(rootView, id);
                            if (badgeRow != null) {
                                // This cast comes after the row is found but before the text and
                                // divider lookups. A non-ConstraintLayout root therefore throws
                                // ClassCastException only once the first five children exist.
                                ConstraintLayout badgeContainer = (ConstraintLayout) rootView;

                                id = ViewIds.label_text;
                                TextView badgeText = ViewBindings.findChildViewById(rootView, id);
                                if (badgeText != null) {
                                    id = ViewIds.divider_line;
                                    View badgeDivider = ViewBindings.findChildViewById(rootView, id);
                                    if (badgeDivider != null) {
                                        return new MemberInfoBadgeViewBinding((ConstraintLayout) rootView, badgeImageOne,
                                                badgeImageTwo, badgeImageThree, badgeImageFour, badgeRow,
                                                badgeContainer, badgeText, badgeDivider);
                                    }
                                }
                            }
                        }
                    }
                }
            }
            break missingId;
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
