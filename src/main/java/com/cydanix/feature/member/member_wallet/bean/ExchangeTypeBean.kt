/*
 * One exchange option with a description, amounts that default to -1, availability and first-time
 * flags, and the adapter layout it uses.
 */
package com.cydanix.feature.member.member_wallet.bean

import com.alrivio.core.common.bean.JsonBean

/**
 *兑换类型
 */
class ExchangeTypeBean : JsonBean() {
    var desc: String = ""
    var balance: Long = -1//余额
    var score: Long = -1//阅星
    var coin: Long = -1//钻石
    var available: Boolean = false//false时，选项不可点
    var first_time: Boolean = false
    var itemViewType: Int = VIEW_TYPE_ITEM//适配器布局类型
    /**
     * The three distinct values let an adapter choose a layout by switching on itemViewType.
     */
    companion object {
        const val VIEW_TYPE_ITEM = 1
        const val VIEW_TYPE_BTN_WITHDRAW = 2
        const val VIEW_TYPE_BTN_EXCHANGE = 3
    }
}
