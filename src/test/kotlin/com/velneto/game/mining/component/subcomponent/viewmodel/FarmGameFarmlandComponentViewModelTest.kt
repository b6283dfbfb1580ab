package com.velneto.game.mining.component.subcomponent.viewmodel

import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test

/** L1: which of the farm's 9 slots are open for a mine level and a VIP level. */
class FarmGameFarmlandComponentViewModelTest {

    private val viewModel = FarmGameFarmlandComponentViewModel()

    @Test
    fun aNewPlayerHasOnlyTheFreeSlot() {
        val slots = viewModel.buildUnlockList(currentVip = 0, currentGameLevel = 1)

        assertEquals(9, slots.list.size)
        assertEquals(1, slots.unlockedCount)
        assertFalse(slots.list[0].isLocked)
    }

    @Test
    fun mineLevelAndVipOpenTheirSlotsAtTheirThresholds() {
        val slots = viewModel.buildUnlockList(currentVip = 2, currentGameLevel = 20)

        // level 10 and 20 slots open at exactly 20; the level 30 slot stays shut
        val byLevel = slots.list.filter { it.hasLevel }
        assertEquals(listOf(false, false, true, true), byLevel.map { it.isLocked })
        // VIP 2 opens the VIP 1 and 2 slots
        val byVip = slots.list.filter { it.hasVip }
        assertEquals(listOf(false, false, true, true), byVip.map { it.isLocked })
        assertEquals(5, slots.unlockedCount)
        assertTrue(slots.list.last().isLocked)
    }
}
