/*
 * One ring exchange tier: a group id, the ring count needed, the gifts awarded and a separate
 * awards_female gift list; both lists stay null when absent.
 */
package com.alrivio.feature.config.bean

import com.google.gson.annotations.SerializedName
import com.alrivio.core.common.bean.JsonBean
import com.alrivio.core.common.data.gift.Gift

class RingExchangeBean : JsonBean() {

    @SerializedName("group_id")
    var group_id = 0

    @SerializedName("need_ring_count")
    var need_ring_count = 0

    @SerializedName("awards")
    var awards: ArrayList<Gift>? = null

    @SerializedName("awards_female")
    var awards_female: ArrayList<Gift>? = null
}
