/*
 * Carries two nullable Long counts, gold and unsettled_gold, each starting at 0.
 */
package com.cydanix.pay.api.bean

import com.alrivio.core.common.bean.JsonBean

class NewRoseResponse : JsonBean() {
    var gold: Long? = 0
    var unsettled_gold: Long? = 0
}
