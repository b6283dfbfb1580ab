/*
 * Holds a message's type, extracted msgType and JSON text; EMPTY is the all-null marker.
 */
package com.cydanix.core.wss.msg

import androidx.annotation.Keep

@Keep
class WssMsgWrapper(val type: String? = null, val msgType: String? = null, val json: String?) {
    companion object {
        val EMPTY = WssMsgWrapper(null, null, null)
    }
}
