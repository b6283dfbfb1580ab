/*
 * A leave-channel callback that accepts the success flag and ignores it.
 */
package com.alrivio.core.rtc.engine.zego

object LeaveChannelResult : (Boolean) -> Unit {
    override fun invoke(success: Boolean) {
    }
}
