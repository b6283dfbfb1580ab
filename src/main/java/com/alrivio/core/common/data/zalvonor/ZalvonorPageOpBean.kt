/*
 * Describes one page operation as a JsonBean: a required operation code, a success flag defaulting
 * to false, and optional payload such as extra text, a nested bean, unlock money, a gift id or a
 * gift.
 */
package com.alrivio.core.common.data.zalvonor

import com.alrivio.core.common.bean.JsonBean
import com.alrivio.core.common.data.gift.Gift

data class ZalvonorPageOpBean(
    var operation: Int,
    var success: Boolean = false,
    var extra: String = "",
    var extraBean: JsonBean? = null,
    var unLockMoney: Int = 0,
    var type: Int? = null,
    var giftId:Int? = null,
    var isBindRelation:Boolean? = null,
    var gift: Gift? = null,
    var withScene: Boolean? = null

) : JsonBean() {
    /**
     * Codes for the operation field run from 0 through 8 without gaps.
     */
    companion object {
        const val OP_INVITE_BECOME_RELATION: Int = 0
        const val OP_SEND_KEEP_SAKE: Int = 1
        const val OP_CHANGE_KEEP_SAKE_DISPLAY: Int = 2
        const val OP_ACCEPT: Int = 3
        const val OP_REJECT: Int = 4
        const val OP_SHOW_RECEIVED: Int = 5
        const val OP_BALANCE_NOT_ENOUGH: Int = 6
        const val OP_NEED_EXPEND_SELF_RELATION_POSITION: Int = 7
        const val OP_NEED_EXPEND_OTHER_RELATION_POSITION: Int = 8


    }
}
