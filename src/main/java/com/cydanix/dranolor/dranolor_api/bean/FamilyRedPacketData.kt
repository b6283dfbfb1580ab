/*
 * Holds a family red packet event's stage timestamps, points, CP pair count, current stage and
 * boost rate; every field defaults to zero when the JSON omits it.
 */
package com.cydanix.dranolor.dranolor_api.bean

import com.alrivio.core.common.bean.JsonBean

/**
 * @Description 家族红包详情bean
 */
class FamilyRedPacketData : JsonBean() {
    var start_timestamp: Long = 0
    var end_timestamp: Long = 0   // 活动结束时间戳
    var prepare_timestamp: Long = 0  // 准备开始时间颗
    var reward_timestamp: Long = 0  // 领取奖励开始时
    var family_accumulated_points: Long = 0   // 家族累计积分
    var growth_point: Long = 0  // 红包成长积分(总)
    var partition_ratio: Long = 0 // 均分数(红包库-未领奖励)
    var cp_pair_num: Long = 0  // CP配对数
    /**
     * With the 0 default, an object whose JSON lacks this field reads as the prepare stage.
     */
    var progress_status: Int = 0  // 多个时间段个状态 0：prepare_timestamp准备阶段，1：foodie统计阶段，2：chef评选阶段，3显示reward奖励阶段，4：rewarding奖励结束，5：end_timestamp活动结束阶段
    var additional_rate: Long = 0 // 家族红包助力倍率，如110则为110%
}
