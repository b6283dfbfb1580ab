package com.alrivio.core.rtc.engine.zego

import java.util.concurrent.CopyOnWriteArrayList

/**
 * Event names that the Zego engine adapter posts through ZegoNotificationCenter.
 */
interface ZRTCObserver {
    fun onEvent(event: String, data: Any?)

    companion object {
        /** Posted with the processed texture output of the custom video process handler. */
        const val EVENT_RTC_ZEGO_TEXTURE_OVERLAY_PROCESS = "event_rtc_zego_texture_overlay_process"
    }
}

/**
 * Hands each posted event to the observers added for its name.
 */
class ZegoNotificationCenter {
    private val observers = HashMap<String, CopyOnWriteArrayList<ZRTCObserver>>()

    @Synchronized
    fun addObserver(event: String, observer: ZRTCObserver) {
        observers.getOrPut(event) { CopyOnWriteArrayList() }.addIfAbsent(observer)
    }

    @Synchronized
    fun removeObserver(event: String, observer: ZRTCObserver) {
        observers[event]?.remove(observer)
    }

    fun post(event: String, data: Any?) {
        val list = synchronized(this) { observers[event] } ?: return
        list.forEach { it.onEvent(event, data) }
    }

    companion object {
        @JvmStatic
        val defaultCenter = ZegoNotificationCenter()
    }
}
