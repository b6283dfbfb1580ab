/*
 * Gson-mapped ranking configuration: whether native or H5 rank pages show, the H5 URLs and rank
 * list, per-rank offline tip flags each paired with a *_ts Long, and per-rank visibility switches.
 * Every key is named by @SerializedName, so property names can differ from the JSON keys.
 */
package com.alrivio.feature.config.bean

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName
import com.alrivio.core.common.bean.JsonBean

@Keep
class RankConfig : JsonBean() {

    @SerializedName("show_native_rank")
    var showNativeRank: Boolean = false

    @SerializedName("show_h5_room_flow_rank")
    var showH5RoomFlowRank: Boolean = false

    @SerializedName("room_flow_rank_h5_url")
    var roomFlowRankH5Url: String? = null

    @SerializedName("show_anchor_offline_tip")
    var show_anchor_offline_tip: Boolean = false

    @SerializedName("show_charm_offline_tip")
    var show_charm_offline_tip: Boolean = false

    @SerializedName("show_rich_man_offline_tip")
    var show_rich_man_offline_tip: Boolean = false

    @SerializedName("show_badge_offline_tip")
    var show_badge_offline_tip: Boolean = false

    @SerializedName("show_family_offline_tip")
    var show_family_offline_tip: Boolean = false

    @SerializedName("show_cp_offline_tip")
    var show_cp_offline_tip: Boolean = false

    /**
     * Each *_ts value goes with the show_*_offline_tip flag of the same rank name and stays 0 when
     * its key is missing.
     */
    @SerializedName("anchor_offline_ts")
    var anchor_offline_ts: Long = 0

    @SerializedName("charm_offline_ts")
    var charm_offline_ts: Long = 0

    @SerializedName("badge_offline_ts")
    var badge_offline_ts: Long = 0

    @SerializedName("rich_man_offline_ts")
    var rich_man_offline_ts: Long = 0

    @SerializedName("family_offline_ts")
    var family_offline_ts: Long = 0

    @SerializedName("cp_offline_ts")
    var cp_offline_ts: Long = 0

    @SerializedName("h5_rank_list")
    var h5RankList: List<H5RankListBean>? = null

    @SerializedName("h5_rank_page_url_cdn")
    var h5RankPageUrl: String? = null

    /**
     * The rank visibility switches start true, so a rank stays shown unless the JSON sets its key
     * to false.
     */
    @SerializedName("show_anchor_rank")
    var show_anchor_rank: Boolean = true

    @SerializedName("show_cp_rank")
    var show_cp_rank: Boolean = true

    @SerializedName("show_rich_man_rank")
    var show_rich_man_rank: Boolean = true

    @SerializedName("show_charm_rank")
    var show_charm_rank: Boolean = true

    @SerializedName("show_badge_rank")
    var show_badge_rank: Boolean = true

    @SerializedName("show_family_rank2")
    var show_family_rank2: Boolean = true
}
