/*
 * Per-day entry of sign_day_data_list; reward_score and status default to -1.
 */
package com.cydanix.dranolor.dranolor_api.bean

import com.alrivio.core.common.bean.JsonBean

class SignDayInfoBean : JsonBean() {
    var day: Int = 0
    var reward_score: Long = -1
    var status: Int = -1
}
