/*
 * Timing record for one message: its type, send, receive and record times, and send duration.
 */
package com.alrivio.core.wss.bean

import com.alrivio.core.common.bean.JsonBean

class WssMessageReportBean: JsonBean(){
    var sendDuration: Long? = null
    var recordTime: Long? = null
    var sendTime: Long? = null
    var msgType: String? = null
    var receiveTime: Long? = null
}
