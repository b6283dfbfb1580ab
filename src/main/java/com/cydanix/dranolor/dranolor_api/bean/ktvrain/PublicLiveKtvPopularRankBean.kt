/*
 * Mutable bean for one ranking entry; every field is nullable and can be reassigned.
 */
package com.cydanix.dranolor.dranolor_api.bean.ktvrain

import com.alrivio.core.common.bean.JsonBean

class PublicLiveKtvPopularRankBean : JsonBean() {
    var avatar: String? = null
    var nickname: String? = null
    var room_id: Int? = null
    var room_name: String? = null
    var status: Int? = null
    /**
     * Starts at -1 until a value is assigned.
     */
    var rank: Int? = -1
    var score: Long? = 0
}
