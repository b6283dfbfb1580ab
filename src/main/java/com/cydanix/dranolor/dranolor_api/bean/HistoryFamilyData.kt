/*
 * Family history: accumulated tick seconds (default 0) and optional auth data.
 */
package com.cydanix.dranolor.dranolor_api.bean

import com.alrivio.core.common.bean.JsonBean

class HistoryFamilyData : JsonBean() {
    var accumulated_tick_time_in_second:Int ?= 0
    var auth_data: AuthData? = null
}
