/*
 * A publish-result callback that takes the success flag and does nothing with it.
 */
package com.alrivio.core.rtc.engine.zego

object KtvPublishResult3 : (Boolean) -> Unit {
    override fun invoke(success: Boolean) {
    }
}
