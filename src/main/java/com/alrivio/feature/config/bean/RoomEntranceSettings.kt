package com.alrivio.feature.config.bean

import androidx.annotation.Keep
import com.alrivio.core.common.bean.JsonBean
import k9.c_2

@Keep
class RoomEntranceSettings : JsonBean() {
    @c_2("entrance_grabsong")
    var entrance_grabsong: EntranceEntry? = null

    @c_2("entrance_tryst2")
    var entrance_tryst2: EntranceEntry? = null

    /**
     * This is a plain Boolean that starts false and is never null, unlike the flags in
     * EntranceEntry.
     */
    @c_2("switch_android")
    var switch_android = false
    @c_2("switch_svga")
    var switch_svga = false

    /**
     * Each flag here is a Boolean? that starts null, so it has three states: true, false and
     * unset. Only `mode` is non-null, starting at 0.
     */
    class EntranceEntry : JsonBean() {
        @c_2("background")
        var background: String? = null

        @c_2("mode")
        var mode = 0

        @c_2("name")
        var name: String? = null

        @c_2("switch")
        var `switch`: Boolean? = null

        @c_2("switch_android")
        var switch_android: Boolean? = null

        @c_2("switch_android_v2")
        var switch_android_v2: Boolean? = null

        @c_2("switch_v2")
        var switch_v2: Boolean? = null
    }
}
