/*
 * Checks the answers MiningGameInfoBean derives from its asset and data parts alone, with its
 * third part always null. These are the claim and upgrade limits, the star counts of a level and
 * the next one, whether a butler is running, and cultivation progress.
 */
package com.velneto.game.mining.bean

import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test

class MiningGameInfoBeanTest {

    private fun info(asset: MiningGameInfoBean.MiningAsset, data: MiningGameInfoBean.MiningData) =
        MiningGameInfoBean(asset, data, null)

    @Test
    fun fullCarCanBeClaimedAndEnoughMineralUpgrades() {
        // The car is full when loadCap reaches loadCapMax, here 100 of 100. The upgrade needs
        // upgradeNeedMineralNum, here 50, so 50 minerals are enough and 49 are not.
        val data = MiningGameInfoBean.MiningData(currLevel = 19, loadCapMax = 100, loadCap = 100, upgradeNeedMineralNum = 50)
        val rich = info(MiningGameInfoBean.MiningAsset(mineralNum = 50), data)
        assertTrue(rich.canClaim())
        assertTrue(rich.canUpgrade())
        assertFalse(info(MiningGameInfoBean.MiningAsset(mineralNum = 49), data).canUpgrade())
        assertFalse(info(MiningGameInfoBean.MiningAsset(), data.copy(loadCap = 99)).canClaim())
        // a car without capacity is never full, and a level with no price can't be upgraded
        assertFalse(info(MiningGameInfoBean.MiningAsset(), MiningGameInfoBean.MiningData()).canClaim())
        assertFalse(info(MiningGameInfoBean.MiningAsset(mineralNum = 5), MiningGameInfoBean.MiningData()).canUpgrade())
        // level 19 shows 9 stars, the next level (20) a full row of 10
        assertEquals(9, rich.getCurrentLevelCropStar())
        assertEquals(10, rich.getNextLevelCropStar())
    }

    @Test
    fun butlerRunsUntilItsDeadlineAndCultivateProgressIsAPercentage() {
        val now = System.currentTimeMillis() / 1000
        val data = MiningGameInfoBean.MiningData(upgradeCultivateTimes = 8, currentCultivateTimes = 2)
        assertTrue(info(MiningGameInfoBean.MiningAsset(butlerDeadline = now + 3600), data).hasButler())
        assertFalse(info(MiningGameInfoBean.MiningAsset(butlerDeadline = now - 3600), data).hasButler())
        // Progress is the current cultivations over the needed ones as a percentage: 2 of 8 gives
        // 25.
        assertEquals(25, info(MiningGameInfoBean.MiningAsset(), data).getCultivateProgress())
    }
}
