/*
 * Pairs nullable clock-in data with a miss count that defaults to zero.
 */
package com.cydanix.msg.msg_common.msg.bean

import com.alrivio.core.common.bean.JsonBean

class CpTaskInfoBean : JsonBean() {
    var clock_in_data: ClockInDataBean? = null
    var member_miss_times: Long = 0
}
