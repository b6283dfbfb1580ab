package com.velneto.voice.match.bean

import com.alrivio.core.common.bean.JsonBean
import k9.c_2

/**
 * Not a data class, so no copy() or componentN functions are generated.
 */
class LorsaFenParam:JsonBean() {
    @c_2("match_type")
    var matchType:Int=0
    @c_2("target_id")
    var targetId: String? = null //对方id
    @c_2("order_id")
    var orderId: String? = null
    @c_2("feedbacks")
    var feedbacks: List<String>? = null //标签反馈答案

}
