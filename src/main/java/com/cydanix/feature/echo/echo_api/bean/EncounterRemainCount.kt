/*
 * Encounter quota counters: remaining, maximum and used, each defaulting to zero.
 */
package com.cydanix.feature.echo.echo_api.bean

import com.alrivio.core.common.bean.JsonBean

class EncounterRemainCount : JsonBean() {
    var left_num: Int = 0
    var max_num: Int = 0
    var used_num: Int = 0
}
