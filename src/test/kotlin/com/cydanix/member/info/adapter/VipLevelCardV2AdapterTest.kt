/*
 * Drives VipLevelCardV2Adapter directly under Robolectric. Each test gives setData a list of
 * levels plus the member's own level info. It then creates and binds a holder for each position
 * and reads the binding's progress bar, progress text and recharge button. LocaleManager is set up
 * before each test and Koin is stopped after it.
 */
package com.cydanix.member.info.adapter

import android.view.View
import android.widget.FrameLayout
import app.locale2.LocaleManager
import com.alrivio.core.common.data.vip.VipLevelDetailBean
import com.alrivio.core.common.data.vip.VipLevelInfoBean
import org.junit.Assert.assertEquals
import org.junit.After
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.stopKoin
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

/** G5: each VIP level card shows reached, next-level progress with recharge, or nothing to do yet. */
@RunWith(RobolectricTestRunner::class)
class VipLevelCardV2AdapterTest {

    @Before
    fun setUp() {
        LocaleManager.init(RuntimeEnvironment.getApplication(), false)
    }

    @After
    fun tearDown() {
        stopKoin()
        // Robolectric would call App.onTerminate, which cancels the process-wide CoreCommon.appScope
        // that a later test's App (same JVM, same classes) starts with.
        RuntimeEnvironment.application = null
    }

    /**
     * Builds a level card with only its level number and the points needed to reach it.
     */
    private fun level(n: Int, need: Long) = VipLevelDetailBean(vipLevelInfo = VipLevelInfoBean(vip_level = n, need_vip_point = need))

    private fun bound(adapter: VipLevelCardV2Adapter, position: Int): VipLevelCardV2Adapter.ItemViewHolder {
        // View type 0 is passed for every position, so each card is bound through the same
        // ItemViewHolder.
        val holder = adapter.onCreateViewHolder(FrameLayout(RuntimeEnvironment.getApplication()), 0) as VipLevelCardV2Adapter.ItemViewHolder
        adapter.onBindViewHolder(holder, position)
        return holder
    }

    @Test
    fun onlyTheNextLevelShowsProgress() {
        val adapter = VipLevelCardV2Adapter()
        // At level 1 with 50 points and progress 0.25, level 2 is next. Its text reads 50 (current
        // points) over 200 (level 2's need), and its bar reads 0.25 × 100 = 25.
        val self = VipLevelInfoBean(vip_level = 1, unlocked = true, current_vip_point = 50, currentProgress = 0.25f)
        adapter.setData(listOf(level(1, 100), level(2, 200), level(3, 300)), self)

        val reached = bound(adapter, 0).binding
        assertEquals(View.GONE, reached.progressbar.visibility)
        assertEquals(View.INVISIBLE, reached.tvBtnRecharge.visibility)

        val next = bound(adapter, 1).binding
        assertEquals(View.VISIBLE, next.progressbar.visibility)
        assertEquals(View.VISIBLE, next.tvBtnRecharge.visibility)
        assertEquals("50/200", next.progressText.text.toString())
        assertEquals(25, next.progressbar.progress)

        // Level 3 is two steps away, so it offers recharge but no progress bar.
        val later = bound(adapter, 2).binding
        assertEquals(View.GONE, later.progressbar.visibility)
        assertEquals(View.VISIBLE, later.tvBtnRecharge.visibility)
    }

    @Test
    fun aLockedLevelCountsAsLevelZero() {
        val adapter = VipLevelCardV2Adapter()
        // Level 2 not unlocked: every card above 0 is still to reach, and level 1 is the next one.
        adapter.setData(listOf(level(1, 100), level(2, 200)), VipLevelInfoBean(vip_level = 2, unlocked = false))
        assertEquals(View.VISIBLE, bound(adapter, 0).binding.progressbar.visibility)
        assertEquals(View.GONE, bound(adapter, 1).binding.progressbar.visibility)
    }
}
