/*
 * Holds the result of a mining upgrade: the per-second collection rate before and after, the new
 * level, reward counts, and optional equipment pieces and card. Under Gson's default naming,
 * fields without @SerializedName match JSON keys spelled as their own names.
 */
package com.velneto.game.mining.bean

import androidx.annotation.Keep
import com.alrivio.core.common.bean.JsonBean
import com.google.gson.annotations.SerializedName

@Keep
class MiningGameUpgradeResultBean(
    /**
     * 标胶个数
     */
    @SerializedName("mineral_num")
    val mineralNum: Int,
    /**
     * 红包点数
     */
    @SerializedName("red_packet_points")
    val redPacketPoints: Long,
    /**
     * 升级之前的每s采集值
     */
    val mining_rate: Int,
    /**
     * 升级之后的每s采集值
     */
    val next_mining_rate: Int,
    /**
     * 升级之后的等级
     */
    var currentMineLevel: Int,
    /**
     * 装备碎片
     */
    @SerializedName("equipment_pieces")
    val equipmentPieces: List<MiningEquipmentPieceBean>? = null,
    val card_url: String? = null,
    val card_id: Int
) : JsonBean()
