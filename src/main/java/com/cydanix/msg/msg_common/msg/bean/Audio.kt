/*
 * Audio payload in which Gson maps the JSON key "id" onto audio_id.
 */
package com.cydanix.msg.msg_common.msg.bean

import com.alrivio.core.common.bean.JsonBean
import com.google.gson.annotations.SerializedName

class Audio : JsonBean() {
    @SerializedName("id")
    var audio_id: String? = null
    /**
     * Defaults to 0 when the JSON omits a duration.
     */
    var duration: Int = 0
    var content: String? = null
}
