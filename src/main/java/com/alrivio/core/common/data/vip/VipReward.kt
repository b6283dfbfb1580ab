/*
 * Holds one VIP reward; every field is nullable and stays null unless a value is assigned.
 */
package com.alrivio.core.common.data.vip

import com.alrivio.core.common.bean.JsonBean

class VipReward:JsonBean() {
    var cover: String? = null
    var desc: String? = null
    var name: String? = null
    var Icon: String? = null
    var day: Int? = null
    var value: Int? = null
    var gift_category: String? = null
    var gift_id: Int? = null
}
