/*
 * Checks the Monopoly match countdown view and the match bean's status helpers. The countdown is
 * driven once with a number of seconds inside runBlocking, and the three cells' texts are read
 * back; the bean cases check which helper is true for each status and source.
 */
package com.velneto.monopoly.view

import android.app.Application
import androidx.test.core.app.ApplicationProvider
import com.velneto.monopoly.bean.MonopolyMatchBean
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/** L2 Monopoly: the match countdown shows hours, minutes and seconds; sign-up status rules. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class MonopolyCountdownViewTest {

    /**
     * runBlocking supplies the coroutine scope updateCountDown needs and returns once that call
     * returns; the cells are read in order hours, minutes, seconds.
     */
    private fun shown(seconds: Long): List<String> {
        val view = MonopolyCountdownView(ApplicationProvider.getApplicationContext())
        runBlocking { view.updateCountDown(this, seconds) }
        return listOf(view.binding.countdown0, view.binding.countdown1, view.binding.countdown2)
            .map { it.tvTime.text.toString() }
    }

    @Test
    fun theCountdownSplitsTheRemainingTimeIntoThreeCells() {
        // 3725 s = 3600 (1 h) + 120 (2 min) + 5 s, so the cells read "01", "02", "05", each padded
        // to two digits.
        assertEquals(listOf("01", "02", "05"), shown(3725))
        // Zero seconds still fills all three cells with "00".
        assertEquals(listOf("00", "00", "00"), shown(0))
    }

    @Test
    fun signUpStatusAndSourceDecideWhatTheMatchDialogShows() {
        // With default status and source the match counts as started and not as a click request.
        val started = MonopolyMatchBean(ruleContentList = null)
        assertTrue(started.isStart())
        assertFalse(started.isClick())
        val noFamily = MonopolyMatchBean(ruleContentList = null, status = MonopolyMatchBean.STATUS_NOT_FAMILY,
            source = MonopolyMatchBean.REQUEST_SOURCE_CLICK)
        assertTrue(noFamily.isNotFamily())
        assertFalse(noFamily.isStart())
        assertTrue(noFamily.isClick())
        // Status 2 is the asset-not-enough case.
        assertTrue(MonopolyMatchBean(ruleContentList = null, status = 2).isAssetNotEnough())
    }
}
