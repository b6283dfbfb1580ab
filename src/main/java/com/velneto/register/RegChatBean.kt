/*
 * Holds chat and room ids; if absent, roomType stays 20001, mode stays 0, and both ids stay null.
 */
package com.velneto.register

import com.alrivio.core.common.bean.JsonBean
import com.google.gson.annotations.SerializedName

class RegChatBean : JsonBean() {
    var mode: Int = 0
    @SerializedName("chat_id")
    var chatId: String? = null
    @SerializedName("room_type")
    var roomType: Int = 20001
    @SerializedName("room_id")
    var roomId: Int? = null
}
