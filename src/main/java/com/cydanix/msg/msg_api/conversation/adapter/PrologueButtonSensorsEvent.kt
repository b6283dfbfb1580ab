/*
 * Adds the prologue-button element and detail-page title properties to an analytics event passed
 * in by the caller.
 */
package com.cydanix.msg.msg_api.conversation.adapter

import statistics.BaseEvent

/**
 * 开场白按钮埋点属性
 */
internal object PrologueButtonSensorsEvent : Function1<BaseEvent, Unit> {
    override fun invoke(sensorsEvent: BaseEvent) {
        this.addProperties(sensorsEvent)
    }

    private fun addProperties(sensorsEvent: BaseEvent) {
        // The escaped dollar sign makes the keys the literal "$element_content" and "$title".
        sensorsEvent.put("\$element_content", "prologue_button")
        sensorsEvent.put("\$title", "msg_detail_page")
    }
}
