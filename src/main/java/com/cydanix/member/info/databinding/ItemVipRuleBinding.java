/*
 * Binding for the VIP rule item whose getRoot hands back the public, non-final rootLayout
 * ConstraintLayout field as stored.
 */
package com.cydanix.member.info.databinding;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

/**
 * VIP 规则 Item
 */
public final class ItemVipRuleBinding implements ViewBinding {

    @NonNull
    public ConstraintLayout rootLayout;

    @NonNull
    @Override
    public ConstraintLayout getRoot() {
        return rootLayout;
    }
}
