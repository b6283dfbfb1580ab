/*
 * Binding for the more-tags item whose root is the public, non-final rootView FrameLayout, which
 * getRoot returns as stored.
 */
package com.cydanix.member.info.databinding;

import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

/**
 * 用户信息 更多标签 Item
 */
public final class ItemMemberMoreTagsBinding implements ViewBinding {

    @NonNull
    public FrameLayout rootView;

    @NonNull
    @Override
    public FrameLayout getRoot() {
        return rootView;
    }
}
