package com.cydanix.member.info.databinding;

import member.route.ViewIds;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

/**
 * Data-binding implementation for the member info layout. It has no variables and no observed
 * fields, so it only maps views, and binding work reduces to clearing the dirty flag.
 */
public class FragmentMemberInfoV2BindingImpl extends FragmentMemberInfoV2Binding  {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        // There are no included layouts, so mapBindings resolves every view from this id table
        // alone.
        sIncludes = null;
        // Each id maps to its slot in the bindings array passed to the second constructor. Slots 1
        // to 70 are taken here, and slot 0 is the root, which has no entry.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(ViewIds.iv_top_bg, 1);
        sViewsWithIds.put(ViewIds.space_top_placeholder, 2);
        sViewsWithIds.put(ViewIds.iv_home, 3);
        sViewsWithIds.put(ViewIds.layout_love, 4);
        sViewsWithIds.put(ViewIds.layout_edit, 5);
        sViewsWithIds.put(ViewIds.iv_avatar, 6);
        sViewsWithIds.put(ViewIds.gift_numbers, 7);
        sViewsWithIds.put(ViewIds.bg_avatar_male, 8);
        sViewsWithIds.put(ViewIds.bg_avatar_female, 9);
        sViewsWithIds.put(ViewIds.vip_level, 10);
        sViewsWithIds.put(ViewIds.layout_sex_age, 11);
        sViewsWithIds.put(ViewIds.iv_sex, 12);
        sViewsWithIds.put(ViewIds.tv_age, 13);
        sViewsWithIds.put(ViewIds.tv_constellation, 14);
        sViewsWithIds.put(ViewIds.face_value, 15);
        sViewsWithIds.put(ViewIds.layout_heroes_level, 16);
        sViewsWithIds.put(ViewIds.iv_heroes_level, 17);
        sViewsWithIds.put(ViewIds.tv_heroes_level, 18);
        sViewsWithIds.put(ViewIds.tv_left_time, 19);
        sViewsWithIds.put(ViewIds.iv_header_vip, 20);
        sViewsWithIds.put(ViewIds.tv_nickname_level, 21);
        sViewsWithIds.put(ViewIds.iv_shangmen, 22);
        sViewsWithIds.put(ViewIds.cl_invite_layout, 23);
        sViewsWithIds.put(ViewIds.ll_match, 24);
        sViewsWithIds.put(ViewIds.tv_match_des, 25);
        sViewsWithIds.put(ViewIds.game_live_list, 26);
        sViewsWithIds.put(ViewIds.tv_edit, 27);
        sViewsWithIds.put(ViewIds.no_uesr_rl, 28);
        sViewsWithIds.put(ViewIds.no_sign_owner, 29);
        sViewsWithIds.put(ViewIds.iv_no_user, 30);
        sViewsWithIds.put(ViewIds.tv_instructions, 31);
        sViewsWithIds.put(ViewIds.tv_partner_invitation, 32);
        sViewsWithIds.put(ViewIds.tv_or, 33);
        sViewsWithIds.put(ViewIds.tv_work_sign, 34);
        sViewsWithIds.put(ViewIds.charm_layout, 35);
        sViewsWithIds.put(ViewIds.ll_status, 36);
        sViewsWithIds.put(ViewIds.iv_user_status, 37);
        sViewsWithIds.put(ViewIds.tv_status, 38);
        sViewsWithIds.put(ViewIds.iv_gift_wall, 39);
        sViewsWithIds.put(ViewIds.ll_guard_expire_message, 40);
        sViewsWithIds.put(ViewIds.tv_guard_special, 41);
        sViewsWithIds.put(ViewIds.ll_guards, 42);
        sViewsWithIds.put(ViewIds.iv_more_guards, 43);
        sViewsWithIds.put(ViewIds.charm_level, 44);
        sViewsWithIds.put(ViewIds.tv_level, 45);
        sViewsWithIds.put(ViewIds.iv_level_arrow, 46);
        sViewsWithIds.put(ViewIds.tv_wealth, 47);
        sViewsWithIds.put(ViewIds.rich_level, 48);
        sViewsWithIds.put(ViewIds.rich_arrow, 49);
        sViewsWithIds.put(ViewIds.container_badge, 50);
        sViewsWithIds.put(ViewIds.view_badge, 51);
        sViewsWithIds.put(ViewIds.hornLayout, 52);
        sViewsWithIds.put(ViewIds.title_horn, 53);
        sViewsWithIds.put(ViewIds.lottery_icon, 54);
        sViewsWithIds.put(ViewIds.lottery_layout, 55);
        sViewsWithIds.put(ViewIds.ll_info_skill, 56);
        sViewsWithIds.put(ViewIds.layout_skill, 57);
        sViewsWithIds.put(ViewIds.tv_arrow_skill, 58);
        sViewsWithIds.put(ViewIds.iv_skill, 59);
        sViewsWithIds.put(ViewIds.ll_info_badge, 60);
        sViewsWithIds.put(ViewIds.ll_badge_list, 61);
        sViewsWithIds.put(ViewIds.tv_empty_badge, 62);
        sViewsWithIds.put(ViewIds.rv_badge, 63);
        sViewsWithIds.put(ViewIds.tv_more_badge, 64);
        sViewsWithIds.put(ViewIds.ll_bff_bar, 65);
        sViewsWithIds.put(ViewIds.layout_sculpture, 66);
        sViewsWithIds.put(ViewIds.view_decoration, 67);
        sViewsWithIds.put(ViewIds.user_byes, 68);
        sViewsWithIds.put(ViewIds.tv_report, 69);
        sViewsWithIds.put(ViewIds.layout_back, 70);
    }

    /**
     * This starts with every bit set, so hasPendingBindings reports true until the first
     * executeBindings clears it.
     */
    public long mDirtyFlags = -1L;

    public FragmentMemberInfoV2BindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 71 is the bindings array size: the root at slot 0 plus the 70 slots in sViewsWithIds.
        // Adding a mapped view means raising this count and adding a put with the next slot.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 71, sIncludes, sViewsWithIds));
    }
    public FragmentMemberInfoV2BindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The local field count is 0 because nothing is observed. Each index below must be the
        // slot given to that view in sViewsWithIds. Each cast must match the view the layout
        // inflates at that id, or construction throws ClassCastException. Argument order must
        // follow the superclass constructor's parameter order.
        super(bindingComponent, root, 0
            , (androidx.constraintlayout.widget.Barrier) bindings[12]
            , (com.cydanix.member.info.view.MemberInfoBffBarView) bindings[34]
            , (android.view.View) bindings[51]
            , (android.widget.FrameLayout) bindings[62]
            , (com.valrivia.charm.CharmLevelView) bindings[28]
            , (android.widget.RelativeLayout) bindings[0]
            , (com.alrivio.core.uikit.emoji.view.UiKitEmojiconTextView) bindings[17]
            , (android.widget.LinearLayout) bindings[65]
            , (com.cydanix.member.common.view.MemberEmptyView) bindings[70]
            , (android.widget.FrameLayout) bindings[5]
            , (android.widget.FrameLayout) bindings[19]
            , (android.widget.FrameLayout) bindings[7]
            , (android.widget.LinearLayout) bindings[40]
            , (android.widget.FrameLayout) bindings[60]
            , (android.widget.FrameLayout) bindings[57]
            , (android.widget.FrameLayout) bindings[52]
            , (android.widget.FrameLayout) bindings[58]
            , (android.widget.FrameLayout) bindings[38]
            , (android.widget.FrameLayout) bindings[25]
            , (com.alrivio.core.uikit.view.gtv.GiftTransparentVideoViewV2) bindings[3]
            , (com.alrivio.core.uikit.view.UiKitAvatarView) bindings[6]
            , (android.widget.ImageView) bindings[67]
            , (android.widget.TextView) bindings[55]
            , (android.widget.ImageView) bindings[21]
            , (com.alrivio.core.uikit.view.UiKitAvatarView) bindings[8]
            , (com.alrivio.core.uikit.view.UiKitAvatarView) bindings[9]
            , (android.widget.ImageView) bindings[10]
            , (android.widget.ImageView) bindings[11]
            , (android.widget.ImageView) bindings[41]
            , (android.widget.ImageView) bindings[37]
            , (android.widget.ImageView) bindings[1]
            , (android.widget.ImageView) bindings[43]
            , (android.widget.ImageView) bindings[69]
            , (android.widget.ImageView) bindings[2]
            , (android.widget.ImageView) bindings[23]
            , (android.widget.ImageView) bindings[30]
            , (android.widget.TextView) bindings[39]
            , (android.widget.ImageView) bindings[29]
            , (android.widget.ImageView) bindings[26]
            , (com.cydanix.member.info.view.MemberInfoFamilyView) bindings[50]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[13]
            , (android.widget.LinearLayout) bindings[22]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[4]
            , (android.widget.LinearLayout) bindings[53]
            , (android.widget.LinearLayout) bindings[16]
            , (android.widget.LinearLayout) bindings[56]
            , (android.widget.LinearLayout) bindings[63]
            , (com.cydanix.member.info.view.MemberInfoBadgeView) bindings[47]
            , (com.cydanix.member.info.view.MemberInfoItemView) bindings[45]
            , (com.cydanix.member.info.view.MemberInfoGuardView) bindings[48]
            , (com.cydanix.member.info.view.MemberInfoItemView) bindings[44]
            , (com.cydanix.member.info.view.MemberInfoItemView) bindings[49]
            , (com.cydanix.member.info.view.MemberInfoSkillView) bindings[46]
            , (android.widget.RelativeLayout) bindings[36]
            , (android.widget.RelativeLayout) bindings[66]
            , (androidx.appcompat.widget.Toolbar) bindings[35]
            , (android.widget.TextView) bindings[15]
            , (android.widget.TextView) bindings[20]
            , (android.widget.TextView) bindings[24]
            , (android.widget.TextView) bindings[42]
            , (android.widget.TextView) bindings[61]
            , (android.widget.TextView) bindings[54]
            , (android.widget.TextView) bindings[18]
            , (android.widget.TextView) bindings[14]
            , (android.widget.TextView) bindings[33]
            , (android.widget.TextView) bindings[64]
            , (android.widget.TextView) bindings[59]
            , (android.widget.TextView) bindings[32]
            , (android.widget.TextView) bindings[68]
            , (android.widget.TextView) bindings[31]
            , (android.widget.TextView) bindings[27]
            );
        // Clear the tag that marked this view for mapBindings before setRootTag records this
        // binding on the root.
        this.layoutHeader.setTag(null);
        setRootTag(root);
        // Mark the binding dirty so a first rebind is requested right after construction.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // Dirty-flag reads and writes lock on this, so each thread sees a consistent value.
        synchronized(this) {
                // Only one bit is used, since there are no variables or fields to track
                // separately.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Any nonzero value, including the initial -1, counts as pending.
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // No variable is stored, and every id is reported as set.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Nothing is observed, so no field change ever triggers a rebind.
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            // There are no expressions to evaluate, so clearing the flag is all that marks the
            // bindings as current.
            mDirtyFlags = 0;
        }
    }
}
