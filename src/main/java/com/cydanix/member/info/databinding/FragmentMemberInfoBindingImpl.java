/*
 * Concrete binding for fragment_member_info: it walks the inflated view tree once, collects 116
 * views into an array by slot and passes them in a fixed order to the base constructor. The
 * sViewsWithIds table decides which view id lands in which slot, and the cast list in the
 * three-argument constructor decides which field each slot feeds, so the two must agree. The class
 * keeps no variables or observed fields, so invalidateAll and executeBindings only set and clear
 * dirtyFlags under the instance lock, and executeBindings writes nothing to the views.
 */
package com.cydanix.member.info.databinding;

import member.route.ViewIds;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public class FragmentMemberInfoBindingImpl extends FragmentMemberInfoBinding  {

    /**
     * Null, so mapBindings handles no part of the tree as an included layout binding.
     */
    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Maps each view id to its index in the bindings array. No id maps to 0, because slot 0 holds
     * the root coordinator, which is identified by its tag rather than by an id.
     */
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Ids for indices 1 to 72 come from ViewIds; every index must be unique and below the 116
        // passed to mapBindings, or two views would share a slot or the index would fall outside
        // the array.
        sViewsWithIds.put(ViewIds.appBar, 1);
        sViewsWithIds.put(ViewIds.collapsingToolbar, 2);
        sViewsWithIds.put(ViewIds.giftIcon, 3);
        sViewsWithIds.put(ViewIds.moreIcon, 4);
        sViewsWithIds.put(ViewIds.bottomLayout, 5);
        sViewsWithIds.put(ViewIds.frameBackground, 6);
        sViewsWithIds.put(ViewIds.avatarView, 7);
        sViewsWithIds.put(ViewIds.tagsLayout, 8);
        sViewsWithIds.put(ViewIds.fansCountText, 9);
        sViewsWithIds.put(ViewIds.statsLayout, 10);
        sViewsWithIds.put(ViewIds.tagIcon, 11);
        sViewsWithIds.put(ViewIds.titleText, 12);
        sViewsWithIds.put(ViewIds.subtitleText, 13);
        sViewsWithIds.put(ViewIds.frameExtra, 14);
        sViewsWithIds.put(ViewIds.settingIcon, 15);
        sViewsWithIds.put(ViewIds.levelText, 16);
        sViewsWithIds.put(ViewIds.verifiedIcon, 17);
        sViewsWithIds.put(ViewIds.infoLayout, 18);
        sViewsWithIds.put(ViewIds.likeCountText, 19);
        sViewsWithIds.put(ViewIds.nicknameText, 20);
        sViewsWithIds.put(ViewIds.vipView, 21);
        sViewsWithIds.put(ViewIds.friendsCountView, 22);
        sViewsWithIds.put(ViewIds.headerLayout, 23);
        sViewsWithIds.put(ViewIds.signText, 24);
        sViewsWithIds.put(ViewIds.frameAvatarBorder, 25);
        sViewsWithIds.put(ViewIds.levelIcon, 26);
        sViewsWithIds.put(ViewIds.cityText, 27);
        sViewsWithIds.put(ViewIds.birthdayText, 28);
        sViewsWithIds.put(ViewIds.weightText, 29);
        sViewsWithIds.put(ViewIds.heightText, 30);
        sViewsWithIds.put(ViewIds.schoolText, 31);
        sViewsWithIds.put(ViewIds.jobText, 32);
        sViewsWithIds.put(ViewIds.followCountText, 33);
        sViewsWithIds.put(ViewIds.followLayout, 34);
        sViewsWithIds.put(ViewIds.rankIcon, 35);
        sViewsWithIds.put(ViewIds.genderIcon, 36);
        sViewsWithIds.put(ViewIds.ageText, 37);
        sViewsWithIds.put(ViewIds.shareIcon, 38);
        sViewsWithIds.put(ViewIds.coverIcon, 39);
        sViewsWithIds.put(ViewIds.giftVideoView, 40);
        sViewsWithIds.put(ViewIds.vipLayout, 41);
        sViewsWithIds.put(ViewIds.frameFooter, 42);
        sViewsWithIds.put(ViewIds.emptyLayout, 43);
        sViewsWithIds.put(ViewIds.recyclerView, 44);
        sViewsWithIds.put(ViewIds.divider, 45);
        sViewsWithIds.put(ViewIds.toolbar, 46);
        sViewsWithIds.put(ViewIds.topRelativeLayout, 47);
        sViewsWithIds.put(ViewIds.editIcon, 48);
        sViewsWithIds.put(ViewIds.charmText, 49);
        sViewsWithIds.put(ViewIds.frameActions, 50);
        sViewsWithIds.put(ViewIds.frameHeader, 51);
        sViewsWithIds.put(ViewIds.chatIcon, 52);
        sViewsWithIds.put(ViewIds.tabLayout, 53);
        sViewsWithIds.put(ViewIds.viewPager, 54);
        sViewsWithIds.put(ViewIds.frameStats, 55);
        sViewsWithIds.put(ViewIds.fansLayout, 56);
        sViewsWithIds.put(ViewIds.idText, 57);
        sViewsWithIds.put(ViewIds.nameText, 58);
        sViewsWithIds.put(ViewIds.giftsLayout, 59);
        sViewsWithIds.put(ViewIds.frameTags, 60);
        sViewsWithIds.put(ViewIds.constellationText, 61);
        sViewsWithIds.put(ViewIds.frameInfo, 62);
        sViewsWithIds.put(ViewIds.visitCountText, 63);
        sViewsWithIds.put(ViewIds.frameTop, 64);
        sViewsWithIds.put(ViewIds.levelLayout, 65);
        sViewsWithIds.put(ViewIds.giftCountText, 66);
        sViewsWithIds.put(ViewIds.contentContainer, 67);
        sViewsWithIds.put(ViewIds.bottomRelativeLayout, 68);
        sViewsWithIds.put(ViewIds.backIcon, 69);
        sViewsWithIds.put(ViewIds.wealthText, 70);
        sViewsWithIds.put(ViewIds.followIcon, 71);
        sViewsWithIds.put(ViewIds.emptyView, 72);
        // Indices 73 to 115 use com.cydanix.R.id; a view whose id appears nowhere in this table is
        // not captured, and its slot stays null.
        sViewsWithIds.put(com.cydanix.R.id.appBarLayout, 73);
        sViewsWithIds.put(com.cydanix.R.id.backButton, 74);
        sViewsWithIds.put(com.cydanix.R.id.cpAvatarImage, 75);
        sViewsWithIds.put(com.cydanix.R.id.cpGiftImage, 76);
        sViewsWithIds.put(com.cydanix.R.id.cpIntimacyIcon, 77);
        sViewsWithIds.put(com.cydanix.R.id.cpIntimacyText, 78);
        sViewsWithIds.put(com.cydanix.R.id.cpLayout, 79);
        sViewsWithIds.put(com.cydanix.R.id.editButton, 80);
        sViewsWithIds.put(com.cydanix.R.id.familyLayout, 81);
        sViewsWithIds.put(com.cydanix.R.id.familyLevelImage, 82);
        sViewsWithIds.put(com.cydanix.R.id.familyMemberCountText, 83);
        sViewsWithIds.put(com.cydanix.R.id.familyNameplateLayout, 84);
        sViewsWithIds.put(com.cydanix.R.id.familyNameplateText, 85);
        sViewsWithIds.put(com.cydanix.R.id.familyRankText, 86);
        sViewsWithIds.put(com.cydanix.R.id.familyRoleText, 87);
        sViewsWithIds.put(com.cydanix.R.id.familyTitleText, 88);
        sViewsWithIds.put(com.cydanix.R.id.followButton, 89);
        sViewsWithIds.put(com.cydanix.R.id.followText, 90);
        sViewsWithIds.put(com.cydanix.R.id.friendFollowView, 91);
        sViewsWithIds.put(com.cydanix.R.id.headerNicknameText, 92);
        sViewsWithIds.put(com.cydanix.R.id.honorStarImage, 93);
        sViewsWithIds.put(com.cydanix.R.id.intimacyButton, 94);
        sViewsWithIds.put(com.cydanix.R.id.intimacyContainer, 95);
        sViewsWithIds.put(com.cydanix.R.id.intimacyScoreLayout, 96);
        sViewsWithIds.put(com.cydanix.R.id.intimacyScoreText, 97);
        sViewsWithIds.put(com.cydanix.R.id.inviteButton, 98);
        sViewsWithIds.put(com.cydanix.R.id.ipAreaText, 99);
        sViewsWithIds.put(com.cydanix.R.id.memberIdText, 100);
        sViewsWithIds.put(com.cydanix.R.id.moreButton, 101);
        sViewsWithIds.put(com.cydanix.R.id.mountImage, 102);
        sViewsWithIds.put(com.cydanix.R.id.mountVideoView, 103);
        sViewsWithIds.put(com.cydanix.R.id.newMemberIcon, 104);
        sViewsWithIds.put(com.cydanix.R.id.pledgeText, 105);
        sViewsWithIds.put(com.cydanix.R.id.relationButtonsLayout, 106);
        sViewsWithIds.put(com.cydanix.R.id.sayHiLayout, 107);
        sViewsWithIds.put(com.cydanix.R.id.sayHiText, 108);
        sViewsWithIds.put(com.cydanix.R.id.statusView, 109);
        sViewsWithIds.put(com.cydanix.R.id.titleBar, 110);
        sViewsWithIds.put(com.cydanix.R.id.titleNicknameText, 111);
        sViewsWithIds.put(com.cydanix.R.id.topBackgroundImage, 112);
        sViewsWithIds.put(com.cydanix.R.id.topBackgroundLayer, 113);
        sViewsWithIds.put(com.cydanix.R.id.emptyBackButton, 114);
        sViewsWithIds.put(com.cydanix.R.id.emptyMoreButton, 115);
    }

    /**
     * Starts at -1 so the binding already counts as pending before the constructor's invalidateAll
     * sets it to 1; after construction it only ever holds 1 or 0.
     */
    public long dirtyFlags = -1;
    public FragmentMemberInfoBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 116 is the array size: slot 0 for the root plus the 115 indices listed in sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 116, sIncludes, sViewsWithIds));
    }
    /**
     * The casts must follow the parameter order of FragmentMemberInfoBinding; for example,
     * bindings[64] is cast to FrameLayout and becomes frameTop, the second view argument. A
     * captured view whose class differs from its cast throws ClassCastException here, and 0 is
     * passed as the local field count because nothing is observed.
     */
    public FragmentMemberInfoBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (com.google.android.material.appbar.AppBarLayout) bindings[1]
            , (android.widget.FrameLayout) bindings[64]
            , (com.google.android.material.appbar.CollapsingToolbarLayout) bindings[2]
            , (androidx.coordinatorlayout.widget.CoordinatorLayout) bindings[0]
            , (android.widget.LinearLayout) bindings[67]
            , (com.cydanix.member.common.view.MemberEmptyView) bindings[72]
            , (android.widget.FrameLayout) bindings[6]
            , (android.widget.FrameLayout) bindings[51]
            , (android.widget.FrameLayout) bindings[25]
            , (android.widget.FrameLayout) bindings[60]
            , (android.widget.FrameLayout) bindings[55]
            , (android.widget.FrameLayout) bindings[50]
            , (android.widget.FrameLayout) bindings[62]
            , (android.widget.FrameLayout) bindings[42]
            , (android.widget.FrameLayout) bindings[14]
            , (com.alrivio.core.uikit.view.gtv.GiftTransparentVideoViewV2) bindings[40]
            , (com.alrivio.core.uikit.view.UiKitAvatarView) bindings[7]
            , (android.widget.ImageView) bindings[69]
            , (android.widget.TextView) bindings[58]
            , (android.widget.ImageView) bindings[36]
            , (android.widget.ImageView) bindings[26]
            , (android.widget.ImageView) bindings[17]
            , (android.widget.ImageView) bindings[38]
            , (android.widget.ImageView) bindings[4]
            , (android.widget.ImageView) bindings[48]
            , (android.widget.ImageView) bindings[3]
            , (android.widget.ImageView) bindings[52]
            , (android.widget.ImageView) bindings[71]
            , (android.widget.ImageView) bindings[39]
            , (android.widget.ImageView) bindings[11]
            , (android.widget.ImageView) bindings[35]
            , (android.widget.ImageView) bindings[15]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[23]
            , (android.widget.LinearLayout) bindings[18]
            , (android.widget.LinearLayout) bindings[8]
            , (android.widget.LinearLayout) bindings[10]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[5]
            , (android.widget.LinearLayout) bindings[34]
            , (android.widget.LinearLayout) bindings[56]
            , (android.widget.LinearLayout) bindings[59]
            , (android.widget.LinearLayout) bindings[65]
            , (com.cydanix.member.common.view.MemberFriendsCountView) bindings[22]
            , (android.widget.LinearLayout) bindings[41]
            , (com.cydanix.member.common.view.MemberVipView) bindings[21]
            , (com.alrivio.core.uikit.view.UiKitTabLayout) bindings[53]
            , (androidx.viewpager.widget.ViewPager) bindings[54]
            , (androidx.recyclerview.widget.RecyclerView) bindings[44]
            , (android.widget.RelativeLayout) bindings[47]
            , (android.widget.RelativeLayout) bindings[68]
            , (androidx.appcompat.widget.Toolbar) bindings[46]
            , (android.widget.LinearLayout) bindings[43]
            , (android.widget.TextView) bindings[12]
            , (android.widget.TextView) bindings[13]
            , (android.widget.TextView) bindings[37]
            , (android.widget.TextView) bindings[27]
            , (android.widget.TextView) bindings[24]
            , (android.widget.TextView) bindings[30]
            , (android.widget.TextView) bindings[29]
            , (android.widget.TextView) bindings[32]
            , (android.widget.TextView) bindings[31]
            , (android.widget.TextView) bindings[28]
            , (android.widget.TextView) bindings[61]
            , (android.widget.TextView) bindings[57]
            , (android.widget.TextView) bindings[20]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[33]
            , (android.widget.TextView) bindings[66]
            , (android.widget.TextView) bindings[63]
            , (android.widget.TextView) bindings[19]
            , (android.widget.TextView) bindings[49]
            , (android.widget.TextView) bindings[70]
            , (android.widget.TextView) bindings[16]
            , (android.view.View) bindings[45]
            , (com.google.android.material.appbar.AppBarLayout) bindings[73]
            , (android.widget.ImageView) bindings[74]
            , (android.widget.ImageView) bindings[75]
            , (android.widget.ImageView) bindings[76]
            , (android.widget.ImageView) bindings[77]
            , (android.widget.TextView) bindings[78]
            , (android.widget.FrameLayout) bindings[79]
            , (android.widget.TextView) bindings[80]
            , (android.widget.LinearLayout) bindings[81]
            , (android.widget.ImageView) bindings[82]
            , (android.widget.TextView) bindings[83]
            , (android.widget.LinearLayout) bindings[84]
            , (android.widget.TextView) bindings[85]
            , (android.widget.TextView) bindings[86]
            , (android.widget.TextView) bindings[87]
            , (android.widget.TextView) bindings[88]
            , (android.widget.LinearLayout) bindings[89]
            , (android.widget.TextView) bindings[90]
            , (com.cydanix.member.common.view.MemberFriendsCountView) bindings[91]
            , (android.widget.TextView) bindings[92]
            , (android.widget.ImageView) bindings[93]
            , (android.widget.TextView) bindings[94]
            , (android.widget.FrameLayout) bindings[95]
            , (android.widget.LinearLayout) bindings[96]
            , (android.widget.TextView) bindings[97]
            , (android.widget.TextView) bindings[98]
            , (android.widget.TextView) bindings[99]
            , (android.widget.TextView) bindings[100]
            , (android.widget.ImageView) bindings[101]
            , (android.widget.ImageView) bindings[102]
            , (com.alrivio.core.uikit.view.gtv.GiftTransparentVideoViewV2) bindings[103]
            , (android.widget.ImageView) bindings[104]
            , (android.widget.TextView) bindings[105]
            , (android.widget.LinearLayout) bindings[106]
            , (android.widget.LinearLayout) bindings[107]
            , (android.widget.TextView) bindings[108]
            , (android.widget.ImageView) bindings[109]
            , (android.widget.FrameLayout) bindings[110]
            , (android.widget.TextView) bindings[111]
            , (android.widget.ImageView) bindings[112]
            , (android.view.View) bindings[113]
            , (android.widget.ImageView) bindings[114]
            , (android.widget.ImageView) bindings[115]
            );
        // Clears the marker tag that getDataBinder checked on the root, now that the views have
        // been mapped.
        this.coordinator.setTag(null);

        // Attaches this binding to the root view so the binding can later be looked up from that
        // view.
        setRootTag(root);
        // Marks the binding dirty and schedules a rebind; with no bound expressions, that rebind
        // only resets dirtyFlags.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // The flag is written under the instance lock because hasPendingBindings and
        // executeBindings read and reset it under the same lock; requestRebind is called outside
        // it.
        synchronized(this) {
                dirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Reports any variable id as set, but no value is kept and no rebind is requested.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            dirtyFlags = 0;
        }
    }
}
