/*
 * Two switches plus a list of HitArray entries; since every constructor parameter has a default,
 * Kotlin emits a no-arg constructor, so Gson keeps these defaults for any missing key.
 */
package com.alrivio.feature.config.bean

import androidx.annotation.Keep

import com.alrivio.core.common.bean.JsonBean

import com.google.gson.annotations.SerializedName

@Keep
data class WhackMoleCfg(

    @SerializedName("farm_mouse_switch")
    var farmMouseSwitch: Boolean = false,

    @SerializedName("farm_mouse_switch2")
    var farmMouseSwitch2: Boolean = false,

    @SerializedName("hit_array")
    var hitArray: List<HitArray>?  = null

): JsonBean() {

    /**
     * One entry of hit limits and score values; each number defaults to 0 when its key is absent.
     */
    @Keep
    data class HitArray(
        @SerializedName("max_times")
        var maxTimes: Int = 0,
        /** 最后一次点击 */
        @SerializedName("last_max_times")
        var lastMaxTimes: Int = 0,
        /** 基础分数经验 */
        @SerializedName("base_score")
        var baseScore: Int = 0,
        /** 每次点击分数经验 */
        @SerializedName("score_per_time")
        var scorePerTime: Int = 0

    ) : JsonBean()
}
