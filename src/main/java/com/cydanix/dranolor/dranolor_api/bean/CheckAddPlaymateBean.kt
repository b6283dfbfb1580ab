/*
 * Holds counts parsed from JSON for adding a playmate: gold, free additions left and per day, and
 * the id, name and count of a gift to buy.
 */
package com.cydanix.dranolor.dranolor_api.bean

import com.alrivio.core.common.bean.JsonBean

class CheckAddPlaymateBean : JsonBean() {
    var gold: Long = 0
    var last_free_times: Int = 0     // 剩余免费添加好友次数
    var daily_free_times: Int = 0     // 每日添加好友次数
    var gift_id: Int? = null     // 需要购买礼物的id
    var gift_name: String = "" //礼物名称
    var gift_count: Int = 0     // 需要购买礼物个数
}
