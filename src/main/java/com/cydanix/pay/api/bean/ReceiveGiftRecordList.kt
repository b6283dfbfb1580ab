/*
 * Holds a nullable list of ReceiveGiftRecord entries in record_list.
 */
package com.cydanix.pay.api.bean

import com.alrivio.core.common.bean.JsonBean

class ReceiveGiftRecordList : JsonBean() {
    var record_list: List<ReceiveGiftRecord>? = null
}
