/*
 * Binding for the VIP reward title item. getRoot returns the public, non-final rootLayout field
 * unchanged, and there is no bind or inflate here.
 */
package com.cydanix.member.info.databinding;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

/**
 * VIP 奖励标题 Item
 */
public final class ItemVipRewardTitleBinding implements ViewBinding {

    @NonNull
    public ConstraintLayout rootLayout;

    @NonNull
    @Override
    public ConstraintLayout getRoot() {
        return rootLayout;
    }
}
