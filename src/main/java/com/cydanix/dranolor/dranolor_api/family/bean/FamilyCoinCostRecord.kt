/*
 * One coin spending record: type, timestamp, text, and Long amounts defaulting to zero.
 */
package com.cydanix.dranolor.dranolor_api.family.bean

import com.alrivio.core.common.bean.JsonBean

class FamilyCoinCostRecord : JsonBean() {

    var cost_type: Int? = null
    var created_timestamp: Long? = null
    var desc: String? = null
    var amount:Long?=0
    var wealth_amount:Long?=0
}
