/*
 * Maps one JSON entry for a steal-mine recommendation, with an id, an AI flag, an avatar, a
 * nickname, an animation name and a mine level.
 */
package com.alrivio.core.common.data.miner

import com.alrivio.core.common.bean.JsonBean
import com.google.gson.annotations.SerializedName

/**
 * If is_ai or mine_level is missing, the entry reads as not AI with level 0.
 */
data class StealMineRecommendBean(
    @SerializedName("id") var id: String? = null,
    @SerializedName("is_ai") var isAi: Boolean = false,
    @SerializedName("avatar") var avatar: String? = null,
    @SerializedName("nickname") var nickname: String? = null,
    @SerializedName("svga_name") var svgaName: String? = null,
    @SerializedName("mine_level") var mineLevel: Int = 0
) : JsonBean()
