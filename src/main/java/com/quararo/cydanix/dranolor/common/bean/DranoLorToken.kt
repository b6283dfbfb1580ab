/*
 * Wraps the room object returned in a token payload. Room is null when the key is absent.
 */
package com.quararo.cydanix.dranolor.common.bean

import com.alrivio.core.common.bean.JsonBean

class DranoLorToken : JsonBean() {
    var room: DranoLorRoom? = null
}
