/*
 * Holds the settings for the red packet a mic seat tap triggers: two switches that default to off,
 * a 60-second opening countdown, a 2-second speaking check interval and a 1200-second host time.
 */
package com.alrivio.feature.config.bean

import com.alrivio.core.common.bean.JsonBean
import com.google.gson.annotations.SerializedName

/**
 * 麦位点击触发的普通红包专属配置
 *
 * @param count_down_seconds  拆红包倒计时（单位：秒）
 *
 * @param check_speak_interval_seconds  拆红包新要求发言的间隔判断期(单位：秒）小于该发言间隔有效
 *
 */
class MicRedPacketConfig: JsonBean() {
    @SerializedName("is_female_switch_on")
    var is_female_switch_on:Boolean = false
    @SerializedName("is_group_member_switch_on")
    var is_group_member_switch_on:Boolean = false

    /**
     * Nullable, so a JSON null replaces the 60 default and callers must handle null.
     */
    @SerializedName("count_down_seconds")
    var count_down_seconds:Long? = 60

    @SerializedName("check_speak_interval_seconds")
    var check_speak_interval_seconds:Long? = 2

    // 已发出红包转圈时间
    @SerializedName("host_active_time")
    var host_active_time:Long = 1200 // 20分钟
}
