/*
 * Holds a level and three reward counts (points, piglet, red_envelope) that default to 0, plus a
 * nullable points_url.
 */
package com.cydanix.dranolor.dranolor_api.bean

import com.alrivio.core.common.bean.JsonBean

class RewardDetailBean : JsonBean() {

    var level: Int = 0
    var points: Int = 0
    var piglet: Int = 0
    var red_envelope: Int = 0
    var points_url: String? = null
}
