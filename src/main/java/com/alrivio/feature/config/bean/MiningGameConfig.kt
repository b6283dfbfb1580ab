/*
 * Holds the mining game's remote settings as a bean that Gson fills from JSON. Each property is
 * bound to its JSON key by @SerializedName, so the Kotlin names may differ from the keys. Because
 * every constructor parameter has a default, Kotlin also emits a no-argument constructor, and keys
 * missing from the JSON keep those defaults: 600 for fmaPreheatTime, 3000 for
 * taskRefreshIntervalMs and true for useNewStealAnim. The nested types describe the entries of the
 * three lists.
 */
package com.alrivio.feature.config.bean

import androidx.annotation.Keep
import com.alrivio.core.common.bean.JsonBean
import com.google.gson.annotations.SerializedName

@Keep
data class MiningGameConfig(
    // 上麦挖矿欢迎位的提示
    @SerializedName("family_room_mic_on_intro")
    var familyRoomMicOnRewardIntro: String? = null,

    // 上麦挖矿欢迎位的提示(公会房)
    @SerializedName("family_room_mic_on_intro_family")
    var familyRoomMicOnRewardIntroFamily: String? = null,

    // 帮助面板
    @SerializedName("mining_game_explain_farm")
    var helperDialogContentList: MutableList<HelperDialogContent>? = null,

    // 管家提示
    @SerializedName("butler_open_tips")
    var butlerOpenTipsList: MutableList<ButlerOpenTips>? = null,

    // 挖矿游戏首充档位
    @SerializedName("mining_game_first_topup_reward")
    var garteViaRewardList: MutableList<GarteViaReward>? = null,

    // 首充支付 ad id
    @SerializedName("pay_ad_id_first")
    var pay_ad_id_first: String? = null,

    // 首充支付 hw id
    @SerializedName("pay_hw_id_first")
    var pay_hw_id_first: String? = null,

    // 挖矿首充支付价格
    @SerializedName("pay_price")
    var pay_price: String? = null,

    // 挖矿节目预热时间
    @SerializedName("fma_preheat_time")
    var fmaPreheatTime: Long = 10 * 60,

    // 挖矿活动规则介绍文案
    @SerializedName("family_mining_act_rules")
    var familyMiningActivityRuleIntro: String? = null,

    // 装备入口开关
    @SerializedName("is_open_equipment_entry2")
    var isOpenEquipmentEntry: Boolean = false,

    /****** 挖矿游戏装备相关 *******/
    @SerializedName("equipment_game_id")
    var equipmentGameId: String? = null,

    @SerializedName("is_open_rank_entry")
    var isOpenRankEntry: Boolean = false,

    // 上麦入口是否开放
    @SerializedName("is_open_on_mic_entry")
    var isOpenOnMicEntry: Boolean = false,
    /**
     * 上麦挖矿 人数上报间隔分钟数
     */
    @SerializedName("mining_report_on_mic_interval_min")
    val miningReportOnMicIntervalMin: Float = 1f,

    /**
     * 远程装备配置绑定的 md5
     */
    @SerializedName("remote_equip_res_md5")
    var remoteEquipResMd5: String? = null,

    /**
     * 远程装备配置绑定的 下载地址
     */
    @SerializedName("remote_equip_res_url")
    var gameRemoteEquipmentDownloadUrl: String? = null,

    // 房间挖矿游戏异步任务刷新间隔 ms
    @SerializedName("task_refresh_interval_ms")
    var taskRefreshIntervalMs: Int = 3000,

    /**
     * 偷矿动画是否开启新的版本
     */
    @SerializedName("use_new_steal_anim")
    var useNewStealAnim: Boolean = true
) : JsonBean() {

    // One entry of the help panel list read from mining_game_explain_farm. There is no
    // @SerializedName here, so the JSON keys must match the property names exactly.
    data class HelperDialogContent(
        val title: String?,
        val des: String?
    ) : JsonBean()

    // One butler tip. Unlike content, gender has no default and is not nullable, so a missing key
    // leaves it at 0.
    data class ButlerOpenTips(
        val content: String?,
        val gender: Int
    ) : JsonBean()

    // One first top-up tier. is_finish_show is a nullable Boolean, so an absent key gives null
    // rather than false, and callers must handle all three states.
    data class GarteViaReward(
        val title: String?,
        val des: String?,
        val icon_url: String?,
        val finish_title: String?,
        val is_finish_show: Boolean?
    ) : JsonBean()

}
