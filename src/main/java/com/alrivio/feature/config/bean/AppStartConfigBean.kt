/*
 * Holds an interval value and an enable flag, both nullable.
 */
package com.alrivio.feature.config.bean

import androidx.annotation.Keep
import com.alrivio.core.common.bean.JsonBean
import com.google.gson.annotations.SerializedName

@Keep
class AppStartConfigBean : JsonBean() {
    /**
     * Has no default, so it is null when absent, and callers must handle null apart from any real
     * interval.
     */
    @SerializedName("interval")
    var interval: Long? = null

    /**
     * Starts false, but the type is nullable, so an explicit JSON null replaces the default.
     */
    @SerializedName("enable")
    var enable: Boolean? = false

}
