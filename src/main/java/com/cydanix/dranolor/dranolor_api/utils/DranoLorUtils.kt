package com.cydanix.dranolor.dranolor_api.utils

import android.content.Context
import app.live.model.RtcProvider
import com.alrivio.core.rtc.RtcService

object DranoLorUtils {

    /**
     * Readies the audio engine before a room is entered, so that the join can start the call at
     * once: the engine the room players use (ZEGO, as LiveBgmPlayer makes it) is created once
     * and kept; a later getInstance with the room's own provider switches to that one.
     */
    fun prepare(context: Context) {
        RtcService.getInstance(context.applicationContext ?: context, RtcProvider.ZEGO.value)
    }
}
