/*
 * Holds the views of one inflated layout as typed final fields: a ConstraintLayout root with a
 * frame, a tab layout, an inner ConstraintLayout and a ViewPager. inflate builds the tree from
 * PayViewTypes.dealRecordFragment and passes it to bind. bind finds each required child by id in a
 * fixed order and calls the constructor only after all four are found. A missing child ends bind
 * with a NullPointerException that names that id's resource.
 */
package com.cydanix.pay.api.databinding;

import app.ids.PayViewTypes;
import app.ids.ViewIds;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager.widget.ViewPager;

import com.alrivio.core.uikit.view.UiKitTabLayout;

public final class DealRecordFragmentBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout contentLayout;

    @NonNull
    public final FrameLayout frameLayout;

    @NonNull
    public final UiKitTabLayout tabLayout;

    @NonNull
    public final ViewPager viewPager;

    @NonNull
    public final ConstraintLayout root;

    /**
     * Stores the given views without checking them, so a caller other than bind must supply views
     * taken from the same tree.
     */
    public DealRecordFragmentBinding(@NonNull ConstraintLayout root,
                                      @NonNull FrameLayout frameLayout, @NonNull UiKitTabLayout tabLayout,
                                      @NonNull ConstraintLayout contentLayout, @NonNull ViewPager viewPager) {
        this.root = root;
        this.frameLayout = frameLayout;
        this.tabLayout = tabLayout;
        this.contentLayout = contentLayout;
        this.viewPager = viewPager;
    }

    @NonNull
    @Override
    public ConstraintLayout getRoot() {
        return root;
    }

    @NonNull
    public static DealRecordFragmentBinding inflate(@NonNull LayoutInflater inflater,
                                                  @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent is passed so the inflater can create layout params that suit it, while
        // attaching is left to the step below.
        View root = inflater.inflate(PayViewTypes.dealRecordFragment, parent, false);
        // When attachToParent is true, parent must be non-null because addView is called on it.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static DealRecordFragmentBinding bind(@NonNull View rootView) {
        // Breaks out with the id of the first required view that is missing.
        int id;
        missingId: {
            id = ViewIds.frameLayout;
            FrameLayout frameLayout = ViewBindings.findChildViewById(rootView, id);
            if (frameLayout == null) {
                break missingId;
            }

            id = ViewIds.tabLayout;
            UiKitTabLayout tabLayout = ViewBindings.findChildViewById(rootView, id);
            if (tabLayout == null) {
                break missingId;
            }

            id = ViewIds.contentLayout;
            ConstraintLayout contentLayout = ViewBindings.findChildViewById(rootView, id);
            if (contentLayout == null) {
                break missingId;
            }

            id = ViewIds.viewPager;
            ViewPager viewPager = ViewBindings.findChildViewById(rootView, id);
            if (viewPager == null) {
                break missingId;
            }

            // The cast requires the layout's top view to be a ConstraintLayout, and any other type
            // throws ClassCastException here.
            return new DealRecordFragmentBinding((ConstraintLayout) rootView, frameLayout, tabLayout,
                    contentLayout, viewPager);
        }
        // This is reached only through a break, with id holding the lookup that failed. For
        // example, if tabLayout is absent, frameLayout has already been found and the message
        // names the tabLayout resource.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
