/*
 * Holds one game message from client to server as text or bytes.
 */
package com.alrivio.core.wss.bean

import com.alrivio.core.common.bean.JsonBean
import okio.ByteString

class WssC2SGameMessage : JsonBean() {
    var strData: String? = null

    var byteStringData: ByteString? = null
}
