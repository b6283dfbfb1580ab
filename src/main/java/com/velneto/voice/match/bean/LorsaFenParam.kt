/*
 * Request body sent as JSON, holding the match type, the other party's id, an order id and the
 * chosen feedback tags.
 */
package com.velneto.voice.match.bean

import com.alrivio.core.common.bean.JsonBean
import com.google.gson.annotations.SerializedName

class LorsaFenParam:JsonBean() {
    @SerializedName("match_type")
    var matchType:Int=0
    @SerializedName("target_id")
    var targetId: String? = null //对方id
    @SerializedName("order_id")
    var orderId: String? = null
    @SerializedName("feedbacks")
    var feedbacks: List<String>? = null //标签反馈答案

}
