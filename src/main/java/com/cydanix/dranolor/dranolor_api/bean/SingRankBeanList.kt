/*
 * Holds a nullable list of per-user ranking entries, each with profile fields, follow state, a
 * score and counters.
 */
package com.cydanix.dranolor.dranolor_api.bean

import com.alrivio.core.common.bean.JsonBean

class SingRankBeanList : JsonBean() {
    var list: ArrayList<SingRankBean>? = null

    class SingRankBean : JsonBean() {
        var user_id: String? = null
        var avatar_url: String? = null
        var followed: Boolean? = null
        var nickname: String? = null
        var score: Int? = null
        var great_num: Int? = null
        var grab_num: Int? = null
        /**
         * Kept as a String, so it must be parsed before any arithmetic.
         */
        var succ_rate: String? = null //成功率
    }
}
