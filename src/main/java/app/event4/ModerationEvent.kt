/*
 * Event carrying moderation flags (kick-out, audit, logout), optional content and source, and a
 * creation timestamp; toString prints only kickOut, time and content.
 */
package app.event4

import app.event.EventBase

class ModerationEvent(
        val kickOut: Boolean = false,
        val time: Long = System.currentTimeMillis(),
        val isAudit: Boolean = false,
        val content:String? = "",
        var from:String? = "",
        val logout: Boolean = false
) : EventBase() {
        override fun toString(): String {
                return "${this::class.java.simpleName}(kickOut=$kickOut,time=$time,content=$content)"
        }
}
