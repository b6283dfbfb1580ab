/*
 * Holds the parsed result of one steal attempt on a mine, read from JSON keys such as steal_times
 * and remain_seconds, plus an Android point and rectangle that have no JSON key annotation.
 */
package com.alrivio.core.common.data.miner

import android.graphics.PointF
import android.graphics.Rect
import com.alrivio.core.common.bean.JsonBean
import com.google.gson.annotations.SerializedName

/**
 * Every parameter has a default, so keys missing from the JSON leave 0, false or null.
 */
data class StealMineResultBean(
    @SerializedName("id")
    var id : String? = null,           //ID
    @SerializedName("mineral_num")
    var mineralNum: Long = 0L,
    @SerializedName("red_packet_points")
    var redPacketPoints: Long = 0L,

    @SerializedName("steal_times")
    var miningStealRemainCount: Int = 0, //剩余打捞次数

    @SerializedName("steal_times_max")
    var miningStealMaxCount: Int = 0, //最大打捞次数

    @SerializedName("steal_flag")
    var mineCanSteal: Boolean? = null, //该矿石是否可继续打捞

    @SerializedName("remain_seconds")
    var remainSeconds: Long = 0L,       //剩余打捞时间（单位：秒）

    @SerializedName("steal_success")
    var stealSuccess: Boolean = false,   //本次 是否 打捞成功

    var animStartPoint: PointF? = null,
    var animStartRect : Rect? = null) : JsonBean()
