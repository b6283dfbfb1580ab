/*
 * Holds the room identifier carried inside a WssConfig.
 */
package com.alrivio.core.wss.bean

import com.alrivio.core.common.bean.JsonBean

class WssParams : JsonBean(){
    var room_id: String? = null
}
