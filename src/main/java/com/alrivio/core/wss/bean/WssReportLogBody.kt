/*
 * Top-level report body pairing the record data with member, operation, type and channel values.
 */
package com.alrivio.core.wss.bean

import com.alrivio.core.common.bean.JsonBean

class WssReportLogBody : JsonBean(){
    var Data: WssReportData? = null
    var MemberId: String? = null
    var Op: String? = null
    var Type: String? = null
    var Channel: String = "android"
}
