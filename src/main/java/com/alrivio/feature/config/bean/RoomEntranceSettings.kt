/*
 * Maps room entrance settings from JSON: two entrances, each an EntranceEntry, plus two top-level
 * boolean flags. Entries and their flags stay null when keys are missing, so readers must
 * null-check them.
 */
package com.alrivio.feature.config.bean

import androidx.annotation.Keep
import com.alrivio.core.common.bean.JsonBean
import com.google.gson.annotations.SerializedName

@Keep
class RoomEntranceSettings : JsonBean() {
    @SerializedName("entrance_grabsong")
    var entrance_grabsong: EntranceEntry? = null

    @SerializedName("entrance_tryst2")
    var entrance_tryst2: EntranceEntry? = null

    @SerializedName("switch_android")
    var switch_android = false
    @SerializedName("switch_svga")
    var switch_svga = false

    class EntranceEntry : JsonBean() {
        @SerializedName("background")
        var background: String? = null

        @SerializedName("mode")
        var mode = 0

        @SerializedName("name")
        var name: String? = null

        /**
         * Backticks escape the Kotlin keyword, and the JSON key is switch; being nullable, null
         * (key absent) differs from false.
         */
        @SerializedName("switch")
        var `switch`: Boolean? = null

        @SerializedName("switch_android")
        var switch_android: Boolean? = null

        @SerializedName("switch_android_v2")
        var switch_android_v2: Boolean? = null

        @SerializedName("switch_v2")
        var switch_v2: Boolean? = null
    }
}
