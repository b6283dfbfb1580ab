/*
 * Binds a deal record screen whose ConstraintLayout root holds a FrameLayout container, a
 * RecyclerView list, a nested ConstraintLayout and a ViewPager. inflate creates the layout from
 * LiveResourceIds without attaching it, adds it to the given parent only when asked, and then
 * hands it to bind. bind resolves each child by its ViewIds2 id, and the binding exists only if
 * all four are present, so its fields can be read without null checks.
 */
package com.cydanix.dranolor.dranolor_api.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager.widget.ViewPager;

import com.cydanix.dranolor.dranolor_api.LiveResourceIds;
import com.cydanix.dranolor.dranolor_api.ViewIds2;

public final class PublicLiveFamilyDealRecordFragmentBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootView;
    @NonNull
    public final FrameLayout dealRecordContainer;
    @NonNull
    public final RecyclerView dealRecordList;
    @NonNull
    public final ConstraintLayout dealRecordLayout;
    @NonNull
    public final ViewPager dealRecordPager;

    public PublicLiveFamilyDealRecordFragmentBinding(@NonNull ConstraintLayout constraintLayout, @NonNull FrameLayout frameLayout, @NonNull RecyclerView recyclerView, @NonNull ConstraintLayout constraintLayout2, @NonNull ViewPager viewPager) {
        this.rootView = constraintLayout;
        this.dealRecordContainer = frameLayout;
        this.dealRecordList = recyclerView;
        this.dealRecordLayout = constraintLayout2;
        this.dealRecordPager = viewPager;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return this.rootView;
    }

    @NonNull
    public static PublicLiveFamilyDealRecordFragmentBinding bind(@NonNull View view) {
        String str = "Missing required view with ID: ";
        int i = ViewIds2.deal_record_container;
        FrameLayout frameLayout2 = (FrameLayout) ViewBindings.findChildViewById(view, i);
        if (frameLayout2 != null) {
            i = ViewIds2.deal_record_list;
            RecyclerView recyclerView2 = (RecyclerView) ViewBindings.findChildViewById(view, i);
            if (recyclerView2 != null) {
                i = ViewIds2.deal_record_layout;
                // dealRecordLayout is found among the root's children by id, so it is a different
                // view from rootView even though both are ConstraintLayouts.
                ConstraintLayout constraintLayout2 = (ConstraintLayout) ViewBindings.findChildViewById(view, i);
                if (constraintLayout2 != null) {
                    i = ViewIds2.deal_record_pager;
                    ViewPager viewPager = (ViewPager) ViewBindings.findChildViewById(view, i);
                    if (viewPager != null) {
                        return new PublicLiveFamilyDealRecordFragmentBinding((ConstraintLayout) view, frameLayout2, recyclerView2, constraintLayout2, viewPager);
                    }
                }
            }
        }
        throw new NullPointerException(str.concat(view.getResources().getResourceName(i)));
    }

    @NonNull
    public static PublicLiveFamilyDealRecordFragmentBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean z) {
        View inflate = layoutInflater.inflate(LiveResourceIds.public_live_family_deal_record_fragment, viewGroup, false);
        if (z) {
            viewGroup.addView(inflate);
        }
        return bind(inflate);
    }
}
