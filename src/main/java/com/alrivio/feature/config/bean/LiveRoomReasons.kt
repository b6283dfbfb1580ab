/*
 * Two lists of kick-out reasons; with no SerializedName, the JSON keys are the field names.
 */
package com.alrivio.feature.config.bean

import androidx.annotation.Keep
import com.alrivio.core.common.bean.JsonBean

@Keep
class LiveRoomReasons : JsonBean() {
    var kickout_reasons: List<ReasonBean?>? = null
    var kickouted_reasons: List<ReasonBean?>? = null
}
