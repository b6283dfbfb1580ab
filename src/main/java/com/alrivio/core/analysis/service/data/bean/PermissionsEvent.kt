/*
 * Builds a permissions event on top of BaseEvent. Each setter stores its value under a fixed
 * lowercase key with put and returns the same event, so the calls can be chained.
 */
package com.alrivio.core.analysis.service.data.bean

import androidx.annotation.Keep
import statistics.BaseEvent

@Keep
class PermissionsEvent : BaseEvent("", false, false) {

    fun setTopic(topic: String?): PermissionsEvent {
        put("topic", topic)
        return this
    }

    fun setUserId(id: String?): PermissionsEvent {
        put("userid", id)
        return this
    }

    fun setCurrentState(state: String?): PermissionsEvent {
        put("currentstate", state)
        return this
    }

    fun setLastState(state: String?): PermissionsEvent {
        put("laststate", state)
        return this
    }
}
