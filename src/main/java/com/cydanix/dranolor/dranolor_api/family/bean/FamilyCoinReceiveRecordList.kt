/*
 * Wraps a nullable list of FamilyCoinReceiveRecord entries.
 */
package com.cydanix.dranolor.dranolor_api.family.bean

import com.alrivio.core.common.bean.JsonBean

class FamilyCoinReceiveRecordList : JsonBean() {

    var record_list: List<FamilyCoinReceiveRecord>? = null
}
