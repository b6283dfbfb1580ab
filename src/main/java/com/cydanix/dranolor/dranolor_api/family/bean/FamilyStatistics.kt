/*
 * Holds weekly family totals read from snake_case JSON keys; the duration's name gives it in
 * minutes.
 */
package com.cydanix.dranolor.dranolor_api.family.bean

import com.alrivio.core.common.bean.JsonBean

/**
 * 一周的统计数据
 * */
class FamilyStatistics : JsonBean() {
    var weekly_flow: Int? = 0
    var star_count: Int? = 0
    var weekly_total_on_live_duration_in_min: Int? = 0
}
