/*
 * Holds the extra data a JSON payload carries for a room. It covers the family's league, grade,
 * rankings, assets and nameplates, PK and in-room gift PK progress, game info, the leader, the
 * mic-join cost, the voice match award, heat, and mining state. Each field is nullable or has a
 * default.
 */
package com.quararo.cydanix.dranolor.common.bean

import app.locale2.LocaleManager
import app.mining.MineLevelState
import nameplate.NameplateResources
import com.alrivio.core.common.bean.JsonBean
import com.alrivio.core.common.data.live.DranoLorMember
import com.alrivio.feature.config.bean.PublicLiveCategoryBean
import com.google.gson.annotations.SerializedName

class DranoLorExtBean : JsonBean() {
    /** The league of the room's family; null when it has none. */
    var league: FamilyLeague? = null

    var pk_progress_info: PKProgressInfo? = null
    /**
     * Gson fills this field from the key pk_inner_room_progress_info. The unannotated fields here
     * map by their exact snake_case names.
     */
    @SerializedName("pk_inner_room_progress_info")
    var giftPkInfoBean: LiveGiftPkInfoBean? = null
    var self_h5_info: SelfH5GameInfo? = null
    var sud_info: SudInfo? = null
    var self_info: SelfUnityGameInfoInRoomBean? = null
    var game_card: PublicLiveCategoryBean? = null
    var leader: DranoLorMember? = null
    var mesh_info: MeshGameRoomInfo? = null
    var request_join_id: Int? = null
    var on_mic_cost: OnMicCost? = null
    /**
     * 语音匹配奖励
     */
    var voice_game_match_award: Long = 0
    /**
     * 语音匹配奖励时间
     */
    var voice_game_match_award_ts: Long = 0
    var sex_more: Int = 0

    // 家族等级
    var family_grade: FamilyGrade? = null

    // 家族徽章
    @SerializedName("nameplates")
    var family_nameplates: String? = LocaleManager.getString(NameplateResources.FAMILY_NAMEPLATES)
    // 日榜排名
    var family_rank_day: Int? = 0

    /// 周榜排名
    var family_rank_week : Int? = 0

    // 整体资产
    var family_assets: Long? = 0
    // 整体家族装修等级
    var decorate_level: Int? = 0
    /**
     * Filled from heat_room_info, which holds the room's heat counts and deadline.
     */
    @SerializedName("heat_room_info")
    var heatRoomInfo: HeartRoomInfo? = null

    /**
     * Filled from the mining_info key.
     */
    @SerializedName("mining_info")
    var mineCart: MineLevelState? = null
}
