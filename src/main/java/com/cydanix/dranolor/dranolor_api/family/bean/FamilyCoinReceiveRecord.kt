/*
 * One coin receipt record; unlike the cost record, its amount is an Int.
 */
package com.cydanix.dranolor.dranolor_api.family.bean

import com.alrivio.core.common.bean.JsonBean

class FamilyCoinReceiveRecord : JsonBean() {

    var created_timestamp: Long? = null
    var desc: String? = null
    var amount: Int? = 0
    var cost_type: Int? = 0
}
