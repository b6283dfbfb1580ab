/*
 * Holds a list of friend members, an optional "more" text and link, a maximum count that starts at
 * 10, and a gift count and cost type.
 */
package com.alrivio.feature.moment.common.bean

import com.alrivio.core.common.bean.JsonBean

class FriendListBean : JsonBean() {
    var list: List<com.alrivio.core.common.data.member.Member>? = null
    var more_txt: String? = null
    var more_url: String? = null
    var max_num: Int? = 10
    var byebye_gift_count:Long=0
    var byebye_gift_cost_type:String = ""

}
