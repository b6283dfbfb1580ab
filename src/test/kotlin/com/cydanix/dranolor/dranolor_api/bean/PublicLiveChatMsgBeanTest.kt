package com.cydanix.dranolor.dranolor_api.bean

import org.junit.Assert.assertEquals
import org.junit.Test

/**
 * C4, the "add me as playmate" line of the room chat: it counts down only when it carries a send
 * time and an expiry (seconds), and its buttons stay live until send time plus expiry.
 */
class PublicLiveChatMsgBeanTest {

    private fun apply(sentSecondsAgo: Long, expiry: Long) = PublicLiveChatMsgBean().apply {
        applyAddPlaymateTime = System.currentTimeMillis() / 1000 - sentSecondsAgo
        applyAddPlaymateExpiry = expiry
    }

    @Test
    fun applicationCountsDownAndExpires() {
        val fresh = apply(sentSecondsAgo = 30, expiry = 60)
        assertEquals(true to true, fresh.isLimitAddPlaymateTime() to fresh.isAddPlaymateTimeWithinValidity())

        val old = apply(sentSecondsAgo = 90, expiry = 60)
        assertEquals(true to false, old.isLimitAddPlaymateTime() to old.isAddPlaymateTimeWithinValidity())

        val plain = PublicLiveChatMsgBean()
        assertEquals(false to false, plain.isLimitAddPlaymateTime() to plain.isAddPlaymateTimeWithinValidity())
    }
}
