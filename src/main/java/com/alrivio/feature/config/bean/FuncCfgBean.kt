/*
 * Carries server-sent feature switches, room level thresholds and text maps, which Gson fills
 * through each @SerializedName key. Every constructor parameter has a default, so Kotlin also
 * emits a no-argument constructor, and keys absent from the JSON keep those defaults. The map and
 * list fields stay null when their keys are missing. getFarmTriggerLevels is the one accessor that
 * turns its list into a usable set.
 */
package com.alrivio.feature.config.bean

import com.alrivio.core.common.bean.JsonBean
import com.google.gson.annotations.SerializedName

/**
 * The field defaults below are what the client does when the config omits a key; for example,
 * roomMode10RoomLevel is 10 and roomMode20RoomLevel is 60.
 */
class FuncCfgBean(
    /**
     * 首页 第二个tab - 在房间内 家族首页 主播导航 进入家族房任务引导
     */
    @SerializedName("anchor_guide_family_task_guide")
    var anchorGuideFamilyTaskGuide: Boolean = false,
    @SerializedName("show_room_star_task_icon")
    var showRoomStarTaskIcon: Boolean = true,
    /**
     * 新级别任务图标
     */
    @SerializedName("show_room_star_task_icon2")
    var showRoomStarTaskIcon2: Boolean = true,
    /**
     * 从新接口请求 四级的最后一级别ID
     */
    @SerializedName("star_rank_request_map")
    var starRankRequestMap: HashMap<String, Int>? = null,
    /**
     * 新服 客户端标记 第一次进入房间引导
     */
    @SerializedName("client_mark_room_guide")
    var clientMarkRoomGuide: Boolean = false,

    /**
     * 全局搜索展示包含选项
     */
    @SerializedName("show_country_option")
    var showCountOption: Boolean = false,

    /**
     * 充值
     */
    @SerializedName("use_v2_recharge")
    var userV2Recharge: Boolean = true,

    /**
     * 首充v3版本接口
     */
    @SerializedName("use_v3_first_recharge")
    var useV3GarteVia: Boolean = true,

    @SerializedName("room_mode_10_room_level")
    var roomMode10RoomLevel: Int = 10,

    @SerializedName("room_mode_20_room_level")
    var roomMode20RoomLevel: Int = 60,

    @SerializedName("room6_monopoly_switch")
    var room6MonopolySwitch: Boolean = false,

    @SerializedName("click_familytab_isopen_family_room")
    var clickFamilyTabIsOpenFamilyRoom: Boolean = true,

    /**
     * 配置key为分享页面的路径
     * 配置值为key为空时，分享文案
     */
    @SerializedName("invite_share_txt_map")
    var inviteShareTxtMap: HashMap<String, String>? = null,

    /**
     * 新版充值
     */
    @SerializedName("show_recharge_deal_multi_v2")
    var showRechargeDealMultiV2: Boolean = true,
    /**
     * 流水礼物飘字
     */
    @SerializedName("family_gold_flow")
    var familyGoldFlow: Boolean = false,
    /**
     * false 不启用弹幕转飘字
     * true 启动把弹幕转飘字
     */
    @SerializedName("float_danmu_enable")
    var floatDanmuEnable: Boolean = true,

    /**
     * 主播端我显示任务中心入口
     */
    @SerializedName("show_mine_diamond_task")
    var showMineDiamondTask: Boolean = true,

    @SerializedName("farm_trigger_fr_levels")
    var farmTriggerFrLevels: ArrayList<Int>? = null,

    /**
     * 房间内连麦用户才实时刷新
     */
    @SerializedName("room_online_list_realtime")
    var roomOnlineListRealtime : Boolean = true,

) : JsonBean() {

    /**
     * 配置为空时使用默认等级
     */
    fun getFarmTriggerLevels(): Set<Int> {
        // A null list and an empty list both fall back to the defaults, and toSet drops
        // duplicates: null or [] gives {5, 10, 15, 20}, while [10, 10, 30] gives {10, 30}.
        return farmTriggerFrLevels?.toSet()
            ?.ifEmpty { DEFAULT_TRIGGER_LEVELS } ?: DEFAULT_TRIGGER_LEVELS
    }

    companion object {
        /**
         * Shared fallback that getFarmTriggerLevels returns whenever the configured list is
         * missing or empty.
         */
        private val DEFAULT_TRIGGER_LEVELS: Set<Int> = setOf(5, 10, 15, 20)
    }
}
