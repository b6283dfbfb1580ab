/*
 * Sends one relation-popup click event to the analytics plugin, carrying the member id, chat
 * rounds, bind type and the two flags it is invoked with.
 */
package com.cydanix.msg.msg_api.dialog

import analytics.AnalyticsApi
import app.analytics3.AnalyticsSdk
import statistics.BaseEvent

/**
 * Implements the (Boolean, Boolean) callback type so it can be passed to queryMsgSourceStatus.
 */
class TrackRelationClick(val memberId:Int,val validRounds:Int,val bindType:String):(Boolean, Boolean) -> Unit{
    override fun invoke(isAdd: Boolean, isFirstChat: Boolean) {
        // If no AnalyticsApi plugin is found, the event is built but not sent.
        val baseEvent = BaseEvent("alrivio_mutual_click")
        baseEvent.put("title","msg_detail")
        baseEvent.put("element_content","bind_relationship_popup")
        baseEvent.put("mutual_object_id",memberId)
        //聊天轮数
        baseEvent.put("attachment_id",validRounds)
        baseEvent.put("element_content_a", isAdd)
        baseEvent.put("element_content_b", isFirstChat)
        //绑定类型(cp/friend)
        baseEvent.put("element_content_c", bindType)
        (AnalyticsSdk.findPlugin(AnalyticsApi::class.java))?.handleEvent(baseEvent)
    }

}
