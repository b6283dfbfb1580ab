/*
 * Holds a mining harvest result parsed by Gson: the minerals and red packet points gained, the
 * members who stole from it, and optional equipment pieces, new-user gift and recommended room.
 */
package com.velneto.game.mining.bean

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName
import com.alrivio.core.common.bean.JsonBean
import com.velneto.playways.newuser.gift.bean.NewUserGiftInfo

/**
 * Gson accepts either the listed value or an alternate key, so one bean reads both the regular and
 * the offline_ prefixed harvest totals.
 */
@Keep
data class MiningGameHarvestBean(
    @SerializedName(value = "mineral_num",alternate = ["offline_mineral_num"]) val mineral_num: Long,
    @SerializedName(value = "red_packet_points",alternate = ["offline_red_packet_points"]) val red_packet_points: Long,
    @SerializedName("steal_list") val stealList: List<Member>?,
    @SerializedName("equipment_pieces") val equipmentPieces: List<MiningEquipmentPieceBean>? = null,
    @SerializedName("new_hand_gift_info") val newUserGift: NewUserGiftInfo? = null,
    @SerializedName("recommend_room_id") val recommendRoomId: Int? = null,
    var ts: Long = 0
) : JsonBean() {
    /**
     * One entry of the steal list, where the JSON key "val" fills stealNum and "playmate_flag"
     * fills isPlaymate.
     */
    @Keep
    data class Member(
        var id: String? = null,
        var member_id: String?=null,
        val nickname: String? = null,
        val avatar: String? = null,
        val svga_name: String? = null,
        @SerializedName("val") val stealNum: Long,
        @SerializedName("playmate_flag") val isPlaymate: Boolean
    ) : JsonBean()
}
