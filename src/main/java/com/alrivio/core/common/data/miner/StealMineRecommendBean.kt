package com.alrivio.core.common.data.miner

import com.alrivio.core.common.bean.JsonBean
import k9.c_2

/**
 * The strings default to null, isAi to false and mineLevel to 0 when unset.
 */
data class StealMineRecommendBean(
    @c_2("id") var id: String? = null,
    @c_2("is_ai") var isAi: Boolean = false,
    @c_2("avatar") var avatar: String? = null,
    @c_2("nickname") var nickname: String? = null,
    @c_2("svga_name") var svgaName: String? = null,
    @c_2("mine_level") var mineLevel: Int = 0
) : JsonBean()
