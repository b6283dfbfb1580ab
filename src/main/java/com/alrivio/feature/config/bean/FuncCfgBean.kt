package com.alrivio.feature.config.bean

import com.alrivio.core.common.bean.JsonBean
import k9.c_2

/**
 * Every parameter has a default, so FuncCfgBean() with no arguments gives the full fallback
 * configuration.
 */
class FuncCfgBean(
    /**
     * 首页 第二个tab - 在房间内 家族首页 主播导航 进入家族房任务引导
     */
    @c_2("anchor_guide_family_task_guide")
    var anchorGuideFamilyTaskGuide: Boolean = false,
    @c_2("show_room_star_task_icon")
    var showRoomStarTaskIcon: Boolean = true,
    /**
     * 新级别任务图标
     */
    @c_2("show_room_star_task_icon2")
    var showRoomStarTaskIcon2: Boolean = true,
    /**
     * 从新接口请求 四级的最后一级别ID
     */
    @c_2("star_rank_request_map")
    var starRankRequestMap: HashMap<String, Int>? = null,
    /**
     * 新服 客户端标记 第一次进入房间引导
     */
    @c_2("client_mark_room_guide")
    var clientMarkRoomGuide: Boolean = false,

    /**
     * 全局搜索展示包含选项
     */
    @c_2("show_country_option")
    var showCountOption: Boolean = false,

    /**
     * 充值
     */
    @c_2("use_v2_recharge")
    var userV2Recharge: Boolean = true,

    /**
     * 首充v3版本接口
     */
    @c_2("use_v3_first_recharge")
    var useV3GarteVia: Boolean = true,

    @c_2("room_mode_10_room_level")
    var roomMode10RoomLevel: Int = 10,

    @c_2("room_mode_20_room_level")
    var roomMode20RoomLevel: Int = 60,

    @c_2("room6_monopoly_switch")
    var room6MonopolySwitch: Boolean = false,

    @c_2("click_familytab_isopen_family_room")
    var clickFamilyTabIsOpenFamilyRoom: Boolean = true,

    /**
     * 配置key为分享页面的路径
     * 配置值为key为空时，分享文案
     */
    @c_2("invite_share_txt_map")
    var inviteShareTxtMap: HashMap<String, String>? = null,

    /**
     * 新版充值
     */
    @c_2("show_recharge_deal_multi_v2")
    var showRechargeDealMultiV2: Boolean = true,
    /**
     * 流水礼物飘字
     */
    @c_2("family_gold_flow")
    var familyGoldFlow: Boolean = false,
    /**
     * false 不启用弹幕转飘字
     * true 启动把弹幕转飘字
     */
    @c_2("float_danmu_enable")
    var floatDanmuEnable: Boolean = true,

    /**
     * 主播端我显示任务中心入口
     */
    @c_2("show_mine_diamond_task")
    var showMineDiamondTask: Boolean = true,

    @c_2("farm_trigger_fr_levels")
    var farmTriggerFrLevels: ArrayList<Int>? = null,

    /**
     * 房间内连麦用户才实时刷新
     */
    @c_2("room_online_list_realtime")
    var roomOnlineListRealtime : Boolean = true,

) : JsonBean() {

    /**
     * 配置为空时使用默认等级
     */
    fun getFarmTriggerLevels(): Set<Int> {
        // Both a null list and an empty list fall back to {5, 10, 15, 20}, and duplicates
        // collapse, so [10, 10, 5] gives {10, 5}.
        return farmTriggerFrLevels?.toSet()
            ?.ifEmpty { DEFAULT_TRIGGER_LEVELS } ?: DEFAULT_TRIGGER_LEVELS
    }

    companion object {
        /**
         * Returned as-is for both the null and the empty case, so those callers all share this one
         * read-only set.
         */
        private val DEFAULT_TRIGGER_LEVELS: Set<Int> = setOf(5, 10, 15, 20)
    }
}
