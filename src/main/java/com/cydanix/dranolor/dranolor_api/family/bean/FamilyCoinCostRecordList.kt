/*
 * Wraps a nullable list of FamilyCoinCostRecord entries.
 */
package com.cydanix.dranolor.dranolor_api.family.bean

import com.alrivio.core.common.bean.JsonBean

class FamilyCoinCostRecordList : JsonBean() {
    var record_list: List<FamilyCoinCostRecord>? = null
}
