/*
 * Holds layout resource ids as public int constants taken from R.layout. Each value is an id
 * generated by the current build, so it serves for inflating in that build and not for saving
 * across builds. Renaming or removing a layout makes its line here fail to compile.
 */
package member.route;

import com.cydanix.R;

/**
 * Resource ids read by name. Each field points at the resource of the same name in R.
 */
public final class LayoutIds {
    public static final int dialog_member_info = R.layout.dialog_member_info;
    /**
     * fragmentMemberInfoNoclick and fragment_member_info_noclick, like the two V2 fields below,
     * are separate layout resources rather than two names for one, so the spelling a caller picks
     * decides which file is inflated.
     */
    public static final int fragmentMemberInfoNoclick = R.layout.fragmentMemberInfoNoclick;
    public static final int fragmentMemberInfoV2 = R.layout.fragmentMemberInfoV2;
    public static final int fragment_member_info = R.layout.fragment_member_info;
    public static final int fragment_member_info_noclick = R.layout.fragment_member_info_noclick;
    public static final int fragment_member_info_v2 = R.layout.fragment_member_info_v2;
    public static final int fragment_member_logout = R.layout.fragment_member_logout;
    public static final int fragment_more_tags = R.layout.fragment_more_tags;
    public static final int fragment_vip_info = R.layout.fragment_vip_info;
    public static final int fragment_vip_info_v2 = R.layout.fragment_vip_info_v2;
    public static final int gift_wall_item_view = R.layout.gift_wall_item_view;
    public static final int itemViewSkill = R.layout.itemViewSkill;
    public static final int item_member_info_bff_avatar = R.layout.item_member_info_bff_avatar;
    public static final int item_vip_reward = R.layout.item_vip_reward;
    public static final int memberInfoBadgeView = R.layout.memberInfoBadgeView;
    public static final int memberInfoFamilyView = R.layout.memberInfoFamilyView;
    public static final int memberInfoGuardView = R.layout.memberInfoGuardView;
    public static final int memberInfoItemView = R.layout.memberInfoItemView;
    public static final int memberInfoSkillView = R.layout.memberInfoSkillView;
    public static final int memberMomentMeItemView = R.layout.memberMomentMeItemView;
    public static final int member_info_bff_bar_view = R.layout.member_info_bff_bar_view;
    public static final int momentItemView = R.layout.momentItemView;
    public static final int relationshipItemView = R.layout.relationshipItemView;
    public static final int vipInsufficientDialog = R.layout.vipInsufficientDialog;
    public static final int vipRewardDialog = R.layout.vipRewardDialog;

    /**
     * Private, so the class serves only as a namespace for its constants.
     */
    private LayoutIds() {
    }
}
