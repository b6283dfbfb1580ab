/*
 * Binds the VIP info layout, collecting a ConstraintLayout root and fifteen required child views
 * into final fields. inflate inflates the layout without attaching it, optionally adds it to the
 * parent, and passes the root to bind. bind looks up each child in a fixed order. It either
 * returns a binding holding all of them or throws for the first id not found.
 */
package com.cydanix.member.info.databinding;

import member.route.LayoutIds;
import member.route.ViewIds;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

/**
 * UI组件: VIP信息
 */
public final class FragmentVipInfoBinding implements ViewBinding {
    /**
     * The layout root itself: the cast rootView given to bind, and the value getRoot returns.
     */
    @NonNull
    public final ConstraintLayout rootLayout;

    @NonNull
    public final ConstraintLayout contentLayout;

    @NonNull
    public final TextView titleText;

    @NonNull
    public final ImageView badgeIcon;

    @NonNull
    public final LinearLayout infoPanel;

    @NonNull
    public final TextView priceText;

    @NonNull
    public final TextView expiryText;

    @NonNull
    public final RecyclerView benefitList;

    @NonNull
    public final TextView benefitTitleText;

    @NonNull
    public final TextView benefitDescText;

    @NonNull
    public final TextView levelText;

    @NonNull
    public final TextView rightsText;

    @NonNull
    public final TextView noteText;

    @NonNull
    public final TextView actionText;

    @NonNull
    public final TextView footerText;

    @NonNull
    public final ViewPager2 infoPager;

    /**
     * Assigns each argument as given. The NonNull annotations are not enforced at runtime, so a
     * direct caller passing null gets a binding with a null field.
     */
    public FragmentVipInfoBinding(@NonNull ConstraintLayout rootLayout,
            @NonNull ConstraintLayout contentLayout, @NonNull TextView titleText,
            @NonNull ImageView badgeIcon, @NonNull LinearLayout infoPanel,
            @NonNull TextView priceText, @NonNull TextView expiryText,
            @NonNull RecyclerView benefitList, @NonNull TextView benefitTitleText,
            @NonNull TextView benefitDescText, @NonNull TextView levelText,
            @NonNull TextView rightsText, @NonNull TextView noteText, @NonNull TextView actionText,
            @NonNull TextView footerText, @NonNull ViewPager2 infoPager) {
        this.rootLayout = rootLayout;
        this.contentLayout = contentLayout;
        this.titleText = titleText;
        this.badgeIcon = badgeIcon;
        this.infoPanel = infoPanel;
        this.priceText = priceText;
        this.expiryText = expiryText;
        this.benefitList = benefitList;
        this.benefitTitleText = benefitTitleText;
        this.benefitDescText = benefitDescText;
        this.levelText = levelText;
        this.rightsText = rightsText;
        this.noteText = noteText;
        this.actionText = actionText;
        this.footerText = footerText;
        this.infoPager = infoPager;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        // Returns the root as a ConstraintLayout, narrowing the View return type of
        // ViewBinding.getRoot.
        return rootLayout;
    }

    @NonNull
    public static FragmentVipInfoBinding bind(@NonNull View rootView) {
        // Holds the id of the lookup in progress. When the block is left early, it names the first
        // view that was not found.
        int id;
        // A break out of this block skips the constructor call and falls through to the exception
        // below.
        missingId: {
            id = ViewIds.content_layout;
            // findChildViewById searches the descendants of rootView and returns null when none
            // has the id. The result type is inferred from the assignment, so a view of another
            // class fails with ClassCastException.
            ConstraintLayout contentLayout = ViewBindings.findChildViewById(rootView, id);
            if (contentLayout == null) {
                break missingId;
            }

            id = ViewIds.title_text;
            TextView titleText = ViewBindings.findChildViewById(rootView, id);
            if (titleText == null) {
                break missingId;
            }

            id = ViewIds.badge_icon;
            ImageView badgeIcon = ViewBindings.findChildViewById(rootView, id);
            if (badgeIcon == null) {
                break missingId;
            }

            id = ViewIds.info_panel;
            LinearLayout infoPanel = ViewBindings.findChildViewById(rootView, id);
            if (infoPanel == null) {
                break missingId;
            }

            id = ViewIds.price_text;
            TextView priceText = ViewBindings.findChildViewById(rootView, id);
            if (priceText == null) {
                break missingId;
            }

            id = ViewIds.expiry_text;
            TextView expiryText = ViewBindings.findChildViewById(rootView, id);
            if (expiryText == null) {
                break missingId;
            }

            id = ViewIds.benefit_list;
            RecyclerView benefitList = ViewBindings.findChildViewById(rootView, id);
            if (benefitList == null) {
                break missingId;
            }

            id = ViewIds.benefit_title_text;
            TextView benefitTitleText = ViewBindings.findChildViewById(rootView, id);
            if (benefitTitleText == null) {
                break missingId;
            }

            id = ViewIds.benefit_desc_text;
            TextView benefitDescText = ViewBindings.findChildViewById(rootView, id);
            if (benefitDescText == null) {
                break missingId;
            }

            id = ViewIds.level_text;
            TextView levelText = ViewBindings.findChildViewById(rootView, id);
            if (levelText == null) {
                break missingId;
            }

            id = ViewIds.rights_text;
            TextView rightsText = ViewBindings.findChildViewById(rootView, id);
            if (rightsText == null) {
                break missingId;
            }

            id = ViewIds.note_text;
            TextView noteText = ViewBindings.findChildViewById(rootView, id);
            if (noteText == null) {
                break missingId;
            }

            id = ViewIds.action_text;
            TextView actionText = ViewBindings.findChildViewById(rootView, id);
            if (actionText == null) {
                break missingId;
            }

            id = ViewIds.footer_text;
            TextView footerText = ViewBindings.findChildViewById(rootView, id);
            if (footerText == null) {
                break missingId;
            }

            // infoPager is the last check, so reaching the return means all fifteen lookups found
            // a view.
            id = ViewIds.info_pager;
            ViewPager2 infoPager = ViewBindings.findChildViewById(rootView, id);
            if (infoPager == null) {
                break missingId;
            }

            // Requires the root to be a ConstraintLayout. Any other root type throws
            // ClassCastException here, after all lookups have passed.
            return new FragmentVipInfoBinding((ConstraintLayout) rootView, contentLayout, titleText,
                    badgeIcon, infoPanel, priceText, expiryText, benefitList, benefitTitleText,
                    benefitDescText, levelText, rightsText, noteText, actionText, footerText,
                    infoPager);
        }
        // Turns the numeric id into its resource name for the message. A NullPointerException is
        // thrown instead of returning a partial binding.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    @NonNull
    public static FragmentVipInfoBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing parent while not attaching lets the inflater build layout params for the root
        // from it. Setting attachToParent to true requires a non-null parent.
        View root = inflater.inflate(LayoutIds.fragment_vip_info, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }
}
