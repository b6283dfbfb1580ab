/*
 * Confirm action for the live entry dialog: it asks DranoLorModule for the match status of the
 * room, then opens the live screen through OpenLiveAction.
 */
package com.cydanix.dranolor.dranolor_api

import com.quararo.cydanix.dranolor.common.bean.DranoLorRoom
import com.alrivio.core.common.data.live.LiveParamsBean
import kotlin.jvm.internal.Ref
import text.NumberParser

internal class EnterLiveAction(
    private val room: DranoLorRoom?,
    private val liveParams: Ref.ObjectRef<LiveParamsBean?>
) : () -> Unit {
    override fun invoke() {
        // roomId is null when room or its id is null, or when parseIntOrNull gives null;
        // liveParams is read now, not at construction.
        val roomId = room?.id?.let { NumberParser.parseIntOrNull(it) }
        DranoLorModule.fetchMatchStatus(roomId, liveParams.element?.mode, OpenLiveAction(liveParams))
    }
}
