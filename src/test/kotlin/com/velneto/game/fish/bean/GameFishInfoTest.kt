/*
 * Tests GameFishInfo's time rules against the current unix second: a PK before its start, one
 * running and one ended, plus infos that lack a room or a start time.
 */
package com.velneto.game.fish.bean

import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test

class GameFishInfoTest {

    private val now = System.currentTimeMillis() / 1000
    private val room = RoomInfo(id = 7)

    @Test
    fun aPkAnnouncedForLaterWaitsAndShowsNoCountdown() {
        val info = GameFishInfo(room = room, startUnixS = now + 100, endUnixS = now + 400)
        assertTrue(info.isUpcoming)
        assertFalse(info.shouldShowCountdown())
        assertTrue(info.shouldShow())
        // The range allows up to two seconds to pass between reading now and this call, so a start
        // 100 seconds ahead gives 98 to 100.
        assertTrue(info.getWaitSecondsToStart() in 98..100)
    }

    @Test
    fun aRunningPkCountsDownAndAnEndedOneIsHidden() {
        val running = GameFishInfo(room = room, startUnixS = now - 10, endUnixS = now + 50)
        assertTrue(running.shouldShowCountdown())
        assertEquals(0L, running.getWaitSecondsToStart())
        assertTrue(running.getGameRemainSeconds() in 48..50)
        val ended = GameFishInfo(room = room, startUnixS = now - 100, endUnixS = now - 1)
        assertTrue(ended.isEnded)
        assertFalse(ended.shouldShow())
        // Once the end has passed, the remaining seconds stop at 0 rather than going negative.
        assertEquals(0L, ended.getGameRemainSeconds())
        // no room or no start time: nothing to show
        assertFalse(GameFishInfo(startUnixS = now + 5, endUnixS = now + 9).shouldShow())
        assertFalse(GameFishInfo(room = room, endUnixS = now + 9).shouldShow())
    }

}
