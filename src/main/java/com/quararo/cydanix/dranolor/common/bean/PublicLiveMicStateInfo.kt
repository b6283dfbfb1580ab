package com.quararo.cydanix.dranolor.common.bean

import com.alrivio.core.common.bean.JsonBean

/**
 * 语音房 主播mic状态
 */
class PublicLiveMicStateInfo : JsonBean() {
    // uid
    var uid: String? = null
    // 麦位
    var mic_num: Int? = null
    // 主播id
    var member_id: Int? = null
    // 麦位收益
    var income_value: Long? = null
    // 麦位状态
    var state: Int? = null
    // 麦位创建时间戳
    var mic_create_ts: Long = 0
    // 麦位切换性质
    var mic_switch_nature: Int? = null
}
