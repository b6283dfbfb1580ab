/*
 * Ties the VIP reward item layout to typed fields for its divider, icon and reward text. inflate
 * creates the views and delegates to bind. bind resolves the three children in order and throws
 * NullPointerException naming the first absent one.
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
 * VIP 奖励 Item
 */
public final class ItemVipRewardBinding implements ViewBinding {

    @NonNull
    public final ConstraintLayout root;

    @NonNull
    public final View divider;

    @NonNull
    public final ImageView iconImage;

    @NonNull
    public final TextView rewardText;

    public ItemVipRewardBinding(@NonNull ConstraintLayout root, @NonNull View divider, @NonNull ImageView iconImage, @NonNull TextView rewardText) {
        this.root = root;
        this.divider = divider;
        this.iconImage = iconImage;
        this.rewardText = rewardText;
    }

    @NonNull
    @Override
    public ConstraintLayout getRoot() {
        return root;
    }

    @NonNull
    public static ItemVipRewardBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Parent is passed only for layout params. With attachToParent true the view is added by
        // hand, which needs a non-null parent.
        View root = inflater.inflate(LayoutIds.item_vip_reward, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemVipRewardBinding bind(@NonNull View rootView) {
        int id;
        missingId:
        {
            // The divider is typed as plain View, so any view class with this id satisfies the
            // lookup.
            id = ViewIds.reward_divider;
            View divider = ViewBindings.findChildViewById(rootView, id);
            if (divider != null) {
                id = ViewIds.reward_icon_image;
                ImageView iconImage = ViewBindings.findChildViewById(rootView, id);
                if (iconImage != null) {
                    id = ViewIds.reward_text;
                    TextView rewardText = ViewBindings.findChildViewById(rootView, id);
                    if (rewardText != null) {
                        // The ConstraintLayout cast comes last, after all three children are
                        // found.
                        return new ItemVipRewardBinding((ConstraintLayout) rootView, divider, iconImage, rewardText);
                    }
                }
            }
            // Reached only when a lookup returned null, and id then holds that lookup's id. For
            // example, it is reward_icon_image if the divider exists but the icon does not.
            break missingId;
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
