/*
 * Supplies the concrete binding for the no-click member info layout. A static table maps each view
 * id to a slot number. The first constructor hands that table to ViewDataBinding.mapBindings,
 * which walks the inflated tree and fills a 76-entry array. The second constructor casts each
 * entry and passes it by position to FragmentMemberInfoNoclickBinding, then clears the root's tag,
 * stores this binding on the root and marks everything dirty. With no variables or observed
 * fields, pendingBindings is the only mutable state, and executeBindings only resets it.
 */
package com.cydanix.member.info.databinding;

import member.route.ViewIds;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

public class FragmentMemberInfoNoclickBindingImpl extends FragmentMemberInfoNoclickBinding {

    /**
     * No included layouts are mapped, so mapBindings receives null and does no include handling.
     */
    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Keyed by view resource id and valued by slot; SparseIntArray holds the int keys without
     * boxing.
     */
    @Nullable
    public static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        // Maps each view id to its slot in the bindings array. Slots run 1 to 75 with no gaps.
        // Slot 0 holds the root, which is found by its layout tag rather than by id, so it has no
        // entry here.
        sViewsWithIds = new SparseIntArray();
        // Each id must appear once. A second put for the same id replaces the first slot number,
        // and the view would then land only in the later slot.
        sViewsWithIds.put(ViewIds.appBar, 1);
        sViewsWithIds.put(ViewIds.collapsingToolbar, 2);
        sViewsWithIds.put(ViewIds.memberInfoSvipRankLevel, 3);
        sViewsWithIds.put(ViewIds.memberInfoRankValue, 4);
        sViewsWithIds.put(ViewIds.memberLayoutOnlineStatus, 5);
        sViewsWithIds.put(ViewIds.memberVipView, 6);
        sViewsWithIds.put(ViewIds.tvBaseInfo1ProvinceLabel, 7);
        sViewsWithIds.put(ViewIds.memberTagsLayout, 8);
        sViewsWithIds.put(ViewIds.toolbarRoot, 9);
        sViewsWithIds.put(ViewIds.recyclerView, 10);
        sViewsWithIds.put(ViewIds.layoutBaseInfo1, 11);
        sViewsWithIds.put(ViewIds.memberInfoAvatar, 12);
        sViewsWithIds.put(ViewIds.memberInfoSvipSpecial, 13);
        sViewsWithIds.put(ViewIds.tvBaseInfo1OldValue, 14);
        sViewsWithIds.put(ViewIds.tvBaseInfo1WorkValue, 15);
        sViewsWithIds.put(ViewIds.toolbar, 16);
        sViewsWithIds.put(ViewIds.relNumberLabel, 17);
        sViewsWithIds.put(ViewIds.memberInfoSvipCanAlias, 18);
        sViewsWithIds.put(ViewIds.tvBaseInfoEmotionDesc, 19);
        sViewsWithIds.put(ViewIds.layoutBaseInfoTfService, 20);
        sViewsWithIds.put(ViewIds.layoutBaseInfoEmotion, 21);
        sViewsWithIds.put(ViewIds.memberInfoSvipRankUp, 22);
        sViewsWithIds.put(ViewIds.membercardTab, 23);
        sViewsWithIds.put(ViewIds.membercardViewpager, 24);
        sViewsWithIds.put(ViewIds.layoutBaseInfoMedal, 25);
        sViewsWithIds.put(ViewIds.memberInfoTags, 26);
        sViewsWithIds.put(ViewIds.tvBaseInfo1OldLabel, 27);
        sViewsWithIds.put(ViewIds.memberInfoNickname, 28);
        sViewsWithIds.put(ViewIds.memberInfoTopLayout2, 29);
        sViewsWithIds.put(ViewIds.layoutBaseInfoHobby, 30);
        sViewsWithIds.put(ViewIds.tvBaseInfo1HobbyValue, 31);
        sViewsWithIds.put(ViewIds.layoutAdditional, 32);
        sViewsWithIds.put(ViewIds.tvBaseInfo1FansLabel, 33);
        sViewsWithIds.put(ViewIds.layoutBaseInfoVerifySkill, 34);
        sViewsWithIds.put(ViewIds.tvBaseInfo1WorkLabel, 35);
        // The constructor reads slot 36 as a StateLinearLayout into applyButton, so the view
        // carrying this id must be of that class.
        sViewsWithIds.put(ViewIds.memberInfoTv, 36);
        sViewsWithIds.put(ViewIds.tvBaseInfo1FansValue, 37);
        sViewsWithIds.put(ViewIds.memberInfoRankLevel, 38);
        sViewsWithIds.put(ViewIds.tvBaseInfo1HobbyLabel, 39);
        sViewsWithIds.put(ViewIds.avQuickHammer, 40);
        sViewsWithIds.put(ViewIds.memberLayoutAttitude, 41);
        sViewsWithIds.put(ViewIds.tvBaseInfo1ProvinceValue, 42);
        sViewsWithIds.put(ViewIds.gameWrapper, 43);
        sViewsWithIds.put(ViewIds.relYourNumber, 44);
        sViewsWithIds.put(ViewIds.memberInfoGender, 45);
        sViewsWithIds.put(ViewIds.tvBaseInfoEmotionEditTip, 46);
        sViewsWithIds.put(ViewIds.memberInfoSvipRankValue, 47);
        sViewsWithIds.put(ViewIds.infoEmptyView, 48);
        // From here the ids come from com.cydanix.R.id instead of ViewIds. Slots continue from 49,
        // and the second constructor reads 49 to 75 in order for topBg through beanText.
        sViewsWithIds.put(com.cydanix.R.id.topBg, 49);
        sViewsWithIds.put(com.cydanix.R.id.vTitle, 50);
        sViewsWithIds.put(com.cydanix.R.id.ivBack, 51);
        sViewsWithIds.put(com.cydanix.R.id.ivEdit, 52);
        sViewsWithIds.put(com.cydanix.R.id.ivEditAvatar, 53);
        sViewsWithIds.put(com.cydanix.R.id.ivInvite, 54);
        sViewsWithIds.put(com.cydanix.R.id.tvNickname, 55);
        sViewsWithIds.put(com.cydanix.R.id.tvNick, 56);
        sViewsWithIds.put(com.cydanix.R.id.ivBe, 57);
        sViewsWithIds.put(com.cydanix.R.id.tvId, 58);
        sViewsWithIds.put(com.cydanix.R.id.tvMotto, 59);
        sViewsWithIds.put(com.cydanix.R.id.followLayout, 60);
        sViewsWithIds.put(com.cydanix.R.id.tvDetailFollow, 61);
        sViewsWithIds.put(com.cydanix.R.id.vBefollowed, 62);
        sViewsWithIds.put(com.cydanix.R.id.ivAvatarBg, 63);
        sViewsWithIds.put(com.cydanix.R.id.swipeRefreshLayout, 64);
        sViewsWithIds.put(com.cydanix.R.id.tvIntimacyPrompt, 65);
        sViewsWithIds.put(com.cydanix.R.id.tvIntimacyScore, 66);
        sViewsWithIds.put(com.cydanix.R.id.ivHeartRed, 67);
        sViewsWithIds.put(com.cydanix.R.id.tvUpgradeIntimacy, 68);
        sViewsWithIds.put(com.cydanix.R.id.svEmpty, 69);
        sViewsWithIds.put(com.cydanix.R.id.ivEmptyBack, 70);
        sViewsWithIds.put(com.cydanix.R.id.ivEmptyEdit, 71);
        sViewsWithIds.put(com.cydanix.R.id.llSayHi, 72);
        sViewsWithIds.put(com.cydanix.R.id.appleBean, 73);
        sViewsWithIds.put(com.cydanix.R.id.beanImage, 74);
        sViewsWithIds.put(com.cydanix.R.id.beanText, 75);
    }

    /**
     * Entry point when the layout is inflated. bindingComponent may be null, and root is the top
     * view of the inflated layout, which mapBindings places in slot 0.
     */
    public FragmentMemberInfoNoclickBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 76 slots are the 75 id entries plus the root at slot 0. Adding an id to the table
        // without raising this count leaves the new slot outside the array.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 76, sIncludes, sViewsWithIds));
    }
    /**
     * Builds the binding from an array already filled by mapBindings. For example, avQuickHammer
     * is the second view parameter and reads bindings[40], the slot put for ViewIds.avQuickHammer,
     * cast to FrameLayout. If an id is absent from the inflated tree, its slot stays null and the
     * cast passes that null through.
     */
    public FragmentMemberInfoNoclickBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Passes 0 local fields: the binding watches no observables, so the base class never has
        // fields to report to onFieldChange.
        super(bindingComponent, root, 0
            , (com.google.android.material.appbar.AppBarLayout) bindings[1]
            , (android.widget.FrameLayout) bindings[40]
            , (com.google.android.material.appbar.CollapsingToolbarLayout) bindings[2]
            , (androidx.coordinatorlayout.widget.CoordinatorLayout) bindings[0]
            , (android.widget.LinearLayout) bindings[43]
            , (com.cydanix.member.common.view.MemberEmptyView) bindings[48]
            , (android.widget.FrameLayout) bindings[32]
            , (android.widget.FrameLayout) bindings[11]
            , (android.widget.FrameLayout) bindings[21]
            , (android.widget.FrameLayout) bindings[30]
            , (android.widget.FrameLayout) bindings[25]
            , (android.widget.FrameLayout) bindings[20]
            , (android.widget.FrameLayout) bindings[34]
            , (com.alrivio.core.uikit.view.UiKitAvatarView) bindings[12]
            , (android.widget.ImageView) bindings[45]
            , (android.widget.TextView) bindings[28]
            , (android.widget.ImageView) bindings[38]
            , (android.widget.ImageView) bindings[4]
            , (android.widget.ImageView) bindings[18]
            , (android.widget.ImageView) bindings[3]
            , (android.widget.ImageView) bindings[22]
            , (android.widget.ImageView) bindings[47]
            , (android.widget.ImageView) bindings[13]
            , (android.widget.LinearLayout) bindings[26]
            , (android.widget.LinearLayout) bindings[29]
            , (com.alrivio.core.uikit.view.stateview.StateLinearLayout) bindings[36]
            , (android.widget.LinearLayout) bindings[41]
            , (android.widget.LinearLayout) bindings[5]
            , (com.cydanix.member.common.view.BaseFlowLayout) bindings[8]
            , (com.cydanix.member.common.view.MemberVipView) bindings[6]
            , (com.alrivio.core.uikit.view.UiKitTabLayout) bindings[23]
            , (androidx.viewpager.widget.ViewPager) bindings[24]
            , (androidx.recyclerview.widget.RecyclerView) bindings[10]
            , (android.widget.RelativeLayout) bindings[17]
            , (android.widget.RelativeLayout) bindings[44]
            , (androidx.appcompat.widget.Toolbar) bindings[16]
            , (android.widget.LinearLayout) bindings[9]
            , (android.widget.TextView) bindings[33]
            , (android.widget.TextView) bindings[37]
            , (android.widget.TextView) bindings[39]
            , (android.widget.TextView) bindings[31]
            , (android.widget.TextView) bindings[27]
            , (android.widget.TextView) bindings[14]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[42]
            , (android.widget.TextView) bindings[35]
            , (android.widget.TextView) bindings[15]
            , (android.widget.TextView) bindings[19]
            , (android.widget.TextView) bindings[46]
            , (android.widget.LinearLayout) bindings[49]
            , (android.widget.TextView) bindings[50]
            , (android.widget.ImageView) bindings[51]
            , (android.widget.ImageView) bindings[52]
            , (android.widget.ImageView) bindings[53]
            , (android.widget.ImageView) bindings[54]
            , (android.widget.TextView) bindings[55]
            , (android.widget.TextView) bindings[56]
            , (android.widget.ImageView) bindings[57]
            , (android.widget.TextView) bindings[58]
            , (android.widget.TextView) bindings[59]
            , (android.widget.LinearLayout) bindings[60]
            , (android.widget.TextView) bindings[61]
            , (android.widget.TextView) bindings[62]
            , (android.widget.ImageView) bindings[63]
            , (androidx.swiperefreshlayout.widget.SwipeRefreshLayout) bindings[64]
            , (android.widget.TextView) bindings[65]
            , (android.widget.TextView) bindings[66]
            , (android.widget.ImageView) bindings[67]
            , (android.widget.TextView) bindings[68]
            , (android.widget.ScrollView) bindings[69]
            , (android.widget.ImageView) bindings[70]
            , (android.widget.ImageView) bindings[71]
            , (android.widget.LinearLayout) bindings[72]
            , (android.widget.TextView) bindings[73]
            , (android.widget.ImageView) bindings[74]
            , (android.widget.TextView) bindings[75]
            );
        // The root's tag held the layout marker mapBindings used to recognise slot 0; it is
        // cleared now that mapping is done.
        coordinatorRoot.setTag(null);
        // Stores this binding on the root view so DataBindingUtil.getBinding(root) can return it
        // later.
        setRootTag(root);
        // Marks the binding dirty and schedules a rebind; with nothing to bind, the eventual
        // executeBindings only resets the flag.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // The lock guards pendingBindings, which can be written from the thread calling
        // invalidateAll while executeBindings clears it during a rebind.
        synchronized(this) {
                // Assigns instead of OR-ing because 0x1L is the only flag bit this binding uses;
                // any earlier value, including the initial -1, is replaced.
                pendingBindings = 0x1L;
        }
        // requestRebind schedules the pass instead of running it now, so several invalidations
        // before it runs lead to a single executeBindings.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any non-zero value counts. Both the initial -1 and the 1 set by the constructor's
            // invalidateAll read as pending; only executeBindings brings it back to 0.
            if (pendingBindings != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    /**
     * No expressions are evaluated. A pass only clears the dirty flag under the same lock, after
     * which hasPendingBindings returns false.
     */
    @Override
    public void executeBindings() {
        synchronized(this) {
            pendingBindings = 0;
        }
    }
    // dirty flag
    public long pendingBindings = -1L;
}
