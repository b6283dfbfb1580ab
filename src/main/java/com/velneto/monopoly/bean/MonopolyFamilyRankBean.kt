/*
 * Pairs a remaining update time, 0 by default, with a nullable list of MonopolyRankBean entries.
 */
package com.velneto.monopoly.bean

import com.alrivio.core.common.bean.JsonBean
import com.google.gson.annotations.SerializedName

data class MonopolyFamilyRankBean(
    //剩余更新时间
    @SerializedName("time_remaining")
    var timeRemaining: Long = 0L,
    //家族排行列表
    @SerializedName("rank_list")
    var rankList: MutableList<MonopolyRankBean>? = null
) : JsonBean() {

    /**
     * Status values run 0 for not started, 1 for opened and 2 for finished.
     */
    companion object {
        const val STATUS_NOT_START: Int = 0
        const val STATUS_OPENED: Int = 1
        const val STATUS_FINISH: Int = 2
    }
}
