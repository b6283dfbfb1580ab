/*
 * Defines a two-stage rule for awarding points during chat, with a daily cap per user, a total
 * daily cap, a points-to-yuan rate and an Android feature flag. Every number defaults to zero when
 * absent. For example, an integral_1_to_yuan of 0.01 would make 100 points worth 1 yuan.
 */
package com.alrivio.feature.config.bean

import com.alrivio.core.common.bean.JsonBean
import com.google.gson.annotations.SerializedName

class ChatObtainIntegralRule : JsonBean() {
    /**
     * 首个阶段：分钟数
     */
    @SerializedName("seg1_time")
    var seg1_time = 0

    /**
     * 首个阶段：单位时间奖励积分数
     */
    @SerializedName("seg1_award")
    var seg1_award = 0

    /**
     * 第二个阶段：分钟数
     */
    @SerializedName("seg2_time")
    var seg2_time = 0

    /**
     * 第二个阶段：单位时间奖励积分数
     */
    @SerializedName("seg2_award")
    var seg2_award = 0


    /**
     *  用户单日积分总上限
     */
    @SerializedName("per_user_day_limit")
    var per_user_day_limit = 0

    /**
     * Has no description. Like the per-user cap above, it defaults to 0 when the key is missing.
     */
    @SerializedName("day_total_limit")
    var day_total_limit = 0

    /**
     * 1积分值等于多少人民币
     */
    @SerializedName("integral_1_to_yuan")
    var integral_1_to_yuan = 0F

    /**
     * Stays false unless the payload sets fun_open_android2 to true.
     */
    @SerializedName("fun_open_android2")
    var fun_open_android2 = false
}
