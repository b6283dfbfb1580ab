package com.cydanix.dranolor.dranolor_api.bean

import com.alrivio.core.common.bean.JsonBean

/**
 * - is_sign_flag : 今天是否已签到 ( bool : true - 已签到 , false - 未签到 )
 * - extra_reward_score : 累计奖励
 * - live_mins : 今日直播时长
 * - register_nature_day : 注册天数 ( int )
 * - remind_reward_score : 剩余奖励
 * - sign_day_data_list : 签到数据
 *      day : 日期
 *      reward_score : 累计奖励
 *      status : 签到状态
 */
class SignMicBean : JsonBean() {
    var is_sign_flag = false
    var limit_status = 0
    var live_mins: Long = 0
    var register_nature_day = 0
    var remind_reward_score: Long = 0
    var sign_day_data_list: java.util.ArrayList<SignDayInfoBean>? = null
    /**
     * -1 remains when the JSON omits these rewards, so absent differs from zero.
     */
    var single_reward_score: Long = -1
    var extra_reward_score: Long = -1
    /**
     * Nullable, so an explicit JSON null can replace the 0 default.
     */
    var wallet_score: Long? = 0
}
