/*
 * Fills a statistics event for the 1v1 call accept popup. It sets a fixed title, a fixed button
 * content and a false success flag, plus the bean's attachment_id, or an empty string when that is
 * null.
 */
package com.cydanix.dranolor.dranolor_api

import com.alrivio.core.common.data.live.LiveParamsBean
import statistics.BaseEvent

class JoinRoomTrackLambda(private val bean: LiveParamsBean?) :
    (BaseEvent) -> Unit {
    override fun invoke(p1: BaseEvent) {
        fillTrackParams(p1)
    }

    private fun fillTrackParams(sensorsEvent: BaseEvent) {
        sensorsEvent.put("title", "1v1_call")
        sensorsEvent.put("button_content", "accept")
        sensorsEvent.put("mutual_click_is_success", false)
        sensorsEvent.put("attachment_id", bean?.attachment_id ?: "")
    }
}
