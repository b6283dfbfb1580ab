/*
 * Holds layout ids only, each from R.layout, as static int constants for inflation. No view ids
 * are here, so a view inside one of these layouts must be found through an R.id field. Callers
 * read the fields directly, with no method, state or order of calls involved.
 */
package res;

import com.cydanix.R;

/**
 * Resource ids read by name. Each field points at the resource of the same name in R.
 */
public final class Layout2 {
    /**
     * camelCase names sort before the snake_case item_… ones because uppercase letters sort below
     * '_'. For example, itemMoreCommonSwitch precedes item_more_common. Keep this ASCII order when
     * adding a field.
     */
    public static final int fragmentCommonPictureSelector = R.layout.fragmentCommonPictureSelector;
    public static final int itemMoreCommonSwitch = R.layout.itemMoreCommonSwitch;
    public static final int itemRiskControlRestriction = R.layout.itemRiskControlRestriction;
    public static final int itemVipLayout = R.layout.itemVipLayout;
    public static final int itemVipV2BuyBtn = R.layout.itemVipV2BuyBtn;
    public static final int itemVipV2Layout = R.layout.itemVipV2Layout;
    public static final int item_more_common = R.layout.item_more_common;
    public static final int item_vip_v2_mine_privilege_layout = R.layout.item_vip_v2_mine_privilege_layout;
    public static final int item_vip_v2_privilege_layout = R.layout.item_vip_v2_privilege_layout;
    public static final int item_vip_v2_privilege_time_limit_layout = R.layout.item_vip_v2_privilege_time_limit_layout;
    public static final int item_vip_v2_privilege_vip_only_layout = R.layout.item_vip_v2_privilege_vip_only_layout;
    public static final int item_vip_v2_reward = R.layout.item_vip_v2_reward;
    public static final int item_vip_v2_reward_stroke = R.layout.item_vip_v2_reward_stroke;
    public static final int member_common_empty_view = R.layout.member_common_empty_view;
    public static final int member_common_toolbar = R.layout.member_common_toolbar;
    public static final int member_friends_count_view = R.layout.member_friends_count_view;
    public static final int member_info_layout_vip = R.layout.member_info_layout_vip;

    /**
     * Private and empty, so no instance can be made and the class only holds its constants.
     */
    private Layout2() {
    }
}
