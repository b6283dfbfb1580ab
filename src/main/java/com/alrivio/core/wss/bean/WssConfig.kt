/*
 * Bundles everything needed to open a socket session: target URL and credentials, room parameters,
 * recording setup and feature switches.
 */
package com.alrivio.core.wss.bean

import com.alrivio.core.common.bean.JsonBean

class WssConfig : JsonBean() {
    var codeTag: String? = null
    /**
     * Starts as an empty WssParams, so callers can read it without a null check.
     */
    var params: WssParams = WssParams()
    var uid: String? = null
    var wssUrl: String? = null
    var auth: String? = null
    var bk: Int? = null
    var deviceId: String? = null
    var ab_wss_record: WssRecordConfig? = null
    var enableMsgReceiver = true
    var memberId: String? = null
    var enableSensor: Boolean = false
    var enableWssStateShow = false
    var appPartition: String = ""

    var enableNewQueue = false

    var enableWssRoomOpRetry = true
}
