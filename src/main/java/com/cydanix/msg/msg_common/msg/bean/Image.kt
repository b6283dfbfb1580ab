/*
 * Holds an image id, content and risk_content. getUrl prefers risk_content whenever it is not
 * nullish and otherwise falls back to content.
 */
package com.cydanix.msg.msg_common.msg.bean

import app.text.isNullish
import com.alrivio.core.common.bean.JsonBean
import com.google.gson.annotations.SerializedName

class Image : JsonBean() {

    /**
     * Maps the JSON key "id" onto image_id.
     */
    @SerializedName("id")
    var image_id: String? = null
    var content: String? = null
    var risk_content: String? = null

    fun getUrl(): String? {
        val isEmpty = risk_content.isNullish()
        return if (isEmpty) {
            content
        } else {
            risk_content
        }
    }

}
