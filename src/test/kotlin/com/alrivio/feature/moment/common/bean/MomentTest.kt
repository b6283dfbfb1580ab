package com.alrivio.feature.moment.common.bean

import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test

/**
 * The rules a moment card rests on: whose moment it is (deleting drops the owner's count) and
 * the time shown in the feed.
 */
class MomentTest {

    private fun moment(ownerId: String?, createdSecondsAgo: Long?) = Moment().apply {
        member = MomentMember().apply { id = ownerId }
        created_at_unix = createdSecondsAgo?.let { System.currentTimeMillis() / 1000 - it }
    }

    @Test
    fun onlyTheOwnersIdMakesItTheCurrentMembersMoment() {
        assertTrue(moment("42", 0).isCurrMemberMoment("42"))
        assertFalse(moment("42", 0).isCurrMemberMoment("7"))
        assertFalse(moment("42", 0).isCurrMemberMoment(null))
        assertFalse(Moment().isCurrMemberMoment("42"))
    }

    @Test
    fun feedTimeIsClockForTodayAndFullDateBefore() {
        assertEquals("", moment("1", null).formatTimeDesc())
        assertTrue(moment("1", 0).formatTimeDesc().matches(Regex("\\d{2}:\\d{2}")))
        assertTrue(moment("1", 3 * 86400).formatTimeDesc().matches(Regex("\\d{4}-\\d{2}-\\d{2} \\d{2}:\\d{2}")))
    }
}
