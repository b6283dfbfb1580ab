/*
 * Binds the family card layout to sixteen typed child views plus the ConstraintLayout root. bind
 * performs sixteen lookups, nested in a fixed order and each guarded by a null check, and builds
 * the binding only when all succeed. Otherwise it leaves the labeled block with id set to the
 * failed lookup and throws NullPointerException carrying that id's resource name. There is no
 * inflate method, so callers pass an already inflated root.
 */
package com.cydanix.member.info.databinding;

import member.route.ViewIds;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

/**
 * 用户中心家族视图
 */
public final class MemberInfoFamilyViewBinding implements ViewBinding {

    @NonNull
    public final ConstraintLayout root;

    /**
     * Found by family_card within rootView.
     */
    @NonNull
    public final CardView cardContainer;

    /**
     * Bound to the shared content_text id, the same id the item binding uses for its title.
     */
    @NonNull
    public final TextView titleText;

    /**
     * Found by family_frame. avatarImage and badgeImage are looked up separately from rootView,
     * not from this frame.
     */
    @NonNull
    public final FrameLayout frameLayout;

    @NonNull
    public final ImageView avatarImage;

    @NonNull
    public final ImageView badgeImage;

    /**
     * Bound to the shared icon_image id rather than a family-prefixed one.
     */
    @NonNull
    public final ImageView iconImage;

    /**
     * Looked up by family_info_layout; like every child here, it is searched for from rootView.
     */
    @NonNull
    public final ConstraintLayout infoLayout;

    /**
     * Bound to the shared label_text id, which the badge, guard and item bindings use for their
     * own text views.
     */
    @NonNull
    public final TextView nameText;

    /**
     * Bound to the shared divider_line id and typed as plain View, so any view class satisfies it.
     */
    @NonNull
    public final View divider;

    @NonNull
    public final TextView subtitleText;

    @NonNull
    public final TextView countText;

    @NonNull
    public final TextView levelText;

    @NonNull
    public final TextView rankText;

    @NonNull
    public final TextView scoreText;

    @NonNull
    public final TextView tagText;

    /**
     * Last lookup in the chain, so it is named in the error only when every earlier view was
     * found.
     */
    @NonNull
    public final TextView dateText;

    /**
     * Parameter order matches field order and the argument order used in bind. Swapping two
     * TextView arguments would still compile but would put views in the wrong fields.
     */
    public MemberInfoFamilyViewBinding(@NonNull ConstraintLayout root, @NonNull CardView cardContainer, @NonNull TextView titleText, @NonNull FrameLayout frameLayout, @NonNull ImageView avatarImage, @NonNull ImageView badgeImage, @NonNull ImageView iconImage, @NonNull ConstraintLayout infoLayout, @NonNull TextView nameText, @NonNull View divider, @NonNull TextView subtitleText, @NonNull TextView countText, @NonNull TextView levelText, @NonNull TextView rankText, @NonNull TextView scoreText, @NonNull TextView tagText, @NonNull TextView dateText) {
        this.root = root;
        this.cardContainer = cardContainer;
        this.titleText = titleText;
        this.frameLayout = frameLayout;
        this.avatarImage = avatarImage;
        this.badgeImage = badgeImage;
        this.iconImage = iconImage;
        this.infoLayout = infoLayout;
        this.nameText = nameText;
        this.divider = divider;
        this.subtitleText = subtitleText;
        this.countText = countText;
        this.levelText = levelText;
        this.rankText = rankText;
        this.scoreText = scoreText;
        this.tagText = tagText;
        this.dateText = dateText;
    }

    @NonNull
    @Override
    public ConstraintLayout getRoot() {
        return root;
    }

    @NonNull
    public static MemberInfoFamilyViewBinding bind(@NonNull View rootView) {
        int id;
        missingId:
        {
            // Lookup order decides which id is reported, because the first null in this chain ends
            // it. For example, if family_frame and family_count_text are both missing, only
            // family_frame is named.
            id = ViewIds.family_card;
            CardView cardContainer = ViewBindings.findChildViewById(rootView, id);
            if (cardContainer != null) {
                // titleText comes from content_text, while nameText below comes from label_text;
                // keep these two pairings straight when editing the layout.
                id = ViewIds.content_text;
                TextView titleText = ViewBindings.findChildViewById(rootView, id);
                if (titleText != null) {
                    id = ViewIds.family_frame;
                    FrameLayout frameLayout = ViewBindings.findChildViewById(rootView, id);
                    if (frameLayout != null) {
                        id = ViewIds.family_avatar_image;
                        ImageView avatarImage = ViewBindings.findChildViewById(rootView, id);
                        if (avatarImage != null) {
                            id = ViewIds.family_badge_image;
                            ImageView badgeImage = ViewBindings.findChildViewById(rootView, id);
                            if (badgeImage != null) {
                                id = ViewIds.icon_image;
                                ImageView iconImage = ViewBindings.findChildViewById(rootView, id);
                                if (iconImage != null) {
                                    id = ViewIds.family_info_layout;
                                    ConstraintLayout infoLayout = ViewBindings.findChildViewById(rootView, id);
                                    if (infoLayout != null) {
                                        id = ViewIds.label_text;
                                        TextView nameText = ViewBindings.findChildViewById(rootView, id);
                                        if (nameText != null) {
                                            id = ViewIds.divider_line;
                                            View divider = ViewBindings.findChildViewById(rootView, id);
                                            if (divider != null) {
                                                // The text lookups from here on follow the same
                                                // pattern, each assigning id first so a failure
                                                // reports the right name.
                                                id = ViewIds.family_subtitle_text;
                                                TextView subtitleText = ViewBindings.findChildViewById(rootView, id);
                                                if (subtitleText != null) {
                                                    id = ViewIds.family_count_text;
                                                    TextView countText = ViewBindings.findChildViewById(rootView, id);
                                                    if (countText != null) {
                                                        id = ViewIds.family_level_text;
                                                        TextView levelText = ViewBindings.findChildViewById(rootView, id);
                                                        if (levelText != null) {
                                                            id = ViewIds.family_rank_text;
                                                            TextView rankText = ViewBindings.findChildViewById(rootView, id);
                                                            if (rankText != null) {
                                                                id = ViewIds.family_score_text;
                                                                TextView scoreText = ViewBindings.findChildViewById(rootView, id);
                                                                if (scoreText != null) {
                                                                    id = ViewIds.family_tag_text;
                                                                    TextView tagText = ViewBindings.findChildViewById(rootView, id);
                                                                    if (tagText != null) {
                                                                        id = ViewIds.family_date_text;
                                                                        TextView dateText = ViewBindings.findChildViewById(rootView, id);
                                                                        if (dateText != null) {
                                                                            // The root is cast only here, after all sixteen
                                                                            // children are found. A root of another type throws
                                                                            // ClassCastException rather than
                                                                            // NullPointerException.
                                                                            return new MemberInfoFamilyViewBinding((ConstraintLayout) rootView, cardContainer,
                                                                                    titleText, frameLayout, avatarImage, badgeImage, iconImage,
                                                                                    infoLayout, nameText, divider, subtitleText, countText, levelText,
                                                                                    rankText, scoreText, tagText, dateText);
                                                                        }
                                                                    }
                                                                }
                                                            }
                                                        }
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
            // Reached only through a failed null check. Falling out of the label moves control to
            // the error path with id unchanged.
            break missingId;
        }
        // getResourceName converts the numeric id into a readable name. The String reuses the
        // label's name, which Java allows since labels are a separate namespace.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
