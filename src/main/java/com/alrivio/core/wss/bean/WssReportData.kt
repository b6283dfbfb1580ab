/*
 * Wraps the list of message timing records sent in one report.
 */
package com.alrivio.core.wss.bean

import com.alrivio.core.common.bean.JsonBean

class WssReportData : JsonBean(){
    var messageRecords: List<WssMessageReportBean>? = null
}
