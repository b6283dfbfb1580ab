/*
 * Maps the 55 identified views of the V2 member info layout, plus the root, into the typed fields
 * of FragmentMemberInfoV2Binding. The public constructor has mapBindings fill an Object array. In
 * that array slot 0 is the root and slots 1 to 55 follow the numbers in sViewsWithIds. The private
 * constructor then casts each slot to its view type and passes them to the superclass in that
 * fixed order. The flag mDirtyFlags, guarded by synchronized(this), is shared by invalidateAll,
 * hasPendingBindings and executeBindings. Construction ends by marking it dirty, which requests a
 * first binding pass.
 */
package com.cydanix.member.info.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.cydanix.R;

/**
 * Data-binding implementation for the V2 member info layout. It has no variables and no observed
 * fields, so it only maps views, and binding work reduces to clearing the dirty flag.
 */
public class FragmentMemberInfoV2BindingImpl extends FragmentMemberInfoV2Binding  {

    /**
     * No included layouts are declared, so mapBindings gets null here and resolves views through
     * sViewsWithIds alone.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Maps each view's resource id to its slot in the bindings array. The slot number is also the
     * index the private constructor reads, so moving an entry means changing the matching cast
     * there.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Slots start at 1 because slot 0 is reserved for the root view.
        sViewsWithIds.put(R.id.member_info_v2_avatar_guest, 1);
        sViewsWithIds.put(R.id.member_info_v2_avatar_main, 2);
        sViewsWithIds.put(R.id.member_info_v2_avatar_partner, 3);
        sViewsWithIds.put(R.id.member_info_v2_badge_view, 4);
        sViewsWithIds.put(R.id.member_info_v2_bff_bar, 5);
        sViewsWithIds.put(R.id.member_info_v2_charm_level, 6);
        sViewsWithIds.put(R.id.member_info_v2_divider_view, 7);
        sViewsWithIds.put(R.id.member_info_v2_empty_view, 8);
        sViewsWithIds.put(R.id.member_info_v2_family_view, 9);
        sViewsWithIds.put(R.id.member_info_v2_frame_back, 10);
        sViewsWithIds.put(R.id.member_info_v2_frame_border, 11);
        sViewsWithIds.put(R.id.member_info_v2_frame_cover, 12);
        sViewsWithIds.put(R.id.member_info_v2_frame_left, 13);
        sViewsWithIds.put(R.id.member_info_v2_frame_rank, 14);
        sViewsWithIds.put(R.id.member_info_v2_frame_right, 15);
        sViewsWithIds.put(R.id.member_info_v2_frame_ring, 16);
        sViewsWithIds.put(R.id.member_info_v2_frame_top, 17);
        sViewsWithIds.put(R.id.member_info_v2_gift_video, 18);
        sViewsWithIds.put(R.id.member_info_v2_guard_view, 19);
        sViewsWithIds.put(R.id.member_info_v2_image_empty_menu, 20);
        sViewsWithIds.put(R.id.member_info_v2_image_honor, 21);
        sViewsWithIds.put(R.id.member_info_v2_image_medal_1, 22);
        sViewsWithIds.put(R.id.member_info_v2_image_medal_2, 23);
        sViewsWithIds.put(R.id.member_info_v2_image_medal_4, 24);
        sViewsWithIds.put(R.id.member_info_v2_image_medal_5, 25);
        sViewsWithIds.put(R.id.member_info_v2_image_medal_6, 26);
        sViewsWithIds.put(R.id.member_info_v2_image_medal_8, 27);
        sViewsWithIds.put(R.id.member_info_v2_image_medal_9, 28);
        sViewsWithIds.put(R.id.member_info_v2_image_star, 29);
        sViewsWithIds.put(R.id.member_info_v2_item_gift, 30);
        sViewsWithIds.put(R.id.member_info_v2_item_room, 31);
        sViewsWithIds.put(R.id.member_info_v2_item_view, 32);
        sViewsWithIds.put(R.id.member_info_v2_iv_star_anchor, 33);
        sViewsWithIds.put(R.id.member_info_v2_layout_bottom, 34);
        sViewsWithIds.put(R.id.member_info_v2_layout_fans_tip, 35);
        sViewsWithIds.put(R.id.member_info_v2_layout_footer, 36);
        sViewsWithIds.put(R.id.member_info_v2_layout_hobby, 37);
        sViewsWithIds.put(R.id.member_info_v2_layout_info, 38);
        sViewsWithIds.put(R.id.member_info_v2_layout_skills, 39);
        sViewsWithIds.put(R.id.member_info_v2_layout_title, 40);
        sViewsWithIds.put(R.id.member_info_v2_nav_toolbar, 41);
        sViewsWithIds.put(R.id.member_info_v2_skill_view, 42);
        sViewsWithIds.put(R.id.member_info_v2_text_alias, 43);
        sViewsWithIds.put(R.id.member_info_v2_text_birthday, 44);
        sViewsWithIds.put(R.id.member_info_v2_text_charm, 45);
        sViewsWithIds.put(R.id.member_info_v2_text_count, 46);
        sViewsWithIds.put(R.id.member_info_v2_text_emoji, 47);
        sViewsWithIds.put(R.id.member_info_v2_text_extra, 48);
        sViewsWithIds.put(R.id.member_info_v2_text_nickname, 49);
        sViewsWithIds.put(R.id.member_info_v2_text_note, 50);
        sViewsWithIds.put(R.id.member_info_v2_text_price, 51);
        sViewsWithIds.put(R.id.member_info_v2_text_relation_button, 52);
        sViewsWithIds.put(R.id.member_info_v2_text_score, 53);
        sViewsWithIds.put(R.id.member_info_v2_text_weight, 54);
        // The highest slot is 55, which with slot 0 gives the array size of 56 requested from
        // mapBindings.
        sViewsWithIds.put(R.id.member_info_v2_tv_trainee_label, 55);
    }
    /**
     * Root view taken from slot 0; it is kept so its tag can be cleared during construction.
     */
    @NonNull
    private final android.view.View mboundView0;

    /**
     * The 56 passed to mapBindings is 55 mapped ids plus the root slot. A slot whose view is not
     * found stays null, and the cast passes that null on to the superclass.
     */
    public FragmentMemberInfoV2BindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 56, sIncludes, sViewsWithIds));
    }
    private FragmentMemberInfoV2BindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Passes 0 as the local field count because this binding observes no fields. Each cast
        // must match the view's actual class, or construction fails with ClassCastException.
        super(bindingComponent, root, 0
            , (com.alrivio.core.uikit.view.UiKitAvatarView) bindings[1]
            , (com.alrivio.core.uikit.view.UiKitAvatarView) bindings[2]
            , (com.alrivio.core.uikit.view.UiKitAvatarView) bindings[3]
            , (com.cydanix.member.info.view.MemberInfoBadgeView) bindings[4]
            , (com.cydanix.member.info.view.MemberInfoBffBarView) bindings[5]
            , (com.valrivia.charm.CharmLevelView) bindings[6]
            , (android.view.View) bindings[7]
            , (com.cydanix.member.common.view.MemberEmptyView) bindings[8]
            , (com.cydanix.member.info.view.MemberInfoFamilyView) bindings[9]
            , (android.widget.FrameLayout) bindings[10]
            , (android.widget.FrameLayout) bindings[11]
            , (android.widget.FrameLayout) bindings[12]
            , (android.widget.FrameLayout) bindings[13]
            , (android.widget.FrameLayout) bindings[14]
            , (android.widget.FrameLayout) bindings[15]
            , (android.widget.FrameLayout) bindings[16]
            , (android.widget.FrameLayout) bindings[17]
            , (com.alrivio.core.uikit.view.gtv.GiftTransparentVideoViewV2) bindings[18]
            , (com.cydanix.member.info.view.MemberInfoGuardView) bindings[19]
            , (android.widget.ImageView) bindings[20]
            , (android.widget.ImageView) bindings[21]
            , (android.widget.ImageView) bindings[22]
            , (android.widget.ImageView) bindings[23]
            , (android.widget.ImageView) bindings[24]
            , (android.widget.ImageView) bindings[25]
            , (android.widget.ImageView) bindings[26]
            , (android.widget.ImageView) bindings[27]
            , (android.widget.ImageView) bindings[28]
            , (android.widget.ImageView) bindings[29]
            , (com.cydanix.member.info.view.MemberInfoItemView) bindings[30]
            , (com.cydanix.member.info.view.MemberInfoItemView) bindings[31]
            , (com.cydanix.member.info.view.MemberInfoItemView) bindings[32]
            , (android.widget.ImageView) bindings[33]
            , (android.widget.LinearLayout) bindings[34]
            , (android.widget.LinearLayout) bindings[35]
            , (android.widget.LinearLayout) bindings[36]
            , (android.widget.LinearLayout) bindings[37]
            , (android.widget.LinearLayout) bindings[38]
            , (android.widget.LinearLayout) bindings[39]
            , (android.widget.LinearLayout) bindings[40]
            , (android.widget.FrameLayout) bindings[41]
            , (com.cydanix.member.info.view.MemberInfoSkillView) bindings[42]
            , (android.widget.TextView) bindings[43]
            , (android.widget.TextView) bindings[44]
            , (android.widget.TextView) bindings[45]
            , (android.widget.TextView) bindings[46]
            , (android.widget.TextView) bindings[47]
            , (android.widget.TextView) bindings[48]
            , (android.widget.TextView) bindings[49]
            , (android.widget.TextView) bindings[50]
            , (android.widget.TextView) bindings[51]
            , (android.widget.TextView) bindings[52]
            , (android.widget.TextView) bindings[53]
            , (android.widget.TextView) bindings[54]
            , (android.widget.TextView) bindings[55]
            );
        // bindings[0] is the root as recorded by mapBindings; it is not looked up through
        // sViewsWithIds.
        this.mboundView0 = (android.view.View) bindings[0];
        // Clears the root's view tag once the mapping step has read it.
        this.mboundView0.setTag(null);
        // Stores this binding on the root so the base class can get from the view back to its
        // binding.
        setRootTag(root);
        // Marks the binding dirty and requests the first rebind, after every field above has been
        // assigned.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Only bit 0 is used, since there are no variables or fields to give other bits
                // meaning.
                mDirtyFlags = 0x1L;
        }
        // requestRebind runs outside the synchronized block, and the flag is already set when it
        // does.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any nonzero value counts as pending, including the initial all-ones pattern. There
            // are no child bindings to consult.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Returns true for any variableId and stores nothing, so a caller setting a variable sees
        // success but no view changes.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // With no observed fields, no change notification ever marks the binding dirty.
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            // Clearing the flag is the whole pass, since no view property is written. After this,
            // hasPendingBindings returns false until invalidateAll runs again.
            mDirtyFlags = 0;
        }
    }
    /**
     * Starts with every bit set. Although declared last, this initializer runs right after the
     * superclass constructor returns, before the constructor body. The constructor's invalidateAll
     * then replaces it with 0x1, and executeBindings resets it to 0.
     */
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
