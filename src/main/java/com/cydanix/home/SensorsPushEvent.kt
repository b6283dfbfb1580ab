/*
 * Analytics builder that fills a push event with the content, a fixed "click" type and the push
 * id. The content is read from the holder only when invoked, so writes made before then are
 * included.
 */
package com.cydanix.home

import kotlin.jvm.internal.Ref
import statistics.BaseEvent

class SensorsPushEvent(
    private val pushContentRef: Ref.ObjectRef<String?>,
    private val pushId: String,
) : Function1<BaseEvent, Unit>
{
    override fun invoke(event: BaseEvent) {
        with(event) {
            put("push_content", pushContentRef.element)
            put("push_type", "click")
            put("push_id", pushId)
        }
    }
}
