/*
 * Builds the concrete binding for fragment_member_mine by resolving the layout's views into an
 * array and handing them to the FragmentMemberMineBinding constructor. A static table maps each
 * view id to an array slot. The first constructor fills the array through mapBindings, and the
 * second casts each slot to its field's type. The layout has no variables or observed fields, so
 * the dirty flag only tracks whether a rebind is pending, and executeBindings just clears it.
 */
package com.cydanix.member.api.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import resid.secondary.SecondaryViewIds;

public class FragmentMemberMineBindingImpl extends FragmentMemberMineBinding {

    /**
     * Null because the layout includes no other binding layouts.
     */
    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Maps a view id to its slot index in the bindings array; slot 0 is not listed and holds the
     * root.
     */
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Slots run from 1 to 62 with no gaps. Each number must match the index the second
        // constructor casts for that field: for example, appBarLayoutId goes to slot 1 and is read
        // as bindings[1] into appbarLayout.
        sViewsWithIds.put(SecondaryViewIds.appBarLayoutId, 1);
        sViewsWithIds.put(SecondaryViewIds.collapsingToolbarId, 2);
        sViewsWithIds.put(SecondaryViewIds.seventhImageViewId, 3);
        sViewsWithIds.put(SecondaryViewIds.sixthImageViewId, 4);
        sViewsWithIds.put(SecondaryViewIds.secondConstraintLayoutId, 5);
        sViewsWithIds.put(SecondaryViewIds.topFrameLayoutId, 6);
        sViewsWithIds.put(SecondaryViewIds.avatarViewId, 7);
        sViewsWithIds.put(SecondaryViewIds.secondInfoLinearLayoutId, 8);
        sViewsWithIds.put(SecondaryViewIds.fourteenthTextViewId, 9);
        sViewsWithIds.put(SecondaryViewIds.fourthInfoLinearLayoutId, 10);
        sViewsWithIds.put(SecondaryViewIds.secondImageViewId, 11);
        sViewsWithIds.put(SecondaryViewIds.fifthTextViewId, 12);
        sViewsWithIds.put(SecondaryViewIds.thirdInfoLinearLayoutId, 13);
        sViewsWithIds.put(SecondaryViewIds.firstTextViewId, 14);
        sViewsWithIds.put(SecondaryViewIds.secondTextViewId, 15);
        sViewsWithIds.put(SecondaryViewIds.bottomFrameLayoutId, 16);
        sViewsWithIds.put(SecondaryViewIds.twelfthImageViewId, 17);
        sViewsWithIds.put(SecondaryViewIds.twentiethTextViewId, 18);
        sViewsWithIds.put(SecondaryViewIds.fourthImageViewId, 19);
        sViewsWithIds.put(SecondaryViewIds.firstInfoLinearLayoutId, 20);
        sViewsWithIds.put(SecondaryViewIds.eighteenthTextViewId, 21);
        sViewsWithIds.put(SecondaryViewIds.thirteenthTextViewId, 22);
        sViewsWithIds.put(SecondaryViewIds.vipViewId, 23);
        sViewsWithIds.put(SecondaryViewIds.friendsCountViewId, 24);
        sViewsWithIds.put(SecondaryViewIds.firstConstraintLayoutId, 25);
        sViewsWithIds.put(SecondaryViewIds.seventhTextViewId, 26);
        sViewsWithIds.put(SecondaryViewIds.secondFrameLayoutId, 27);
        sViewsWithIds.put(SecondaryViewIds.thirdImageViewId, 28);
        sViewsWithIds.put(SecondaryViewIds.sixthTextViewId, 29);
        sViewsWithIds.put(SecondaryViewIds.twelfthTextViewId, 30);
        sViewsWithIds.put(SecondaryViewIds.ninthTextViewId, 31);
        sViewsWithIds.put(SecondaryViewIds.eighthTextViewId, 32);
        sViewsWithIds.put(SecondaryViewIds.eleventhTextViewId, 33);
        sViewsWithIds.put(SecondaryViewIds.tenthTextViewId, 34);
        sViewsWithIds.put(SecondaryViewIds.sixteenthTextViewId, 35);
        sViewsWithIds.put(SecondaryViewIds.flowLayoutId, 36);
        sViewsWithIds.put(SecondaryViewIds.thirdConstraintLayoutId, 37);
        sViewsWithIds.put(SecondaryViewIds.svgaImageViewId, 38);
        sViewsWithIds.put(SecondaryViewIds.fifthInfoLinearLayoutId, 39);
        sViewsWithIds.put(SecondaryViewIds.tenthImageViewId, 40);
        sViewsWithIds.put(SecondaryViewIds.firstImageViewId, 41);
        sViewsWithIds.put(SecondaryViewIds.thirdTextViewId, 42);
        sViewsWithIds.put(SecondaryViewIds.fifthImageViewId, 43);
        sViewsWithIds.put(SecondaryViewIds.ninthImageViewId, 44);
        sViewsWithIds.put(SecondaryViewIds.videoViewId, 45);
        sViewsWithIds.put(SecondaryViewIds.seventhInfoLinearLayoutId, 46);
        sViewsWithIds.put(SecondaryViewIds.toolbarId, 47);
        sViewsWithIds.put(SecondaryViewIds.firstDividerViewId, 48);
        sViewsWithIds.put(SecondaryViewIds.headerLinearLayoutId, 49);
        sViewsWithIds.put(SecondaryViewIds.relativeLayoutId, 50);
        sViewsWithIds.put(SecondaryViewIds.fifteenthTextViewId, 51);
        sViewsWithIds.put(SecondaryViewIds.secondDividerViewId, 52);
        sViewsWithIds.put(SecondaryViewIds.fourthTextViewId, 53);
        sViewsWithIds.put(SecondaryViewIds.seventeenthTextViewId, 54);
        sViewsWithIds.put(SecondaryViewIds.nineteenthTextViewId, 55);
        sViewsWithIds.put(SecondaryViewIds.thirdFrameLayoutId, 56);
        sViewsWithIds.put(SecondaryViewIds.headerTextViewId, 57);
        sViewsWithIds.put(SecondaryViewIds.eighthImageViewId, 58);
        sViewsWithIds.put(SecondaryViewIds.tabLayoutId, 59);
        sViewsWithIds.put(SecondaryViewIds.viewPagerId, 60);
        sViewsWithIds.put(SecondaryViewIds.sixthInfoLinearLayoutId, 61);
        // A new entry would take the next free slot, 63, and the array size passed to mapBindings
        // would become 64.
        sViewsWithIds.put(SecondaryViewIds.eleventhImageViewId, 62);
    }

    /**
     * 63 is the array size: slots 0 to 62, one more than the highest index in sViewsWithIds.
     */
    public FragmentMemberMineBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Passes the filled array to the second constructor, which does the casts.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 63, sIncludes, sViewsWithIds));
    }
    /**
     * Casts are positional and follow the superclass parameter order. Each cast type must match
     * the view found for that slot, or construction fails with ClassCastException. bindings[0],
     * the root, becomes coordinatorLayout.
     */
    public FragmentMemberMineBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 0 passed as the local field count matches onFieldChange never tracking any
        // observable.
        super(bindingComponent, root, 0
            , (com.google.android.material.appbar.AppBarLayout) bindings[1]
            , (android.widget.LinearLayout) bindings[49]
            , (com.google.android.material.appbar.CollapsingToolbarLayout) bindings[2]
            , (androidx.coordinatorlayout.widget.CoordinatorLayout) bindings[0]
            , (android.widget.FrameLayout) bindings[6]
            , (android.widget.FrameLayout) bindings[27]
            , (android.widget.FrameLayout) bindings[56]
            , (android.widget.FrameLayout) bindings[16]
            , (com.alrivio.core.uikit.view.gtv.GiftTransparentVideoViewV2) bindings[45]
            , (com.alrivio.core.uikit.view.UiKitAvatarView) bindings[7]
            , (android.widget.ImageView) bindings[41]
            , (android.widget.ImageView) bindings[11]
            , (android.widget.ImageView) bindings[28]
            , (android.widget.ImageView) bindings[19]
            , (android.widget.ImageView) bindings[43]
            , (android.widget.ImageView) bindings[4]
            , (android.widget.ImageView) bindings[3]
            , (android.widget.ImageView) bindings[58]
            , (android.widget.ImageView) bindings[44]
            , (android.widget.ImageView) bindings[40]
            , (android.widget.ImageView) bindings[62]
            , (android.widget.TextView) bindings[57]
            , (android.widget.ImageView) bindings[17]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[25]
            , (android.widget.LinearLayout) bindings[20]
            , (android.widget.LinearLayout) bindings[8]
            , (android.widget.LinearLayout) bindings[13]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[5]
            , (android.widget.LinearLayout) bindings[10]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[37]
            , (android.widget.LinearLayout) bindings[39]
            , (android.widget.LinearLayout) bindings[61]
            , (com.cydanix.member.common.view.MemberFriendsCountView) bindings[24]
            , (android.widget.LinearLayout) bindings[46]
            , (com.cydanix.member.common.view.BaseFlowLayout) bindings[36]
            , (com.cydanix.member.common.view.MemberVipView) bindings[23]
            , (com.alrivio.core.uikit.view.UiKitTabLayout) bindings[59]
            , (androidx.viewpager.widget.ViewPager) bindings[60]
            , (android.view.View) bindings[48]
            , (com.alrivio.core.uikit.view.UiKitSVGAImageView) bindings[38]
            , (android.widget.RelativeLayout) bindings[50]
            , (androidx.appcompat.widget.Toolbar) bindings[47]
            , (android.widget.TextView) bindings[14]
            , (android.widget.TextView) bindings[15]
            , (android.widget.TextView) bindings[42]
            , (android.widget.TextView) bindings[53]
            , (android.widget.TextView) bindings[12]
            , (android.widget.TextView) bindings[29]
            , (android.widget.TextView) bindings[26]
            , (android.widget.TextView) bindings[32]
            , (android.widget.TextView) bindings[31]
            , (android.widget.TextView) bindings[34]
            , (android.widget.TextView) bindings[33]
            , (android.widget.TextView) bindings[30]
            , (android.widget.TextView) bindings[22]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[51]
            , (android.widget.TextView) bindings[35]
            , (android.widget.TextView) bindings[54]
            , (android.widget.TextView) bindings[21]
            , (android.widget.TextView) bindings[55]
            , (android.widget.TextView) bindings[18]
            , (android.view.View) bindings[52]
            );
        // Clears the layout tag on the root view, which was only needed to pick this binding;
        // coordinatorLayout is the view in bindings[0].
        coordinatorLayout.setTag(null);
        // Stores this binding on the root so that it can be found from the view later.
        setRootTag(root);
        // Marks the binding dirty and requests a rebind, so executeBindings runs after
        // construction.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // mDirtyFlags is read and written only under this lock, here and in hasPendingBindings and
        // executeBindings.
        synchronized(this) {
                // A single bit is enough because the layout has no variables, only the
                // whole-binding flag.
                mDirtyFlags = 0x1L;
        }
        // Called outside the lock; the rebind is scheduled, not run here.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit, including the all-ones start value, counts as pending.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // This layout has no variables; every id is reported as set and nothing is stored.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observed fields are registered, so a change never marks the binding dirty.
        return false;
    }

    @Override
    public void executeBindings() {
        // There are no binding expressions, so executing only clears the flags, and
        // hasPendingBindings then returns false.
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;
}
