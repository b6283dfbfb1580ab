/*
 * Parses textColorStr into an ARGB int, trying defaultTextColorStr next and then a fixed hex
 * color, so getTextColor never throws.
 */
package com.cydanix.ninepatch

import android.graphics.Color
import app.text.isNullish
import com.alrivio.core.common.bean.JsonBean

class ChatBubbleSetting : JsonBean() {
    var id: Int? = null
    var textColorStr: String? = null
    var defaultTextColorStr = ""
    fun getTextColor(): Int {
        return try {

            if (!isNullish(textColorStr)) {
                try {
                    Color.parseColor(textColorStr)
                } catch (e: Throwable) {
                    // Reached when textColorStr is present but malformed; if this throws too, the
                    // outer catch supplies the fixed color.
                    Color.parseColor(defaultTextColorStr)
                }
            } else Color.parseColor(defaultTextColorStr)

        } catch (e: Throwable) {
            Color.parseColor("#303030")
        }
    }
}
