/*
 * Holds award counters parsed from JSON and derives a remaining fraction and a used-up flag from
 * target_user_cost and target_user_total.
 */
package com.cydanix.dranolor.dranolor_api.bean

import com.alrivio.core.common.bean.JsonBean

class ChatCarryAward : JsonBean() {
    var anchor_receive_today: Int = 0
    var member_id: String? = null
    var rule_text: String? = null
    var target_user_cost: Int = 0
    var target_user_total: Int = 0

    /**
     * Returns the unused share: total 10 and cost 4 give 0.6; a total of zero returns 0 instead of
     * dividing.
     */
    fun getProgress(): Float {
        if (target_user_total == 0) return 0f
        return (target_user_total - target_user_cost).toFloat() / target_user_total.toFloat()
    }

    fun isUseOut(): Boolean {
        return target_user_cost >= target_user_total
    }

}
