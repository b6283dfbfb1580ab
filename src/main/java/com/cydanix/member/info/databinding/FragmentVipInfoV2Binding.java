/*
 * Binds the V2 VIP info layout, a ConstraintLayout root with eleven required child views held in
 * final fields. inflate inflates the layout without attaching it, optionally adds it to the
 * parent, and passes it to bind. bind looks each child up in a fixed order and throws for the
 * first one missing. The field names do not all match the ids they come from: centerIcon is found
 * under ViewIds.badge_icon and titleText under ViewIds.vip_title_text.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

/**
 * UI组件: Vip信息
 */
public final class FragmentVipInfoV2Binding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootLayout;

    @NonNull
    public final ImageView leftIcon;

    @NonNull
    public final ImageView centerIcon;

    @NonNull
    public final ImageView rightIcon;

    @NonNull
    public final ImageView closeIcon;

    @NonNull
    public final RecyclerView itemList;

    @NonNull
    public final TextView titleText;

    @NonNull
    public final TextView subtitleText;

    @NonNull
    public final View divider;

    @NonNull
    public final ViewPager2 infoPager;

    @NonNull
    public final ImageView ivAdd;

    @NonNull
    public final TextView tvCoinBalance;

    public FragmentVipInfoV2Binding(@NonNull ConstraintLayout rootLayout,
            @NonNull ImageView leftIcon, @NonNull ImageView centerIcon,
            @NonNull ImageView rightIcon, @NonNull ImageView closeIcon,
            @NonNull RecyclerView itemList, @NonNull TextView titleText,
            @NonNull TextView subtitleText, @NonNull View divider,
            @NonNull ViewPager2 infoPager, @NonNull ImageView ivAdd,
            @NonNull TextView tvCoinBalance) {
        this.rootLayout = rootLayout;
        this.leftIcon = leftIcon;
        this.centerIcon = centerIcon;
        this.rightIcon = rightIcon;
        this.closeIcon = closeIcon;
        this.itemList = itemList;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
        this.divider = divider;
        this.infoPager = infoPager;
        this.ivAdd = ivAdd;
        this.tvCoinBalance = tvCoinBalance;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        // Returns the root as a ConstraintLayout, narrowing the View return type of
        // ViewBinding.getRoot.
        return rootLayout;
    }

    @NonNull
    public static FragmentVipInfoV2Binding bind(@NonNull View rootView) {
        int id;
        missingId: {
            // id is set before every lookup so that, on a break, it still names the view that was
            // not found.
            id = ViewIds.left_icon;
            ImageView leftIcon = ViewBindings.findChildViewById(rootView, id);
            if (leftIcon == null) {
                break missingId;
            }

            id = ViewIds.badge_icon;
            ImageView centerIcon = ViewBindings.findChildViewById(rootView, id);
            if (centerIcon == null) {
                break missingId;
            }

            id = ViewIds.right_icon;
            ImageView rightIcon = ViewBindings.findChildViewById(rootView, id);
            if (rightIcon == null) {
                break missingId;
            }

            id = ViewIds.close_icon;
            ImageView closeIcon = ViewBindings.findChildViewById(rootView, id);
            if (closeIcon == null) {
                break missingId;
            }

            id = ViewIds.item_list;
            // findChildViewById returns null when no descendant has the id. Its inferred generic
            // result fails with ClassCastException if the found view is of another type.
            RecyclerView itemList = ViewBindings.findChildViewById(rootView, id);
            if (itemList == null) {
                break missingId;
            }

            id = ViewIds.vip_title_text;
            TextView titleText = ViewBindings.findChildViewById(rootView, id);
            if (titleText == null) {
                break missingId;
            }

            id = ViewIds.subtitle_text;
            TextView subtitleText = ViewBindings.findChildViewById(rootView, id);
            if (subtitleText == null) {
                break missingId;
            }

            id = ViewIds.divider;
            // Fetched as a plain View, so the divider lookup accepts whatever class the view has.
            View divider = ViewBindings.findChildViewById(rootView, id);
            if (divider == null) {
                break missingId;
            }

            id = ViewIds.info_pager;
            ViewPager2 infoPager = ViewBindings.findChildViewById(rootView, id);
            if (infoPager == null) {
                break missingId;
            }

            // These two ids come from com.cydanix.R instead of ViewIds. Both must still resolve
            // within this layout's tree for bind to succeed.
            id = com.cydanix.R.id.iv_add;
            ImageView ivAdd = ViewBindings.findChildViewById(rootView, id);
            if (ivAdd == null) {
                break missingId;
            }

            id = com.cydanix.R.id.tv_coin_balance;
            TextView tvCoinBalance = ViewBindings.findChildViewById(rootView, id);
            if (tvCoinBalance == null) {
                break missingId;
            }

            // Reached only after all eleven lookups succeed. The root cast throws ClassCastException
            // for any other root type.
            return new FragmentVipInfoV2Binding((ConstraintLayout) rootView, leftIcon, centerIcon,
                    rightIcon, closeIcon, itemList, titleText, subtitleText, divider, infoPager, ivAdd,
                    tvCoinBalance);
        }
        // getResourceName converts the failed id to its resource name, and the exception is thrown
        // instead of returning a partial binding.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    @NonNull
    public static FragmentVipInfoV2Binding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // With attachToRoot false the parent only supplies layout params. parent must be non-null
        // when attachToParent is true, because addView is called on it.
        View root = inflater.inflate(LayoutIds.fragment_vip_info_v2, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }
}
