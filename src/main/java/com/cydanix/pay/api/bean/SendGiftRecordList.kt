/*
 * Holds a nullable list of SendGiftRecord entries in record_list.
 */
package com.cydanix.pay.api.bean

import com.alrivio.core.common.bean.JsonBean

class SendGiftRecordList : JsonBean() {
    var record_list: List<SendGiftRecord>? = null
}
